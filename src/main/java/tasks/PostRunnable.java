package tasks;

import com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles.SearchedCountryBundlesActivity;

/**
 * Work posted to a view's queue; kind selects it. Kind 28 brings the searched-countries screen's
 * suggestions (rvSearch) back to their top after the query changed.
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
                ((SearchedCountryBundlesActivity) this.target).getBinding().rvSearch.scrollToPosition(0);
                break;
            default:
                break;
        }
    }
}
