/*
 * View binding for a profile row. It holds a root ConstraintLayout, an avatar and an icon, and
 * four texts, one of them an AppCompatTextView. The constructor stores the views in parameter
 * order with no lookup or checks, so titleText and subtitleText, both TextViews, are told apart
 * only by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView avatar;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatTextView valueText;
    public final TextView labelText;

    public ProfileBinding(ConstraintLayout root, ImageView avatar, ImageView iconView,
            TextView titleText, TextView subtitleText, AppCompatTextView valueText, TextView labelText) {
        this.root = root;
        this.avatar = avatar;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
