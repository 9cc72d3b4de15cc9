/*
 * Describes a banner row with one click callback, bound to the cell_consumption_banner layout
 * through data binding. The setter stores the Kotlin Function0 after onMutation, addTo records the
 * model's state with the controller, and the bind hooks recheck that state through hashCode.
 * Equality, hashing and partial rebinding look only at whether a callback is set, never at which
 * one. Replacing one non-null callback with another therefore leaves two models equal.
 */
package app.di;

import com.miveza.esimcarrierapp.R;
import kotlin.jvm.functions.Function0;
import app.pipeline.AppendHelper;

public final class ConsumptionBannerModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Declared as a raw Function0; the typed setter at the end of the class takes a Function0 that
     * returns Unit.
     */
    public Function0 onLowBalanceClick;
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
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
        // Once the base fields match, two banners are equal when both have a callback or both lack
        // one.
        return (this.onLowBalanceClick == null) == (consumptionBannerModel.onLowBalanceClick == null);
    }


    @Override
    public final int hashCode() {
        // Adds 1 for a set callback and 0 otherwise, so the hash follows the same presence-only
        // rule as equals. The bind-time state check cannot see one callback swapped for another.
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
    public final int getDefaultLayout() {
        return R.layout.cell_consumption_banner;
    }

    @Override
    public final ConsumptionBannerModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    @Override
    public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable for this key; the exception
        // stops the bind instead of showing a banner without its handler.
        if (!binding.setVariable(35, this.onLowBalanceClick)) {
            throw new IllegalStateException("The attribute onLowBalanceClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        // The callback is left out, so the text carries only the base model's fields.
        return "ConsumptionBannerBindingModel_{}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof ConsumptionBannerModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ConsumptionBannerModel consumptionBannerModel = (ConsumptionBannerModel) previouslyBoundModel;

        // Key 35 is rewritten only when the callback goes from set to unset or back, matching the
        // presence-only test in equals.
        if ((this.onLowBalanceClick == null) != (consumptionBannerModel.onLowBalanceClick == null)) {
            binding.setVariable( 35, this.onLowBalanceClick);
        }
    }

    @Override
    public ConsumptionBannerModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public ConsumptionBannerModel onLowBalanceClick(Function0<kotlin.Unit> onLowBalanceClick) {
        // Runs before the field changes so that Epoxy's validation can reject edits to a model
        // already handed to a controller.
        onMutation();
        this.onLowBalanceClick = onLowBalanceClick;
        return this;
    }
}
