package app.di;

import com.miveza.esimcarrierapp.R;
import app.language.DeviceLanguageEntity;

// @formatter:off

public final class LanguageItemModel extends com.airbnb.epoxy.q_2 implements com.airbnb.epoxy.i0_2 {

  /**
   * Row model for the cell_language_item layout. Each field is pushed into the layout variable of
   * the same name.
   */
  public DeviceLanguageEntity language;
  public bo.c_2 languageListener;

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
    if (!(obj instanceof LanguageItemModel)) 
      return false;
    if (!super.equals(obj))
      return false;
    LanguageItemModel that = (LanguageItemModel) obj;
    if (this.language != null ? !this.language.equals(that.language) : that.language != null)
      return false;
    // The listener counts only as set or unset. Two models holding different non-null listeners
    // still compare equal.
    if ((this.languageListener == null) != (that.languageListener == null))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Each constant 0 step only multiplies by 31. Starting from a super hash h, four of them give
    // h * 923521 (in wrapping int arithmetic) before language is mixed in.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (language != null ? this.language.hashCode() : 0);
    result = 31 * result + (languageListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final int i() {
    return R.layout.cell_language_item;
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

  @Override
  public final void t(androidx.databinding.i_2 binding) {
    if (!binding.u0(com.miveza.esimcarrierapp.BR.language, this.language)) {
      throw new IllegalStateException("The attribute language was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.u0(com.miveza.esimcarrierapp.BR.languageListener, this.languageListener)) {
      throw new IllegalStateException("The attribute languageListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final String toString() {
    return "LanguageItemBindingModel_{"
        + "language=" + this.language
        + "}"
        + super.toString();
  }

  /**
   * Against a previous LanguageItemModel, only changed fields are rebound. Any other previous
   * model gets the full bind through t.
   */
  @Override
  public final void u(androidx.databinding.i_2 binding, com.airbnb.epoxy.e0_2 lastModel) {
    if (!(lastModel instanceof LanguageItemModel)) {
      t(binding);
      return;
    }
    LanguageItemModel that = (LanguageItemModel) lastModel;
    if (this.language != null ? !this.language.equals(that.language) : that.language != null) {
      binding.u0(com.miveza.esimcarrierapp.BR.language, this.language);
    }
    // A replaced listener that is still non-null is not rebound, so the layout keeps the one it
    // already holds.
    if ((this.languageListener == null) != (that.languageListener == null)) {
      binding.u0(com.miveza.esimcarrierapp.BR.languageListener, this.languageListener);
    }
  }
}
