/*
 * View binding that holds a ConstraintLayout root and one ImageView; getRoot returns the root as
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleIconBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;

    public SimpleIconBinding(ConstraintLayout root, ImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
