/*
 * Backs one eSIM bundle row in an Epoxy list. It carries a boxed image value, a MyESimBundleState,
 * a UserBundlesResponse and four one-argument callbacks, and binds all seven into the cell_my_esim
 * layout. Value fields are compared by equals and callbacks by null-ness, in equals, hashCode and
 * the diffing bind alike, so Epoxy rebinds only the fields whose values changed. The chained
 * setters and the id overloads let the controller configure a row in one expression before addTo
 * records its state for the bind-time checks.
 */
package app.di;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponse;
import com.miveza.esimcarrierapp.utils.MyESimBundleState;

// @formatter:off

public final class MyEsimModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Boxed, so null is allowed. The value is compared with Integer.equals and passed to the layout
   * unchanged.
   */
  public Integer bundleImage;
  /**
   * Compared by equals; a different state rebinds only this variable on the diffing path.
   */
  public MyESimBundleState bundleState;
  /**
   * The bundle shown in the row. Its own equals decides whether an update rebinds it.
   */
  public UserBundlesResponse bundle;
  /**
   * The four callback fields are stored without type arguments. Only whether each one is null
   * enters equality, hashing and rebinding.
   */
  public kotlin.jvm.functions.Function1 onBundleClick;
  public kotlin.jvm.functions.Function1 onQrClick;
  public kotlin.jvm.functions.Function1 onConsumptionClick;
  public kotlin.jvm.functions.Function1 onTopUpClick;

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
    // Records the state at the moment the model is added, which the pre- and post-bind hooks later
    // compare.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this)
      return true;
    if (!(obj instanceof MyEsimModel)) 
      return false;
    if (!super.equals(obj))
      return false;
    MyEsimModel that = (MyEsimModel) obj;
    // The three value fields are checked before the four callbacks, and the first mismatch returns
    // false.
    if (this.bundleImage != null ? !this.bundleImage.equals(that.bundleImage) : that.bundleImage != null)
      return false;
    if (this.bundleState != null ? !this.bundleState.equals(that.bundleState) : that.bundleState != null)
      return false;
    if (this.bundle != null ? !this.bundle.equals(that.bundle) : that.bundle != null)
      return false;
    if ((this.onBundleClick == null) != (that.onBundleClick == null))
      return false;
    if ((this.onQrClick == null) != (that.onQrClick == null))
      return false;
    if ((this.onConsumptionClick == null) != (that.onConsumptionClick == null))
      return false;
    if ((this.onTopUpClick == null) != (that.onTopUpClick == null))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // With super hash h, value hashes I, S and B, and all four callbacks set, the result is
    // h·31^11 + I·31^6 + S·31^5 + B·31^4 + 30784, where 30784 = 31^3 + 31^2 + 31 + 1, wrapping on
    // overflow.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (bundleImage != null ? this.bundleImage.hashCode() : 0);
    result = 31 * result + (bundleState != null ? this.bundleState.hashCode() : 0);
    result = 31 * result + (bundle != null ? this.bundle.hashCode() : 0);
    result = 31 * result + (onBundleClick != null ? 1 : 0);
    result = 31 * result + (onQrClick != null ? 1 : 0);
    result = 31 * result + (onConsumptionClick != null ? 1 : 0);
    result = 31 * result + (onTopUpClick != null ? 1 : 0);
    return result;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.cell_my_esim;
  }

  @Override
  public final MyEsimModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
    super.unbind(obj);
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
    // All seven variables are set in declaration order. The first one missing from the layout
    // throws, and the variables after it stay unset.
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.bundleImage, this.bundleImage)) {
      throw new IllegalStateException("The attribute bundleImage was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.bundleState, this.bundleState)) {
      throw new IllegalStateException("The attribute bundleState was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.bundle, this.bundle)) {
      throw new IllegalStateException("The attribute bundle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.onBundleClick, this.onBundleClick)) {
      throw new IllegalStateException("The attribute onBundleClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.onQrClick, this.onQrClick)) {
      throw new IllegalStateException("The attribute onQrClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.onConsumptionClick, this.onConsumptionClick)) {
      throw new IllegalStateException("The attribute onConsumptionClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.onTopUpClick, this.onTopUpClick)) {
      throw new IllegalStateException("The attribute onTopUpClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final String toString() {
    // Only the three value fields are printed; the callbacks are left out.
    return "MyEsimBindingModel_{"
        + "bundleImage=" + this.bundleImage
        + ", bundleState=" + this.bundleState
        + ", bundle=" + this.bundle
        + "}"
        + super.toString();
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> lastModel) {
    if (!(lastModel instanceof MyEsimModel)) {
      // With no previous model of this type, all seven variables are set.
      setDataBindingVariables(binding);
      return;
    }
    MyEsimModel that = (MyEsimModel) lastModel;
    // Each value field is pushed only when it differs from lastModel. The result of setVariable is
    // ignored on this path.
    if (this.bundleImage != null ? !this.bundleImage.equals(that.bundleImage) : that.bundleImage != null) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.bundleImage, this.bundleImage);
    }
    if (this.bundleState != null ? !this.bundleState.equals(that.bundleState) : that.bundleState != null) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.bundleState, this.bundleState);
    }
    if (this.bundle != null ? !this.bundle.equals(that.bundle) : that.bundle != null) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.bundle, this.bundle);
    }
    // A callback is pushed only when its null-ness flips. A new non-null lambda that replaces an
    // old non-null one leaves the earlier one bound.
    if ((this.onBundleClick == null) != (that.onBundleClick == null)) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.onBundleClick, this.onBundleClick);
    }
    if ((this.onQrClick == null) != (that.onQrClick == null)) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.onQrClick, this.onQrClick);
    }
    if ((this.onConsumptionClick == null) != (that.onConsumptionClick == null)) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.onConsumptionClick, this.onConsumptionClick);
    }
    if ((this.onTopUpClick == null) != (that.onTopUpClick == null)) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.onTopUpClick, this.onTopUpClick);
    }
  }

  @Override
  public MyEsimModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  public MyEsimModel bundle(UserBundlesResponse bundle) {
    // Each setter runs the mutation check before assigning and returns this for chaining.
    onMutation();
    this.bundle = bundle;
    return this;
  }

  public MyEsimModel bundleImage(Integer bundleImage) {
    onMutation();
    this.bundleImage = bundleImage;
    return this;
  }

  public MyEsimModel bundleState(MyESimBundleState bundleState) {
    onMutation();
    this.bundleState = bundleState;
    return this;
  }

  public MyEsimModel onBundleClick(kotlin.jvm.functions.Function1<? super UserBundlesResponse, kotlin.Unit> onBundleClick) {
    onMutation();
    this.onBundleClick = onBundleClick;
    return this;
  }

  public MyEsimModel onQrClick(kotlin.jvm.functions.Function1<? super UserBundlesResponse, kotlin.Unit> onQrClick) {
    onMutation();
    this.onQrClick = onQrClick;
    return this;
  }

  /**
   * Unlike the other three callbacks, which receive the bundle, this one receives a String.
   */
  public MyEsimModel onConsumptionClick(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onConsumptionClick) {
    onMutation();
    this.onConsumptionClick = onConsumptionClick;
    return this;
  }

  public MyEsimModel onTopUpClick(kotlin.jvm.functions.Function1<? super UserBundlesResponse, kotlin.Unit> onTopUpClick) {
    onMutation();
    this.onTopUpClick = onTopUpClick;
    return this;
  }
}
