/*
 * Flow collector that takes a Triple of three booleans and passes them to a banners carousel
 * controller as its consumption, refer-and-earn and rewards visibility flags. A switch fixed at
 * construction gates the consumption flag.
 */
package app.weldebex;

import com.miveza.esimcarrierapp.ui.pages.main.weldebex.BannersCarouselController;

import kotlin.Triple;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class BannersFlowCollector implements FlowCollector {
    public final BannersCarouselController controller;
    /**
     * When this is false, the consumption banner stays hidden whatever the flow emits.
     */
    public final boolean consumptionEnabled;

    public BannersFlowCollector(BannersCarouselController bannersCarouselController, boolean isConsumptionEnabled) {
        this.controller = bannersCarouselController;
        this.consumptionEnabled = isConsumptionEnabled;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The components are read in order: consumption first, then refer-and-earn, then rewards.
        // A value that is not a Triple of Booleans fails the cast.
        Triple triple = (Triple) obj;
        boolean showConsumption = ((Boolean) triple.component1()).booleanValue();
        boolean showReferAndEarn = ((Boolean) triple.component2()).booleanValue();
        boolean showRewards = ((Boolean) triple.component3()).booleanValue();
        BannersCarouselController controller = this.controller;
        // Example: with consumptionEnabled false and an emission of (true, true, false),
        // consumption is set false, refer-and-earn true and rewards false.
        controller.setShouldShowConsumption(!this.consumptionEnabled ? false : showConsumption);
        controller.setShouldShowReferAndEarn(showReferAndEarn);
        controller.setShouldShowRewards(showRewards);
        // Unit is returned at once, so this collector never suspends.
        return Unit.INSTANCE;
    }
}
