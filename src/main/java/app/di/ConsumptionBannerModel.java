package app.di;

import com.miveza.esimcarrierapp.R;
import app.function.LowBalanceClickHandler;
import app.pipeline.AppendHelper;

/**
 * The click handler is the only field, and equality, hash and rewriting look only at whether it is
 * null.
 */
public final class ConsumptionBannerModel extends com.airbnb.epoxy.q_2 implements com.airbnb.epoxy.i0_2 {
    public LowBalanceClickHandler onLowBalanceClick;
    @Override
    public final void a(Object obj, int i) {
        s(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, Object obj) {
        s(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.x_2 x_2Var) {
        x_2Var.addInternal(this);
        d(x_2Var);
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConsumptionBannerModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ConsumptionBannerModel consumptionBannerModel = (ConsumptionBannerModel) obj;
        consumptionBannerModel.getClass();
        return (this.onLowBalanceClick == null) == (consumptionBannerModel.onLowBalanceClick == null);
    }


    @Override
    public final int hashCode() {
        // Adds 1 when a handler is set and 0 otherwise, matching equals. If combine gives 0, the
        // result is 1 or 0.
        return AppendHelper.combine(
                super.hashCode(),
                31,
                0,
                31,
                0,
                31,
                0,
                31,
                0,
                31) + (this.onLowBalanceClick != null ? 1 : 0);
    }


    @Override
    public final int i() {
        return R.layout.cell_consumption_banner;
    }

    @Override
    public final com.airbnb.epoxy.e0_2 k(long j) {
        super.k(j);
        return this;
    }

    @Override
    public final void r(Object obj) {
        super.v((com.airbnb.epoxy.p_2) obj);
    }

    @Override
    public final void t(androidx.databinding.i_2 i_2Var) {
        // Key 35 is shared with u; a false return throws rather than leaving the handler unbound.
        if (!i_2Var.u0(35, this.onLowBalanceClick)) {
            throw new IllegalStateException("The attribute onLowBalanceClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        return "ConsumptionBannerBindingModel_{}" + super.toString();
    }

    @Override
    public final void u(androidx.databinding.i_2 i_2Var, com.airbnb.epoxy.e0_2 e0_2Var) {
        if (!(e0_2Var instanceof ConsumptionBannerModel)) {
            t(i_2Var);
            return;
        }
        ConsumptionBannerModel consumptionBannerModel = (ConsumptionBannerModel) e0_2Var;

        // Writes only when the handler changes between null and non-null, so a different non-null
        // handler from the previous model is not written.
        if ((this.onLowBalanceClick == null) != (consumptionBannerModel.onLowBalanceClick == null)) {
            i_2Var.u0( 35, this.onLowBalanceClick);
        }
    }
}
