package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.RootBinding;

/**
 * Root is a LinearLayout holding two ConstraintLayouts. The constructor takes the root first, then
 * content, then footer.
 */
public final class LinearFooterBinding implements RootBinding {
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final LinearLayout rootLayout;

    public LinearFooterBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        this.rootLayout = linearLayout;
        this.contentLayout = constraintLayout;
        this.footerLayout = constraintLayout2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
