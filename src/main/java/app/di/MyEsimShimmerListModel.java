package app.di;

import com.miveza.esimcarrierapp.R;

// @formatter:off

public final class MyEsimShimmerListModel extends com.airbnb.epoxy.q_2 implements com.airbnb.epoxy.i0_2 {

  /**
   * Placeholder row for cell_my_esim_shimmer_list with no fields. Equality and hash rest entirely
   * on the superclass.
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
    if (!(obj instanceof MyEsimShimmerListModel)) 
      return false;
    if (!super.equals(obj))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Four zero steps turn a super hash h into h * 923521.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public final int i() {
    return R.layout.cell_my_esim_shimmer_list;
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
   * No layout variables are set, so this bind can never throw.
   */
  @Override
  public final void t(androidx.databinding.i_2 binding) {
  }

  @Override
  public final String toString() {
    return "MyEsimShimmerListBindingModel_{"
        + "}"
        + super.toString();
  }

  /**
   * A previous model of this type needs no work. Any other previous model goes through the empty
   * t.
   */
  @Override
  public final void u(androidx.databinding.i_2 binding, com.airbnb.epoxy.e0_2 lastModel) {
    if (!(lastModel instanceof MyEsimShimmerListModel)) {
      t(binding);
      return;
    }
    MyEsimShimmerListModel that = (MyEsimShimmerListModel) lastModel;
  }
}
