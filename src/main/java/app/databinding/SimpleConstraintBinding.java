/*
 * View binding that references only its ConstraintLayout root, stored by the constructor and
 * returned by getRoot.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleConstraintBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public SimpleConstraintBinding(ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
