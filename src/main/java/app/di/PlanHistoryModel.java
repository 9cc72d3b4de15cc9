/*
 * One transaction history row bound to cell_plan_history through data binding. The setter stores
 * the TransactionHistory after onMutation, addTo records the model's state with the controller,
 * and the bind hooks recheck it through hashCode. Changing the stored object after adding it
 * therefore trips the check whenever its hashCode changes. Equality, hashing and partial rebinding
 * depend only on the transaction history and the base model.
 */
package app.di;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.TransactionHistory;
import app.pipeline.AppendHelper;

public final class PlanHistoryModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * May be null; it is the only field the row compares, hashes and binds.
     */
    public TransactionHistory transactionHistory;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        // Throws if hashCode now differs from the value recorded when the model was added.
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
        if (!(obj instanceof PlanHistoryModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PlanHistoryModel planHistoryModel = (PlanHistoryModel) obj;
        // Null-safe: the rows are equal when both histories are null or when
        // TransactionHistory.equals holds.
        if (this.transactionHistory != null) {
            if (!this.transactionHistory.equals(planHistoryModel.transactionHistory)) return false;
        } else if (planHistoryModel.transactionHistory != null) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // The history's hash is added with no final multiply. A null history adds 0, so the result
        // is the combine value alone.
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
                31) + (this.transactionHistory != null ? this.transactionHistory.hashCode() : 0);
    }


    @Override
    public final int getDefaultLayout() {
        return R.layout.cell_plan_history;
    }

    @Override
    public final PlanHistoryModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
        // Only delegates; this model clears nothing of its own when a view is recycled.
        super.unbind(obj);
    }

    @Override
    public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
        // Key 48 must match the overload below; a false return throws instead of continuing without
        // the value.
        if (!binding.setVariable(48, this.transactionHistory)) {
            throw new IllegalStateException("The attribute transactionHistory was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        // The history is printed through its own toString, and null appears as "null".
        return "PlanHistoryBindingModel_{transactionHistory=" + this.transactionHistory + "}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> previouslyBoundModel) {
        // A previous model of another type forces the full bind above. Otherwise key 48 is written only
        // when the value changed, including a change between null and non-null.
        if (!(previouslyBoundModel instanceof PlanHistoryModel)) {
            setDataBindingVariables(binding);
            return;
        }
        PlanHistoryModel planHistoryModel = (PlanHistoryModel) previouslyBoundModel;
        if (this.transactionHistory != null) {
            if (!this.transactionHistory.equals(planHistoryModel.transactionHistory)) binding.setVariable( 48, this.transactionHistory);
        } else if (planHistoryModel.transactionHistory != null) {
            binding.setVariable( 48, this.transactionHistory);
        }
    }

    public PlanHistoryModel transactionHistory(TransactionHistory transactionHistory) {
        // Must run before the assignment so that Epoxy's validation sees the change while the old
        // state is still in place.
        onMutation();
        this.transactionHistory = transactionHistory;
        return this;
    }
}
