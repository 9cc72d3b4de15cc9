package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.RootBinding;

/**
 * Holder for a ConstraintLayout root with an expandable list and an icon. It has no binding logic.
 */
public final class ExpandableListBinding implements RootBinding {
    public final ConstraintLayout root;
    public final ExpandableListView list;
    public final ImageView icon;

    public ExpandableListBinding(ConstraintLayout root, ExpandableListView list, ImageView icon) {
        this.root = root;
        this.list = list;
        this.icon = icon;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
