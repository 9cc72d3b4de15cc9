/*
 * Epoxy data-binding model for the refer-and-earn banner card: it holds one no-argument click
 * callback and writes it into the cell_refer_and_earn_banner layout's binding. A caller sets the
 * callback and an id through the chained setters and adds the model to a controller. Epoxy then
 * binds it in full, or, when reusing a view bound from another model of this class, sets the
 * callback again only if its presence changed.
 */
package app.di;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.miveza.esimcarrierapp.R;

public final class ReferAndEarnBannerBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Raw Function0. Only whether it is null counts in equals, hashCode and partial rebinds, so two
   * banners with different callbacks compare equal.
   */
  public Function0 onReferAndEarnClick;

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReferAndEarnBannerBindingModel)) return false;
    if (!super.equals(o)) return false;
    ReferAndEarnBannerBindingModel that = (ReferAndEarnBannerBindingModel) o;
    if ((onReferAndEarnClick == null) != (that.onReferAndEarnClick == null)) {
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
    // Adds 1 when a callback is set and 0 otherwise, so the hash tells apart only presence, not
    // which callback.
    result = 31 * result + (onReferAndEarnClick != null ? 1 : 0);
    return result;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.cell_refer_and_earn_banner;
  }

  @Override
  public ReferAndEarnBannerBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  protected void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
    // Throws when the layout has no variable with this id, so the layout and this model must
    // agree.
    if (!binding.setVariable(38, onReferAndEarnClick)) {
      throw new IllegalStateException("The attribute onReferAndEarnClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ReferAndEarnBannerBindingModel_{" +
        "}" + super.toString();
  }

  @Override
  protected void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> previousModel) {
    // A null or different-typed previous model gets the full bind above.
    if (!(previousModel instanceof ReferAndEarnBannerBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ReferAndEarnBannerBindingModel that = (ReferAndEarnBannerBindingModel) previousModel;
    // Replacing one non-null callback with another does not reach this call, so nothing is sent.
    if ((onReferAndEarnClick == null) != (that.onReferAndEarnClick == null)) {
      binding.setVariable(38, onReferAndEarnClick);
    }
  }

  // The generated setter (Epoxy's ReferAndEarnBannerBindingModel_ API) that BannersCarouselController calls.
  public ReferAndEarnBannerBindingModel onReferAndEarnClick(Function0<kotlin.Unit> onReferAndEarnClick) {
    // onMutation throws before the assignment if the model was already added and debug validation
    // is on.
    onMutation();
    this.onReferAndEarnClick = onReferAndEarnClick;
    return this;
  }

  @Override
  public ReferAndEarnBannerBindingModel id(CharSequence key) {
    // Lets a string key serve as the id while keeping the chain typed as this class.
    super.id(key);
    return this;
  }
}
