/*
 * View binding whose getRoot chooses a cast by kind. The one constructor sets kind to 1, so
 * getRoot returns rootView as a LinearLayout. Of the seven views passed in, only the root and
 * titleText are kept; the image views are accepted and not stored.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchableRootBinding implements ViewBinding {
    public final int kind;
    public final ViewGroup rootView;

    public final TextView titleText;

    public SwitchableRootBinding (
        final LinearLayout root,
        final ImageView bottomNav,
        final ImageView profileButton,
        final ImageView notificationButton,
        final ImageView overflowIcon,
        final ImageView searchIcon,
        final TextView titleText
    ) {
        this.kind = 1;
        this.rootView = root;
        this.titleText = titleText;
    };

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0: return (ConstraintLayout) rootView;
            default: return (LinearLayout) rootView;
        }
    };
}
