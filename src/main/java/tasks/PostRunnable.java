package tasks;

import android.view.View;

import com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles.SearchedCountryBundlesActivity;

/**
 * Work posted to a view's queue; kind selects it. Kind 28 shows the in-screen country search
 * results of the searched-bundles screen while its query holds text, and hides them otherwise.
 */
public final class PostRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PostRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 28:
                SearchedCountryBundlesActivity activity = (SearchedCountryBundlesActivity) this.target;
                boolean searching = !activity.getViewModel().getCountriesSearchQuery().getValue().trim().isEmpty();
                activity.getViewBinding().rvSearch.setVisibility(searching ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
