/*
 * Shows one UnifiedHistoryItem as an Epoxy list row, bound to the cell_cashback layout through
 * Android data binding. The fluent setter runs onMutation and then stores the item. addTo
 * registers the model with a controller, and the pre- and post-bind hooks then check the model
 * against the state recorded at that point, so equals and hashCode must cover the item. On a first
 * bind, or after a model of another type, the item is always written; after another cashback row,
 * it is written only when it differs.
 */
package app.di;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.UnifiedHistoryItem;

public final class CashbackCellModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * The only field of this model in equality, hashing and rebinding; null is allowed and is
     * handed to the layout as it is.
     */
    public UnifiedHistoryItem unifiedHistory;

    public CashbackCellModel unifiedHistory(UnifiedHistoryItem unifiedHistory) {
        // Runs before the assignment so that Epoxy's validation can flag a change to a model
        // already added to a controller.
        onMutation();
        this.unifiedHistory = unifiedHistory;
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }


    @Override
    public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time; the two bind hooks compare against it, so a field
        // change made after this call is caught at bind.
        addWithDebugValidation(controller);
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CashbackCellModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CashbackCellModel cashbackCellModel = (CashbackCellModel) obj;
        if (this.unifiedHistory != null) {
            if(!this.unifiedHistory.equals(cashbackCellModel.unifiedHistory)) return false;
        } else if (cashbackCellModel.unifiedHistory != null) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // The four zero terms only multiply the base hash by 31 each time. With a super.hashCode()
        // of 1 and a null item, the result is 31 to the fifth power, 28629151; larger bases wrap
        // in int arithmetic.
        return ((((super.hashCode()
                * 31
                + 0)
                * 31
                + 0)
                * 31
                + 0)
                * 31
                + 0)
                * 31 + (this.unifiedHistory != null ? this.unifiedHistory.hashCode() : 0);
    }


    @Override
    protected final int getDefaultLayout() {
        return R.layout.cell_cashback;
    }

    @Override
    public final CashbackCellModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    @Override
    protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
        // Key 49 here must match the key of the overload below; a false return throws instead of
        // leaving the value unset.
        if (!binding.setVariable(49, this.unifiedHistory)) {
            throw new IllegalStateException("The attribute unifiedHistory was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        return "CashbackBindingModel_{unifiedHistory=" + this.unifiedHistory + "}" + super.toString();
    }

    @Override
    protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> previouslyBoundModel) {
        // A previous model of any other type gets the full bind above, including its exception check.
        if (!(previouslyBoundModel instanceof CashbackCellModel)) {
            setDataBindingVariables(binding);
            return;
        }
        CashbackCellModel cashbackCellModel = (CashbackCellModel) previouslyBoundModel;
        // Equal items, or null on both sides, skip the write. A change from an item to null still
        // writes null, so the layout drops the old item.
        if (this.unifiedHistory != null) {
            if(!this.unifiedHistory.equals(cashbackCellModel.unifiedHistory)) binding.setVariable(49, this.unifiedHistory);
        } else if (cashbackCellModel.unifiedHistory != null) {
            binding.setVariable(49, this.unifiedHistory);
        }
    }
}
