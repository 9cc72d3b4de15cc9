/*
 * Flow collector for three kinds of emissions. A pending deeplink is opened as a bundles screen
 * and then cleared from the view model. Any other emission makes the pager item post a task to its
 * list. A network call state sets the epoxy controller's loading flag. Every branch returns Unit
 * without suspending.
 */
package app.weldebex;

import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexDeeplink;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexEpoxyController;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexPagerItem;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles.SearchedCountryBundlesActivity;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles.SearchedRegionBundlesActivity;
import com.miveza.esimcarrierapp.utils.NetworkCallState;

import app.databinding.WeldeBexPagerItemBinding;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import settings.CountryFlags;

import kotlin.Unit;

import tasks.IndexedRunnable;

/**
 * mode picks which flow this handles, and target's type depends on it. Modes 0 and 1 expect a
 * WeldeBexPagerItem; any other mode expects a WeldeBexEpoxyController.
 */
public final class WeldeBexCollector implements FlowCollector {
    public final int mode;
    public final Object target;

    public WeldeBexCollector(int i2, Object obj) {
        this.mode = i2;
        this.target = obj;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit result = Unit.INSTANCE;

        switch (this.mode) {
            case 0:
                WeldeBexDeeplink deeplink = (WeldeBexDeeplink) obj;
                // A null emission means there is no pending deeplink and is skipped.
                if (deeplink != null) {
                    WeldeBexPagerItem pagerItem = (WeldeBexPagerItem) this.target;
                    // Ordinal 0 opens the country bundles screen with the value passed as both
                    // trailing arguments. Ordinal 1 opens the region bundles screen with the value
                    // and the name that CountryFlags.getCountryName returns for it. Other ordinals
                    // open nothing.
                    int ordinal = deeplink.weldeBexType.ordinal();
                    String deeplinkValue = deeplink.value;
                    if (ordinal == 0) {
                        pagerItem.startBundleActivity(SearchedCountryBundlesActivity.class, deeplinkValue, deeplinkValue);
                    } else if (ordinal == 1) {
                        pagerItem.startBundleActivity(SearchedRegionBundlesActivity.class, deeplinkValue, CountryFlags.getCountryName(pagerItem.requireContext(), deeplinkValue));
                    }
                    // The deeplink is cleared even when no screen was opened, so the view model no
                    // longer holds it.
                    pagerItem.getViewModel().setWeldeBexFragmentDeeplink(null);
                }
                return result;

            case 1:
                WeldeBexPagerItem pagerItem2 = (WeldeBexPagerItem) this.target;
                // The emitted value is ignored. The runnable is posted to the recycler view, so it
                // runs from the view's message queue after the current work.
                pagerItem2.getBinding().recyclerView.post(new IndexedRunnable(27, pagerItem2));
                return result;

            default:
                WeldeBexEpoxyController epoxyController = (WeldeBexEpoxyController) this.target;
                // Only LOADING turns loading on; every other state, and null, turns it off.
                epoxyController.setLoading(((NetworkCallState) obj) == NetworkCallState.LOADING);
                return result;
        }
    }
}
