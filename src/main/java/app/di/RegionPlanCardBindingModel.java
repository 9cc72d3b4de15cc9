/*
 * Epoxy data-binding model for a plan card in a by-region list: it holds an Integer image value, a
 * bundle type, a BundlesByRegionResponse and a two-argument click callback, and writes all four
 * into the cell_region_plan_card layout's binding. Controllers fill it through the chained setters
 * and add it to a controller. Epoxy compares models with equals and hashCode. When rebinding a
 * view last bound by another instance of this class, it sets only the fields that changed.
 */
package app.di;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function2;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesByRegionResponse;
import com.miveza.esimcarrierapp.utils.BundleType;

public final class RegionPlanCardBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Boxed, so it may be null; equals tells null from 0, while hashCode gives both 0.
   */
  public Integer bundleImage;

  public BundleType bundleType;

  public BundlesByRegionResponse bundle;

  /**
   * Raw Function2 taking two Strings, per its setter. Only its presence counts in equals, hashCode
   * and partial rebinds, so a different non-null callback leaves the model equal.
   */
  public Function2 onRegionClick;

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
    // Compares the current hash with the one recorded by addWithDebugValidation. Since bundle's
    // own hashCode feeds it, changing the response after adding can make this throw when debug
    // validation is on.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RegionPlanCardBindingModel)) return false;
    if (!super.equals(o)) return false;
    RegionPlanCardBindingModel that = (RegionPlanCardBindingModel) o;
    if (bundleImage != null ? !bundleImage.equals(that.bundleImage) : that.bundleImage != null) {
      return false;
    }
    if (bundleType != null ? !bundleType.equals(that.bundleType) : that.bundleType != null) {
      return false;
    }
    // The response is compared with its own equals, so what counts as a change in the bundle is up
    // to that class.
    if (bundle != null ? !bundle.equals(that.bundle) : that.bundle != null) {
      return false;
    }
    if ((onRegionClick == null) != (that.onRegionClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four slots that always contribute zero
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (bundleImage != null ? bundleImage.hashCode() : 0);
    result = 31 * result + (bundleType != null ? bundleType.hashCode() : 0);
    result = 31 * result + (bundle != null ? bundle.hashCode() : 0);
    // Adds 1 for a set callback and 0 otherwise. For example, two cards with equal image, type and
    // bundle differ in hash by exactly 1 when only one of them has a callback.
    result = 31 * result + (onRegionClick != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.cell_region_plan_card;
  }

  @Override
  public RegionPlanCardBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind((DataBindingEpoxyModel.DataBindingHolder) object);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // The four variables are set in this order, and the first one missing from the layout throws,
    // leaving those after it unset.
    if (!binding.setVariable(4, bundleImage)) {
      throw new IllegalStateException("The attribute bundleImage was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(9, bundleType)) {
      throw new IllegalStateException("The attribute bundleType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(3, bundle)) {
      throw new IllegalStateException("The attribute bundle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(40, onRegionClick)) {
      throw new IllegalStateException("The attribute onRegionClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    // The callback is not printed.
    return "RegionPlanCardBindingModel_{" +
        "bundleImage=" + bundleImage +
        ", bundleType=" + bundleType +
        ", bundle=" + bundle +
        "}" + super.toString();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model or another model type falls back to the full bind, which checks every
    // variable; the partial path below does not check setVariable's result.
    if (!(previousModel instanceof RegionPlanCardBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    RegionPlanCardBindingModel that = (RegionPlanCardBindingModel) previousModel;
    if (bundleImage != null ? !bundleImage.equals(that.bundleImage) : that.bundleImage != null) {
      binding.setVariable(4, bundleImage);
    }
    if (bundleType != null ? !bundleType.equals(that.bundleType) : that.bundleType != null) {
      binding.setVariable(9, bundleType);
    }
    if (bundle != null ? !bundle.equals(that.bundle) : that.bundle != null) {
      binding.setVariable(3, bundle);
    }
    if ((onRegionClick == null) != (that.onRegionClick == null)) {
      binding.setVariable(40, onRegionClick);
    }
  }

  // The generated setters (Epoxy's RegionPlanCardBindingModel_ API) that the controllers call.
  public RegionPlanCardBindingModel bundleImage(Integer bundleImage) {
    // onMutation comes first, so once the model is added a call throws, with debug validation on,
    // before the field changes.
    onMutation();
    this.bundleImage = bundleImage;
    return this;
  }

  public RegionPlanCardBindingModel bundleType(BundleType bundleType) {
    onMutation();
    this.bundleType = bundleType;
    return this;
  }

  public RegionPlanCardBindingModel bundle(BundlesByRegionResponse bundle) {
    onMutation();
    this.bundle = bundle;
    return this;
  }

  public RegionPlanCardBindingModel onRegionClick(Function2<? super String, ? super String, kotlin.Unit> onRegionClick) {
    onMutation();
    this.onRegionClick = onRegionClick;
    return this;
  }
}
