/*
 * Backs a low-balance row in an Epoxy list. It holds a boxed flag, a UsageNotificationModel and a
 * one-argument click callback, and binds all three into the cell_low_balance layout. equals and
 * hashCode compare the two value fields by equals and the callback only by null-ness, and the
 * diffing bind follows the same rules. The setters run the mutation check first, and the bind
 * hooks verify that the state recorded at addTo has not moved.
 */
package app.di;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.UsageNotificationModel;

// @formatter:off

public final class LowBalanceModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Boxed, so null, true and false are three distinct values for equals, hashing and binding.
   */
  public Boolean transaction100;
  /**
   * Compared with its own equals, so that method decides whether a changed notification triggers a
   * rebind.
   */
  public UsageNotificationModel usageNotification;
  /**
   * Only null-ness matters for equality and rebinding, and toString leaves it out.
   */
  public kotlin.jvm.functions.Function1 onItemClick;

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
    // Records the model's state at the moment it is added, for the pre- and post-bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this)
      return true;
    if (!(obj instanceof LowBalanceModel)) 
      return false;
    if (!super.equals(obj))
      return false;
    LowBalanceModel that = (LowBalanceModel) obj;
    // Fields are checked in declaration order, and the first mismatch returns false.
    if (this.transaction100 != null ? !this.transaction100.equals(that.transaction100) : that.transaction100 != null)
      return false;
    if (this.usageNotification != null ? !this.usageNotification.equals(that.usageNotification) : that.usageNotification != null)
      return false;
    if ((this.onItemClick == null) != (that.onItemClick == null))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Boolean.TRUE hashes to 1231. With super hash h, the flag true, notification hash N and a
    // callback set, the result is h·31^7 + 1231·31^2 + 31·N + 1, wrapping on overflow.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (transaction100 != null ? this.transaction100.hashCode() : 0);
    result = 31 * result + (usageNotification != null ? this.usageNotification.hashCode() : 0);
    result = 31 * result + (onItemClick != null ? 1 : 0);
    return result;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.cell_low_balance;
  }

  @Override
  public final LowBalanceModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
    super.unbind(obj);
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
    // The variables are set in the order transaction100, usageNotification, onItemClick. The first
    // one the layout lacks throws, leaving the later ones unset.
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.transaction100, this.transaction100)) {
      throw new IllegalStateException("The attribute transaction100 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.usageNotification, this.usageNotification)) {
      throw new IllegalStateException("The attribute usageNotification was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.onItemClick, this.onItemClick)) {
      throw new IllegalStateException("The attribute onItemClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final String toString() {
    return "LowBalanceBindingModel_{"
        + "transaction100=" + this.transaction100
        + ", usageNotification=" + this.usageNotification
        + "}"
        + super.toString();
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> lastModel) {
    if (!(lastModel instanceof LowBalanceModel)) {
      // A previous model of another type shares nothing with this one, so all three variables are
      // set.
      setDataBindingVariables(binding);
      return;
    }
    LowBalanceModel that = (LowBalanceModel) lastModel;
    // Only values that changed since lastModel are pushed, and a failed setVariable is ignored on
    // this path.
    if (this.transaction100 != null ? !this.transaction100.equals(that.transaction100) : that.transaction100 != null) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.transaction100, this.transaction100);
    }
    if (this.usageNotification != null ? !this.usageNotification.equals(that.usageNotification) : that.usageNotification != null) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.usageNotification, this.usageNotification);
    }
    // A new non-null callback that replaces an old non-null one is not pushed, so the layout keeps
    // the one bound earlier.
    if ((this.onItemClick == null) != (that.onItemClick == null)) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.onItemClick, this.onItemClick);
    }
  }

  public LowBalanceModel transaction100(Boolean transaction100) {
    // The mutation check runs before the assignment, in every setter of this class.
    onMutation();
    this.transaction100 = transaction100;
    return this;
  }

  public LowBalanceModel usageNotification(UsageNotificationModel usageNotification) {
    onMutation();
    this.usageNotification = usageNotification;
    return this;
  }

  public LowBalanceModel onItemClick(kotlin.jvm.functions.Function1<? super UsageNotificationModel, kotlin.Unit> onItemClick) {
    onMutation();
    this.onItemClick = onItemClick;
    return this;
  }
}
