/*
 * View binding that only wraps a LinearLayout root and returns it from getRoot, holding no child
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public EmptyLayoutBinding(LinearLayout root) {
        this.root = root;
    };

    @Override
    public final View getRoot() {
        return root;
    }
}
