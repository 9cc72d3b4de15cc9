/*
 * Backs the empty-state row of an Epoxy list of eSIMs. It holds a MyESimBundleState and a
 * no-argument callback. A full bind sets those two plus an isOnline variable, which is always
 * null, into cell_myesim_empty. equals and hashCode use the state's value and the callback's
 * null-ness, and withFixedId gives every instance the id 100. The bind hooks check the state
 * recorded when the model was added.
 */
package app.di;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.utils.MyESimBundleState;

// @formatter:off

public final class MyEsimEmptyModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Compared with equals, so two states that are equal produce no rebind.
   */
  public MyESimBundleState state;
  /**
   * Takes no arguments. Only whether it is set affects equality, hashing and rebinding.
   */
  public kotlin.jvm.functions.Function0 onCheckOurPlansClick;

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
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this)
      return true;
    if (!(obj instanceof MyEsimEmptyModel)) 
      return false;
    if (!super.equals(obj))
      return false;
    MyEsimEmptyModel that = (MyEsimEmptyModel) obj;
    // The callback's null-ness is checked before the state. Either one differing makes the models
    // unequal.
    if ((this.onCheckOurPlansClick == null) != (that.onCheckOurPlansClick == null))
      return false;
    if (this.state != null ? !this.state.equals(that.state) : that.state != null)
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // With super hash h, a callback set and state hash S, the result is h·31^4 after the zero
    // steps, then h·31^7 + 31^2 + 31·S after the last three steps, modulo int overflow.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (onCheckOurPlansClick != null ? 1 : 0);
    result = 31 * result + (state != null ? this.state.hashCode() : 0);
    result = 31 * result + 0;
    return result;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.cell_myesim_empty;
  }

  @Override
  public final MyEsimEmptyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
    super.unbind(obj);
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
    // The variables are set in the order onCheckOurPlansClick, state, isOnline, and the first one
    // the layout lacks throws.
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.onCheckOurPlansClick, this.onCheckOurPlansClick)) {
      throw new IllegalStateException("The attribute onCheckOurPlansClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.state, this.state)) {
      throw new IllegalStateException("The attribute state was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // isOnline always receives null on a full bind, so the layout must declare the variable or
    // binding fails.
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.isOnline, null)) {
      throw new IllegalStateException("The attribute isOnline was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final String toString() {
    // The callback is omitted, and isOnline prints as the literal null that is bound.
    return "MyesimEmptyBindingModel_{"
        + "state=" + this.state
        + ", isOnline=" + null
        + "}"
        + super.toString();
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> lastModel) {
    if (!(lastModel instanceof MyEsimEmptyModel)) {
      setDataBindingVariables(binding);
      return;
    }
    MyEsimEmptyModel that = (MyEsimEmptyModel) lastModel;
    // This path never sets isOnline, so the null from an earlier full bind stays in place.
    if ((this.onCheckOurPlansClick == null) != (that.onCheckOurPlansClick == null)) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.onCheckOurPlansClick, this.onCheckOurPlansClick);
    }
    if (this.state != null ? !this.state.equals(that.state) : that.state != null) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.state, this.state);
    }
  }

  public MyEsimEmptyModel withFixedId() {
    // Calls super.id with the constant 100, so every instance made this way carries the same id.
    super.id(100L);
    return this;
  }

  public MyEsimEmptyModel state(MyESimBundleState state) {
    // The mutation check runs before the field is assigned, in both setters.
    onMutation();
    this.state = state;
    return this;
  }

  public MyEsimEmptyModel onCheckOurPlansClick(kotlin.jvm.functions.Function0<kotlin.Unit> onCheckOurPlansClick) {
    onMutation();
    this.onCheckOurPlansClick = onCheckOurPlansClick;
    return this;
  }
}
