/*
 * View binding for a search sheet: a filter chip group, a clear icon, a framework SearchView, two
 * Epoxy lists for countries and bundles, and an empty-state text. The constructor stores each view
 * as passed, and emptyState is kept as emptyText. The two lists share a type, so only argument
 * order tells them apart.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;

public final class SearchSheetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ChipGroup filterChips;
    public final ImageView clearIcon;
    public final EpoxyRecyclerView countriesList;
    public final EpoxyRecyclerView bundlesList;
    public final SearchView searchView;

    public final TextView emptyText;

    public SearchSheetBinding(
        ConstraintLayout root,
        ChipGroup filterChips,
        ImageView clearIcon,
        EpoxyRecyclerView countriesList,
        EpoxyRecyclerView bundlesList,
        SearchView searchView,
        TextView emptyState
    ) {
        this.root = root;
        this.filterChips = filterChips;
        this.clearIcon = clearIcon;
        this.countriesList = countriesList;
        this.bundlesList = bundlesList;
        this.searchView = searchView;
        this.emptyText = emptyState;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
