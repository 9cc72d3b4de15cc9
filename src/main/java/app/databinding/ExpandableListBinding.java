/*
 * View binding for the FAQ screen. inflate loads the layout, looks up the expandable list and the
 * back icon, and returns a binding only when both are found; otherwise it throws.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miveza.esimcarrierapp.R;

public final class ExpandableListBinding implements ViewBinding {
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

    /** Inflates activity_faq.xml, as the generated bindings do. */
    public static ExpandableListBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_faq, null, false);
        int id;
        // id is set before each lookup, so after a break it names the view that was missing. For
        // example, if the list is found but iv_back is not, the message names iv_back.
        missingId: {
            ExpandableListView list = ViewBindings.findChildViewById(rootView, id = R.id.expandable_faq);
            if (list == null) {
                break missingId;
            }
            ImageView icon = ViewBindings.findChildViewById(rootView, id = R.id.iv_back);
            if (icon == null) {
                break missingId;
            }
            // The layout root must be a ConstraintLayout, or this cast throws.
            return new ExpandableListBinding((ConstraintLayout) rootView, list, icon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
