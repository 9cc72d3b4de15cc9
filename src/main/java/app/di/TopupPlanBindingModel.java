package app.di;

import androidx.databinding.i_2;

import com.airbnb.epoxy.e0_2;
import com.airbnb.epoxy.i0_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.x_2;
import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse;

import callbacks.ClickAction;
import app.pipeline.AppendHelper;

/**
 * Data-binding model for the cell_topup_plan layout. It carries a BundleInfoResponse and the
 * buy-now action.
 */
public final class TopupPlanBindingModel extends q_2 implements i0_2 {

    public BundleInfoResponse bundle;

    public ClickAction onBuyNowClick;

    @Override
    public final void a(Object obj, int i) {
        p_2 holder = (p_2) obj;
        s(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, Object object) {
        p_2 holder = (p_2) object;
        s(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(x_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    /**
     * bundle is compared with its own equals. onBuyNowClick is compared only by nullness, so
     * swapping one non-null action for another leaves the models equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TopupPlanBindingModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TopupPlanBindingModel that = (TopupPlanBindingModel) obj;
        that.getClass();
        BundleInfoResponse bundle = this.bundle;
        if (bundle != null ? !bundle.equals(that.bundle) : that.bundle != null) {
            return false;
        }
        return (onBuyNowClick == null) == (that.onBuyNowClick == null);
    }

    /**
     * Mirrors equals: bundle's hash, or 0 when null, then 1 or 0 for whether onBuyNowClick is set.
     */
    @Override
    public final int hashCode() {
        int result = AppendHelper.combineHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        BundleInfoResponse bundle = this.bundle;
        return (((result + (bundle != null ? bundle.hashCode() : 0)) * 31) + (onBuyNowClick == null ? 0 : 1));
    }

    @Override
    public final int i() {
        return R.layout.cell_topup_plan;
    }

    /**
     * Overridden only so the call returns this model after super.k(j).
     */
    @Override
    public final e0_2 k(long j) {
        super.k(j);
        return this;
    }

    @Override
    public final void r(Object obj) {
        super.v((p_2) obj);
    }

    /**
     * Full bind. A rejected variable id throws IllegalStateException. The id for each field must
     * be the same here and in u.
     */
    @Override
    public final void t(i_2 binding) {
        if (!binding.u0(3, this.bundle)) {
            throw new IllegalStateException("The attribute bundle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.u0(26, this.onBuyNowClick)) {
            throw new IllegalStateException("The attribute onBuyNowClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        return "TopupPlanBindingModel_{bundle=" + this.bundle + "}" + super.toString();
    }

    /**
     * Partial rebind against previousModel. Only a changed bundle or a change in onBuyNowClick
     * nullness reaches the binding. A previous model of another type gets a full bind.
     */
    @Override
    public final void u(i_2 binding, e0_2 previousModel) {
        if (!(previousModel instanceof TopupPlanBindingModel)) {
            t(binding);
            return;
        }
        TopupPlanBindingModel that = (TopupPlanBindingModel) previousModel;
        BundleInfoResponse bundle = this.bundle;
        if (bundle != null ? !bundle.equals(that.bundle) : that.bundle != null) {
            binding.u0(3, this.bundle);
        }
        ClickAction onBuyNowClick = this.onBuyNowClick;
        if ((onBuyNowClick == null) != (that.onBuyNowClick == null)) {
            binding.u0(26, onBuyNowClick);
        }
    }
}
