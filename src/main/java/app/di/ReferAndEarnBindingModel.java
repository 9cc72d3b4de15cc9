/*
 * Epoxy data-binding model for one entry of a refer-and-earn history list: it holds a single
 * UnifiedHistoryItem and passes it to the cell_refer_and_earn layout's binding. Its equals and
 * hashCode, which Epoxy uses to diff the list, rest on the item's own equals and hashCode on top
 * of the base model state.
 */
package app.di;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.UnifiedHistoryItem;

public final class ReferAndEarnBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * May be null; equals, hashCode and both bind paths treat null as a value of its own.
   */
  public UnifiedHistoryItem unifiedHistory;

  public ReferAndEarnBindingModel unifiedHistory(UnifiedHistoryItem unifiedHistory) {
    // Throws first if the model is already added to a controller with debug validation on, so the
    // item cannot be swapped afterwards through this setter.
    onMutation();
    this.unifiedHistory = unifiedHistory;
    return this;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Because hashCode includes unifiedHistory.hashCode(), a change to the item that alters its
    // hash after the model was added makes this check throw when debug validation is on.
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
    if (!(o instanceof ReferAndEarnBindingModel)) return false;
    if (!super.equals(o)) return false;
    ReferAndEarnBindingModel that = (ReferAndEarnBindingModel) o;
    // Null on both sides counts as equal; otherwise the item's own equals decides.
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
    // A null item adds 0 here, so a model with no item hashes the same as one whose item hashes to
    // 0.
    result = 31 * result + (unifiedHistory != null ? unifiedHistory.hashCode() : 0);
    return result;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.cell_refer_and_earn;
  }

  @Override
  public ReferAndEarnBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  protected void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
    // Throws if the layout declares no variable with this id; the message names the missing
    // attribute.
    if (!binding.setVariable(49, unifiedHistory)) {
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
   * A previous model of another type triggers a full bind. Otherwise the item is sent again only when
   * it differs by equals. An item changed in place that still compares equal is not sent.
   */
  @Override
  protected void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof ReferAndEarnBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ReferAndEarnBindingModel that = (ReferAndEarnBindingModel) previousModel;
    if (unifiedHistory != null ? !unifiedHistory.equals(that.unifiedHistory) : that.unifiedHistory != null) {
      binding.setVariable(49, unifiedHistory);
    }
  }
}
