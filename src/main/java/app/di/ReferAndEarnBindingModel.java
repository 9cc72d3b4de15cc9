package app.di;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.UnifiedHistoryItem;

/**
 * Row model for one UnifiedHistoryItem. Equality, hashing and rebinding all rely on that item's
 * equals and hashCode.
 */
public final class ReferAndEarnBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
  public UnifiedHistoryItem unifiedHistory;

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
    if (!(o instanceof ReferAndEarnBindingModel)) return false;
    if (!super.equals(o)) return false;
    ReferAndEarnBindingModel that = (ReferAndEarnBindingModel) o;
    // Null on both sides counts as equal; null on only one side does not.
    if (unifiedHistory != null ? !unifiedHistory.equals(that.unifiedHistory) : that.unifiedHistory != null) {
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
    // Worked example: with a null item and super's hash h, the result is h * 31^5.
    result = 31 * result + (unifiedHistory != null ? unifiedHistory.hashCode() : 0);
    return result;
  }

  @Override
  public int i() {
    return R.layout.cell_refer_and_earn;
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
   * Throws IllegalStateException if u0 returns false for id 49. The id must match the one used in
   * u.
   */
  @Override
  public void t(ViewDataBinding binding) {
    if (!binding.u0(49, unifiedHistory)) {
      throw new IllegalStateException("The attribute unifiedHistory was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ReferAndEarnBindingModel_{" +
        "unifiedHistory=" + unifiedHistory +
        "}" + super.toString();
  }

  /**
   * A previous model of another type triggers a full t. Otherwise the item is sent again only when
   * it differs by equals. An item changed in place that still compares equal is not sent.
   */
  @Override
  public void u(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ReferAndEarnBindingModel)) {
      t(binding);
      return;
    }
    ReferAndEarnBindingModel that = (ReferAndEarnBindingModel) previousModel;
    if (unifiedHistory != null ? !unifiedHistory.equals(that.unifiedHistory) : that.unifiedHistory != null) {
      binding.u0(49, unifiedHistory);
    }
  }
}
