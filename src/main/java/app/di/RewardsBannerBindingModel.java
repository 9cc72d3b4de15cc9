/*
 * Epoxy data-binding model for the rewards banner: it holds one no-argument click callback and
 * writes it into the cell_rewards_banner layout's binding. A caller chains onCashbackClick and an
 * id, then adds the model to a controller. Epoxy later binds it in full, or, on reuse after
 * another model of this class, sets the callback again only if its presence changed.
 */
package app.di;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.miveza.esimcarrierapp.R;

public final class RewardsBannerBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Raw Function0; equals, hashCode and partial rebinds look only at whether it is null.
   */
  public Function0 onCashbackClick;

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Trips when callback presence or base state changed after adding, with debug validation on.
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
    if (!(o instanceof RewardsBannerBindingModel)) return false;
    if (!super.equals(o)) return false;
    RewardsBannerBindingModel that = (RewardsBannerBindingModel) o;
    // Two banners with different non-null callbacks still compare equal here.
    if ((onCashbackClick == null) != (that.onCashbackClick == null)) {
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
    result = 31 * result + (onCashbackClick != null ? 1 : 0);
    return result;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.cell_rewards_banner;
  }

  @Override
  public RewardsBannerBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  protected void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
    // Throws when the layout has no variable with this id.
    if (!binding.setVariable(27, onCashbackClick)) {
      throw new IllegalStateException("The attribute onCashbackClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "RewardsBannerBindingModel_{" +
        "}" + super.toString();
  }

  @Override
  protected void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof RewardsBannerBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    RewardsBannerBindingModel that = (RewardsBannerBindingModel) previousModel;
    // Only a change between set and unset is sent again; a different non-null callback is not.
    if ((onCashbackClick == null) != (that.onCashbackClick == null)) {
      binding.setVariable(27, onCashbackClick);
    }
  }

  // The generated setter (Epoxy's RewardsBannerBindingModel_ API) that BannersCarouselController calls.
  public RewardsBannerBindingModel onCashbackClick(Function0<kotlin.Unit> onCashbackClick) {
    // Throws before the assignment once the model is added with debug validation on, so the
    // callback must be set before addTo.
    onMutation();
    this.onCashbackClick = onCashbackClick;
    return this;
  }

  @Override
  public RewardsBannerBindingModel id(CharSequence key) {
    // Lets a string key serve as the id while keeping the chain typed as this class.
    super.id(key);
    return this;
  }
}
