package app.di;

import androidx.databinding.ViewDataBinding;
import app.function.Function0;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.miveza.esimcarrierapp.R;

/**
 * Banner model with only a cashback click callback and no data fields.
 */
public final class RewardsBannerBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
  public Function0 onCashbackClick;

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
    if (!(o instanceof RewardsBannerBindingModel)) return false;
    if (!super.equals(o)) return false;
    RewardsBannerBindingModel that = (RewardsBannerBindingModel) o;
    // Only null-ness is compared, so models holding different non-null callbacks are equal.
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
    // This matches equals: 1 when the callback is set, 0 when it is null.
    result = 31 * result + (onCashbackClick != null ? 1 : 0);
    return result;
  }

  @Override
  public int i() {
    return R.layout.cell_rewards_banner;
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
   * Throws IllegalStateException when u0 returns false for id 27. The same id is used in u.
   */
  @Override
  public void t(ViewDataBinding binding) {
    if (!binding.u0(27, onCashbackClick)) {
      throw new IllegalStateException("The attribute onCashbackClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * The callback is left out.
   */
  @Override
  public String toString() {
    return "RewardsBannerBindingModel_{" +
        "}" + super.toString();
  }

  @Override
  public void u(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof RewardsBannerBindingModel)) {
      t(binding);
      return;
    }
    RewardsBannerBindingModel that = (RewardsBannerBindingModel) previousModel;
    // Sent again only when the callback switches between null and non-null. A replaced non-null
    // callback is not sent.
    if ((onCashbackClick == null) != (that.onCashbackClick == null)) {
      binding.u0(27, onCashbackClick);
    }
  }
}
