/*
 * View binding for a pager page that holds one Epoxy list under a ConstraintLayout root. inflate
 * inflates the page without a parent, requires the list by id and returns the binding. getRoot
 * returns the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.miveza.esimcarrierapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WeldeBexPagerItemBinding implements ViewBinding {
    public final EpoxyRecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    public WeldeBexPagerItemBinding(ConstraintLayout constraintLayout, EpoxyRecyclerView epoxyRecyclerView) {
        this.rootLayout = constraintLayout;
        this.recyclerView = epoxyRecyclerView;
    }

    public static WeldeBexPagerItemBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.fragment_data_plans_pager_item, null, false);
        // findChildViewById searches the inflated tree. A null result means the layout lacks the
        // list.
        EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(inflate, R.id.rv_country_bundles);
        if (epoxyRecyclerView != null) {
            return new WeldeBexPagerItemBinding((ConstraintLayout) inflate, epoxyRecyclerView);
        }
        // The message carries the resource name of the missing id, so a layout mismatch fails at
        // inflation instead of at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.rv_country_bundles)));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
