/*
 * Search view listener that passes every query text change to the plans fragment's view model.
 */
package app.weldebex;

import androidx.appcompat.widget.SearchView;

import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexFragment;

public final class WeldeBexSearchListener implements SearchView.OnQueryTextListener {
    public final WeldeBexFragment fragment;

    public WeldeBexSearchListener(WeldeBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        this.fragment.getViewModel().updateSearchQuery(str);
        // Returning true tells SearchView that the change was handled.
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Returning false leaves submit to SearchView's default handling.
        return false;
    }
}
