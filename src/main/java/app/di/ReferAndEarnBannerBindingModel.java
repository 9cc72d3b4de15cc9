package app.di;

import androidx.databinding.ViewDataBinding;
import app.function.Function0;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.miveza.esimcarrierapp.R;

/**
 * Banner model with one click callback and no data fields.
 */
public final class ReferAndEarnBannerBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
  public Function0 onReferAndEarnClick;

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
    if (!(o instanceof ReferAndEarnBannerBindingModel)) return false;
    if (!super.equals(o)) return false;
    ReferAndEarnBannerBindingModel that = (ReferAndEarnBannerBindingModel) o;
    // Only null-ness is compared, so models holding different non-null callbacks are equal.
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
    // This matches equals: 1 when the callback is set, 0 when it is null.
    result = 31 * result + (onReferAndEarnClick != null ? 1 : 0);
    return result;
  }

  @Override
  public int i() {
    return R.layout.cell_refer_and_earn_banner;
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
   * Throws IllegalStateException when u0 returns false for id 38. The same id is used in u.
   */
  @Override
  public void t(ViewDataBinding binding) {
    if (!binding.u0(38, onReferAndEarnClick)) {
      throw new IllegalStateException("The attribute onReferAndEarnClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * No field entries; the callback is left out.
   */
  @Override
  public String toString() {
    return "ReferAndEarnBannerBindingModel_{" +
        "}" + super.toString();
  }

  @Override
  public void u(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ReferAndEarnBannerBindingModel)) {
      t(binding);
      return;
    }
    ReferAndEarnBannerBindingModel that = (ReferAndEarnBannerBindingModel) previousModel;
    // Sent again only when the callback switches between null and non-null. A replaced non-null
    // callback is not sent.
    if ((onReferAndEarnClick == null) != (that.onReferAndEarnClick == null)) {
      binding.u0(38, onReferAndEarnClick);
    }
  }
}
