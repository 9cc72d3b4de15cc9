/*
 * A loading-indicator row for an Epoxy list with no state of its own. It inflates cell_list_loader
 * and, on a full bind, sets the layout's height variable to null. With no fields, equality and
 * hashing rest on the base class alone, and rebinding against a previous loader model sets
 * nothing.
 */
package app.di;

import com.miveza.esimcarrierapp.R;

// @formatter:off

public final class ListLoaderModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = obj;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = obj;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Records the state at the moment the model is added, which the bind hooks later check.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this)
      return true;
    if (!(obj instanceof ListLoaderModel)) 
      return false;
    if (!super.equals(obj))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The five zero steps only scale the super hash: h becomes h·31^5, wrapping on overflow.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.cell_list_loader;
  }

  @Override
  public final ListLoaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
    super.unbind(obj);
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
    // Binds null to height on every full bind, so the layout must declare a height variable or the
    // bind throws.
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.height, null)) {
      throw new IllegalStateException("The attribute height was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final String toString() {
    // Prints a literal null for height, matching the value the full bind always passes.
    return "ListLoaderBindingModel_{"
        + "height=" + null
        + "}"
        + super.toString();
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> lastModel) {
    // A full bind happens only when the previous model was of another type. Between two loader
    // models nothing is set, since the null height cannot differ.
    if (!(lastModel instanceof ListLoaderModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ListLoaderModel that = (ListLoaderModel) lastModel;
  }
}
