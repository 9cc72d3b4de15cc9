package app.di;

import com.miveza.esimcarrierapp.R;

// @formatter:off

public final class ListLoaderModel extends com.airbnb.epoxy.q_2 implements com.airbnb.epoxy.i0_2 {

  /**
   * Loader row with no fields of its own. Equality and hash depend only on the superclass.
   */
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
    if (!(obj instanceof ListLoaderModel)) 
      return false;
    if (!super.equals(obj))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Five zero steps make the hash the super hash times 31^5 = 28629151, wrapping in int
    // arithmetic.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public final int i() {
    return R.layout.cell_list_loader;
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
    // height is always bound to null. The layout must still declare that variable, or this throws
    // IllegalStateException.
    if (!binding.u0(com.miveza.esimcarrierapp.BR.height, null)) {
      throw new IllegalStateException("The attribute height was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final String toString() {
    return "ListLoaderBindingModel_{"
        + "height=" + null
        + "}"
        + super.toString();
  }

  /**
   * With no fields to compare, a previous ListLoaderModel needs nothing rebound. The null height
   * from the first full bind stays.
   */
  @Override
  public final void u(androidx.databinding.i_2 binding, com.airbnb.epoxy.e0_2 lastModel) {
    if (!(lastModel instanceof ListLoaderModel)) {
      t(binding);
      return;
    }
    ListLoaderModel that = (ListLoaderModel) lastModel;
  }
}
