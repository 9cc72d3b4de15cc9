package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import binding.RootBinding;

/**
 * Holds only a LinearLayout root, which getRoot returns.
 */
public final class EmptyLayoutBinding implements RootBinding {
    public final LinearLayout root;

    public EmptyLayoutBinding(LinearLayout root) {
        this.root = root;
    };

    @Override
    public final View getRoot() {
        return root;
    }
}
