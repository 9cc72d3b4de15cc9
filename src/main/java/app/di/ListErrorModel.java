/*
 * Backs an error row in an Epoxy list. It carries a message string and an optional height, both
 * bound into the cell_list_error layout. Both fields take part in equals and hashCode by value, so
 * Epoxy treats the row as changed whenever either one differs, and the diffing bind pushes only
 * the field that changed. The setters run the mutation check before storing, and the bind hooks
 * verify that nothing changed after the model was added.
 */
package app.di;

import com.miveza.esimcarrierapp.R;

// @formatter:off

public final class ListErrorModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * May be null; equals, hashCode and the diffing bind all handle null without throwing.
   */
  public String errorText;
  /**
   * Boxed, so null is a possible value; the layout receives whatever is stored, including null.
   */
  public Integer height;

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = obj;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = obj;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Records the state at the moment the model is added, for the later pre- and post-bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this)
      return true;
    if (!(obj instanceof ListErrorModel)) 
      return false;
    if (!super.equals(obj))
      return false;
    ListErrorModel that = (ListErrorModel) obj;
    if (this.errorText != null ? !this.errorText.equals(that.errorText) : that.errorText != null)
      return false;
    if (this.height != null ? !this.height.equals(that.height) : that.height != null)
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode is the value itself. With super hash h, text hash T and height 48, the
    // result is h·31^6 + 31·T + 48, modulo int overflow.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (errorText != null ? this.errorText.hashCode() : 0);
    result = 31 * result + (height != null ? this.height.hashCode() : 0);
    return result;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.cell_list_error;
  }

  @Override
  public final ListErrorModel id(long id) {
    super.id(id);
    return this;
  }

  public final ListErrorModel errorText(String errorText) {
    // The mutation check runs before the field changes, as in every setter here.
    onMutation();
    this.errorText = errorText;
    return this;
  }

  public final ListErrorModel height(Integer height) {
    onMutation();
    this.height = height;
    return this;
  }

  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
    super.unbind(obj);
  }

  /**
   * errorText is bound before height. If setVariable returns false for either, an IllegalStateException
   * stops the bind at that field.
   */
  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.errorText, this.errorText)) {
      throw new IllegalStateException("The attribute errorText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(com.miveza.esimcarrierapp.BR.height, this.height)) {
      throw new IllegalStateException("The attribute height was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final String toString() {
    return "ListErrorBindingModel_{"
        + "errorText=" + this.errorText
        + ", height=" + this.height
        + "}"
        + super.toString();
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> lastModel) {
    if (!(lastModel instanceof ListErrorModel)) {
      // A previous model of another type shares no state with this one, so every variable is set
      // afresh.
      setDataBindingVariables(binding);
      return;
    }
    ListErrorModel that = (ListErrorModel) lastModel;
    // Skips the setVariable call when the text is unchanged. A failed setVariable is not checked
    // on this path.
    if (this.errorText != null ? !this.errorText.equals(that.errorText) : that.errorText != null) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.errorText, this.errorText);
    }
    // Integer.equals compares values, so two separately boxed heights of 300 count as unchanged
    // and are not rebound.
    if (this.height != null ? !this.height.equals(that.height) : that.height != null) {
      binding.setVariable(com.miveza.esimcarrierapp.BR.height, this.height);
    }
  }
}
