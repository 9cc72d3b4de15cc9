package app.di;

import androidx.databinding.ViewDataBinding;
import app.function.Function2;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.miveza.esimcarrierapp.R;

/**
 * Row model for one country or region. Fields are public, and the messages passed in a and b say
 * they must not change once the model is added to a controller or while it binds.
 */
public final class CountryRowBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
  public Boolean isRegion;

  public String countryRegionCode;

  public String countryRegionName;

  public Function2 onCountryRegionClick;

  @Override
  public void a(Object holder, int position) {
    s(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void b(int position, Object object) {
    s(position, "The model was changed during the bind call.");
  }

  @Override
  public void c(EpoxyController controller) {
    controller.addInternal(this);
    d(controller);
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
    // Click callbacks are compared only by whether they are null. Two models that hold different
    // non-null callbacks count as equal.
    if ((onCountryRegionClick == null) != (that.onCountryRegionClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with super's hash h and all four fields null, the result is h * 31^8,
    // wrapping on int overflow.
    int result = super.hashCode();
    // four slots that always contribute zero
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (isRegion != null ? isRegion.hashCode() : 0);
    result = 31 * result + (countryRegionCode != null ? countryRegionCode.hashCode() : 0);
    result = 31 * result + (countryRegionName != null ? countryRegionName.hashCode() : 0);
    // This matches equals. The callback adds 1 when set and 0 when null, never its own hash.
    result = 31 * result + (onCountryRegionClick != null ? 1 : 0);
    return result;
  }

  @Override
  public int i() {
    return R.layout.cell_country_row;
  }

  @Override
  public EpoxyModel k(long id) {
    super.k(id);
    return this;
  }

  @Override
  public void r(Object object) {
    super.v((DataBindingEpoxyModel.DataBindingHolder) object);
  }

  /**
   * Sets all four variables. It throws IllegalStateException on the first id for which u0 returns
   * false, after the earlier ids are already set. Each id must stay paired with the same field in
   * u.
   */
  @Override
  public void t(ViewDataBinding binding) {
    if (!binding.u0(21, isRegion)) {
      throw new IllegalStateException("The attribute isRegion was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.u0(13, countryRegionCode)) {
      throw new IllegalStateException("The attribute countryRegionCode was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.u0(14, countryRegionName)) {
      throw new IllegalStateException("The attribute countryRegionName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.u0(32, onCountryRegionClick)) {
      throw new IllegalStateException("The attribute onCountryRegionClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * The click callback is left out.
   */
  @Override
  public String toString() {
    return "CountryRowBindingModel_{" +
        "isRegion=" + isRegion +
        ", countryRegionCode=" + countryRegionCode +
        ", countryRegionName=" + countryRegionName +
        "}" + super.toString();
  }

  /**
   * A previous model of another type gets a full bind through t. Otherwise only values that differ
   * by equals are sent again, and u0's result is not checked.
   */
  @Override
  public void u(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof CountryRowBindingModel)) {
      t(binding);
      return;
    }
    CountryRowBindingModel that = (CountryRowBindingModel) previousModel;
    if (isRegion != null ? !isRegion.equals(that.isRegion) : that.isRegion != null) {
      binding.u0(21, isRegion);
    }
    if (countryRegionCode != null ? !countryRegionCode.equals(that.countryRegionCode) : that.countryRegionCode != null) {
      binding.u0(13, countryRegionCode);
    }
    if (countryRegionName != null ? !countryRegionName.equals(that.countryRegionName) : that.countryRegionName != null) {
      binding.u0(14, countryRegionName);
    }
    // A replaced non-null callback is not sent again, so the view keeps the previous model's
    // callback.
    if ((onCountryRegionClick == null) != (that.onCountryRegionClick == null)) {
      binding.u0(32, onCountryRegionClick);
    }
  }
}
