/*
 * A shimmer placeholder row for an Epoxy list of eSIMs. It has no fields and binds no variables
 * into cell_my_esim_shimmer_list, so equality and hashing come from the base class alone. The two
 * id overloads return this class's type for chaining, and addTo records the state the bind hooks
 * check.
 */
package app.di;

import com.miveza.esimcarrierapp.R;

// @formatter:off

public final class MyEsimShimmerListModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) obj;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) obj;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Records the state at the moment the model is added, for the pre- and post-bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this)
      return true;
    if (!(obj instanceof MyEsimShimmerListModel)) 
      return false;
    if (!super.equals(obj))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The four zero steps only scale the super hash: h becomes h·31^4, modulo int overflow.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.cell_my_esim_shimmer_list;
  }

  @Override
  public final MyEsimShimmerListModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
    super.unbind(obj);
  }

  /**
   * Sets no variables, so the layout needs none and a full bind cannot throw here.
   */
  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
  }

  @Override
  public final String toString() {
    return "MyEsimShimmerListBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> lastModel) {
    // Both paths end with nothing bound, since there is no state to compare.
    if (!(lastModel instanceof MyEsimShimmerListModel)) {
      setDataBindingVariables(binding);
      return;
    }
    MyEsimShimmerListModel that = (MyEsimShimmerListModel) lastModel;
  }

  @Override
  public MyEsimShimmerListModel id(Number... ids) {
    super.id(ids);
    return this;
  }
}
