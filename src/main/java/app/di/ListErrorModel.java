package app.di;

import com.miveza.esimcarrierapp.R;

// @formatter:off

public final class ListErrorModel extends com.airbnb.epoxy.q_2 implements com.airbnb.epoxy.i0_2 {

  /**
   * Row model for cell_list_error. Both fields may be null, and null counts as a value of its own
   * in equals, hashCode and u.
   */
  public String errorText;
  public Integer height;

  @Override
  public final void a(Object obj, int i) {
    com.airbnb.epoxy.p_2 holder = (com.airbnb.epoxy.p_2) obj;
    s(i, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void b(int i, Object obj) {
    com.airbnb.epoxy.p_2 holder = (com.airbnb.epoxy.p_2) obj;
    s(i, "The model was changed during the bind call.");
  }

  @Override
  public final void c(com.airbnb.epoxy.x_2 controller) {
    controller.addInternal(this);
    d(controller);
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
    // Integer.equals compares values, so two separately boxed heights of 48 are equal.
    if (this.height != null ? !this.height.equals(that.height) : that.height != null)
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Four zero steps turn a super hash h into h * 923521. errorText and height follow in the same
    // order that equals checks them.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (errorText != null ? this.errorText.hashCode() : 0);
    result = 31 * result + (height != null ? this.height.hashCode() : 0);
    return result;
  }

  @Override
  public final int i() {
    return R.layout.cell_list_error;
  }

  @Override
  public final com.airbnb.epoxy.e0_2 k(long id) {
    super.k(id);
    return this;
  }

  @Override
  public final void r(Object obj) {
    super.v((com.airbnb.epoxy.p_2) obj);
  }

  /**
   * errorText is bound before height. If u0 returns false for either, an IllegalStateException
   * stops the bind at that field.
   */
  @Override
  public final void t(androidx.databinding.i_2 binding) {
    if (!binding.u0(com.miveza.esimcarrierapp.BR.errorText, this.errorText)) {
      throw new IllegalStateException("The attribute errorText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.u0(com.miveza.esimcarrierapp.BR.height, this.height)) {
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

  /**
   * Against a previous ListErrorModel, only changed fields are rebound. Any other previous model
   * gets the full bind.
   */
  @Override
  public final void u(androidx.databinding.i_2 binding, com.airbnb.epoxy.e0_2 lastModel) {
    if (!(lastModel instanceof ListErrorModel)) {
      t(binding);
      return;
    }
    ListErrorModel that = (ListErrorModel) lastModel;
    if (this.errorText != null ? !this.errorText.equals(that.errorText) : that.errorText != null) {
      binding.u0(com.miveza.esimcarrierapp.BR.errorText, this.errorText);
    }
    if (this.height != null ? !this.height.equals(that.height) : that.height != null) {
      binding.u0(com.miveza.esimcarrierapp.BR.height, this.height);
    }
  }
}
