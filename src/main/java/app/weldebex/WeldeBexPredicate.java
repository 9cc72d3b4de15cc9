/*
 * Filter predicate for plan items that delegates every test to a static view model check against
 * one fixed filter.
 */
package app.weldebex;

import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexViewModel;

import filters.ItemFilter;

import java.util.function.Predicate;

/**
 * Adapts WeldeBexViewModel.matchesFilter to a java.util.function.Predicate bound to one filter.
 */
public final class WeldeBexPredicate implements Predicate {
    /**
     * The filter is fixed at construction, so one predicate tests every item against the same
     * filter.
     */
    public final ItemFilter filter;

    public WeldeBexPredicate(ItemFilter filter) {
        this.filter = filter;
    }

    @Override
    public final boolean test(Object obj) {
        return WeldeBexViewModel.matchesFilter(obj, this.filter);
    }
}
