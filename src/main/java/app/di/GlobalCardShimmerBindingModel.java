/*
 * Describes a placeholder cell for the global card list that binds no data: it only names its
 * layout and relies on the base model for identity. With no variables, every bind path is empty.
 * Two shimmer models differ only in what the base model compares.
 */
package app.di;

import com.miveza.esimcarrierapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class GlobalCardShimmerBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
    @Override
    public int getDefaultLayout() {
        return R.layout.cell_global_card_shimmer;
    }

    @Override
    public void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous shimmer model leaves nothing to update. Any other previous model falls
        // through to the full bind, which also sets nothing.
        if (!(previousModel instanceof GlobalCardShimmerBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }

        GlobalCardShimmerBindingModel that = (GlobalCardShimmerBindingModel) previousModel;

    }

    @Override
    public void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object dataBinding, int position) {
        // The bind-time checks still run, so a placeholder that is changed after being added is
        // caught like any other model.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object dataBinding, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
        super.unbind((DataBindingEpoxyModel.DataBindingHolder) dataBinding);
    }

    @Override
    public GlobalCardShimmerBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GlobalCardShimmerBindingModel)) return false;
        // Only the base comparison decides equality, so two placeholders with the same id count as
        // equal and Epoxy has no reason to rebind them.
        if (!super.equals(o)) return false;

        GlobalCardShimmerBindingModel that = (GlobalCardShimmerBindingModel) o;

        return true;
    }

    @Override
    public int hashCode() {
        // With base hash h the result is h*923521, which is 31 to the fourth power, wrapping on
        // overflow.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public String toString() {
        return "GlobalCardShimmerBindingModel_{" +
                "}" + super.toString();
    }
}
