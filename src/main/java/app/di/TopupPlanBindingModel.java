/*
 * Epoxy data-binding model for one row of the cell_topup_plan layout, carrying a
 * BundleInfoResponse and a buy-now click callback. Setters call onMutation before assigning, and
 * the bind hooks verify that nothing changed after the model was added. equals and hashCode
 * compare the bundle by value and the callback only by nullness. The two-argument
 * setDataBindingVariables uses the same tests to rewrite only changed variables.
 */
package app.di;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse;

import kotlin.jvm.functions.Function1;
import app.pipeline.AppendHelper;

public final class TopupPlanBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * BundleInfoResponse.equals decides whether a row counts as changed; a null bundle equals only
     * another null bundle.
     */
    public BundleInfoResponse bundle;

    /**
     * Only its nullness counts in equals, hashCode and rebinding, so swapping one non-null
     * callback for another leaves the bound callback in place.
     */
    public Function1 onBuyNowClick;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) obj;
        // Throws with this message if a setter ran after the model was added to a controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int i) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // After the normal add, this registers the model for the checks in handlePreBind and
        // handlePostBind.
        addWithDebugValidation(controller);
    }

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
        BundleInfoResponse bundle = this.bundle;
        if (bundle != null ? !bundle.equals(that.bundle) : that.bundle != null) {
            return false;
        }
        // A model with a callback never equals one without, whatever the bundles are.
        return (onBuyNowClick == null) == (that.onBuyNowClick == null);
    }

    @Override
    public final int hashCode() {
        int result = AppendHelper.combineHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        BundleInfoResponse bundle = this.bundle;
        // For example, with result 200 and a bundle hash of 5, a non-null callback gives (200 + 5)
        // * 31 + 1 = 6356, and a null one gives 6355.
        return (((result + (bundle != null ? bundle.hashCode() : 0)) * 31) + (onBuyNowClick == null ? 0 : 1));
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.cell_topup_plan;
    }

    /**
     * Overridden only so the call returns this model after super.id(j).
     */
    @Override
    public final TopupPlanBindingModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    @Override
    public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
        // setVariable returns false if the layout has no variable for this id, so a layout missing
        // either variable throws on the first full bind.
        if (!binding.setVariable(3, this.bundle)) {
            throw new IllegalStateException("The attribute bundle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(26, this.onBuyNowClick)) {
            throw new IllegalStateException("The attribute onBuyNowClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        return "TopupPlanBindingModel_{bundle=" + this.bundle + "}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> previousModel) {
        // A previous model of another class cannot be diffed, so both variables are set.
        if (!(previousModel instanceof TopupPlanBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        TopupPlanBindingModel that = (TopupPlanBindingModel) previousModel;
        BundleInfoResponse bundle = this.bundle;
        // The bundle is written only when it differs from the previous model's, so an equal bundle
        // leaves the binding as it was.
        if (bundle != null ? !bundle.equals(that.bundle) : that.bundle != null) {
            binding.setVariable(3, this.bundle);
        }
        Function1 onBuyNowClick = this.onBuyNowClick;
        // The callback is written only when it turns null or non-null, not when one non-null
        // callback replaces another.
        if ((onBuyNowClick == null) != (that.onBuyNowClick == null)) {
            binding.setVariable(26, onBuyNowClick);
        }
    }

    @Override
    public TopupPlanBindingModel id(Number... ids) {
      super.id(ids);
      return this;
    }

    public TopupPlanBindingModel bundle(BundleInfoResponse bundle) {
      // onMutation runs before the assignment so Epoxy can report a change made after the model
      // was added.
      onMutation();
      this.bundle = bundle;
      return this;
    }

    public TopupPlanBindingModel onBuyNowClick(Function1<? super BundleInfoResponse, kotlin.Unit> onBuyNowClick) {
      // This setter runs the same mutation check before storing the callback.
      onMutation();
      this.onBuyNowClick = onBuyNowClick;
      return this;
    }
}
