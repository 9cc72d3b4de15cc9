/*
 * Holder for a single reference to a plan details bottom sheet, with no behavior of its own.
 */
package app.weldebex;

import com.miveza.esimcarrierapp.ui.pages.main.weldebex.PlanDetailsBottomSheet;

public final class WeldeBexScreenHolder {

    public final PlanDetailsBottomSheet screen;

    public WeldeBexScreenHolder(PlanDetailsBottomSheet screen) {
        this.screen = screen;
    }
}
