/*
 * Epoxy data-binding model for one row of a country or region list: it holds a region flag, a
 * code, a name and a two-argument click callback, and writes them into the row layout's binding
 * variables. Controllers fill it through the chained setters, each of which calls onMutation
 * first, and then add it with addTo, which also records its state for Epoxy's debug validation.
 * Epoxy diffs models with equals and hashCode. When a view last bound from another instance of
 * this class is rebound, only the fields that differ are set again.
 */
package app.di;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function2;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.miveza.esimcarrierapp.R;

public final class CountryRowBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
  public Boolean isRegion;

  public String countryRegionCode;

  public String countryRegionName;

  /**
   * Stored as a raw Function2; the setter accepts one taking two String arguments. Only whether it
   * is null counts in equals, hashCode and partial rebinds, so swapping one non-null callback for
   * another leaves two models equal.
   */
  public Function2 onCountryRegionClick;

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
    // Epoxy compares the current hashCode with the one recorded by addWithDebugValidation. Because
    // hashCode covers all four fields, setting any of them after the model was added makes this
    // throw when debug validation is on.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // Runs the same check after binding, so a bind that writes back into the model is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record the state that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CountryRowBindingModel)) return false;
    if (!super.equals(o)) return false;
    CountryRowBindingModel that = (CountryRowBindingModel) o;
    if (isRegion != null ? !isRegion.equals(that.isRegion) : that.isRegion != null) {
      return false;
    }
    if (countryRegionCode != null ? !countryRegionCode.equals(that.countryRegionCode) : that.countryRegionCode != null) {
      return false;
    }
    if (countryRegionName != null ? !countryRegionName.equals(that.countryRegionName) : that.countryRegionName != null) {
      return false;
    }
    if ((onCountryRegionClick == null) != (that.onCountryRegionClick == null)) {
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
    // Null fields add 0, and the last step adds 1 only when a callback is set, so a model with a
    // callback hashes exactly 1 higher than the same model without one.
    result = 31 * result + (isRegion != null ? isRegion.hashCode() : 0);
    result = 31 * result + (countryRegionCode != null ? countryRegionCode.hashCode() : 0);
    result = 31 * result + (countryRegionName != null ? countryRegionName.hashCode() : 0);
    result = 31 * result + (onCountryRegionClick != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.cell_country_row;
  }

  @Override
  public CountryRowBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind((DataBindingEpoxyModel.DataBindingHolder) object);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id. The four checks
    // run in order, so the first missing variable throws and the ones after it stay unset.
    if (!binding.setVariable(21, isRegion)) {
      throw new IllegalStateException("The attribute isRegion was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(13, countryRegionCode)) {
      throw new IllegalStateException("The attribute countryRegionCode was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(14, countryRegionName)) {
      throw new IllegalStateException("The attribute countryRegionName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(32, onCountryRegionClick)) {
      throw new IllegalStateException("The attribute onCountryRegionClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    // The callback is left out, so two models that print alike can still differ in equals.
    return "CountryRowBindingModel_{" +
        "isRegion=" + isRegion +
        ", countryRegionCode=" + countryRegionCode +
        ", countryRegionName=" + countryRegionName +
        "}" + super.toString();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previousModel also fails instanceof and gets the full bind, which throws if the
    // layout lacks a variable; the partial path below ignores setVariable's result.
    if (!(previousModel instanceof CountryRowBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    CountryRowBindingModel that = (CountryRowBindingModel) previousModel;
    if (isRegion != null ? !isRegion.equals(that.isRegion) : that.isRegion != null) {
      binding.setVariable(21, isRegion);
    }
    if (countryRegionCode != null ? !countryRegionCode.equals(that.countryRegionCode) : that.countryRegionCode != null) {
      binding.setVariable(13, countryRegionCode);
    }
    if (countryRegionName != null ? !countryRegionName.equals(that.countryRegionName) : that.countryRegionName != null) {
      binding.setVariable(14, countryRegionName);
    }
    // The callback is sent again only when it goes from set to unset or back; a different non-null
    // callback is not sent.
    if ((onCountryRegionClick == null) != (that.onCountryRegionClick == null)) {
      binding.setVariable(32, onCountryRegionClick);
    }
  }

  // The generated setters (Epoxy's CountryRowBindingModel_ API) that the controllers call.
  public CountryRowBindingModel isRegion(Boolean isRegion) {
    // onMutation runs before the assignment, so once the model is added a call throws, with debug
    // validation on, before its state changes.
    onMutation();
    this.isRegion = isRegion;
    return this;
  }

  public CountryRowBindingModel countryRegionCode(String countryRegionCode) {
    onMutation();
    this.countryRegionCode = countryRegionCode;
    return this;
  }

  public CountryRowBindingModel countryRegionName(String countryRegionName) {
    onMutation();
    this.countryRegionName = countryRegionName;
    return this;
  }

  public CountryRowBindingModel onCountryRegionClick(Function2<? super String, ? super String, kotlin.Unit> onCountryRegionClick) {
    onMutation();
    this.onCountryRegionClick = onCountryRegionClick;
    return this;
  }
}
