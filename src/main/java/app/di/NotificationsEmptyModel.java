package app.di;

import com.miveza.esimcarrierapp.R;

/**
 * This model has no fields: instances are equal whenever super agrees, and t and u write nothing.
 */
public final class NotificationsEmptyModel extends com.airbnb.epoxy.q_2 implements com.airbnb.epoxy.i0_2 {
    @Override
    public final void a(Object obj, int i) {
        s(i, "The model was changed between being added to the controller and being bound.");
    }
    @Override
    public final void b(int i, Object obj) {
        s(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.x_2 x_2Var) {
        x_2Var.addInternal(this);
        d(x_2Var);
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NotificationsEmptyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        NotificationsEmptyModel notificationsEmptyModel = (NotificationsEmptyModel) obj;
        notificationsEmptyModel.getClass();
        return true;
    }


    @Override
    public final int hashCode() {
        // Equal to super.hashCode times 31^4, with int wraparound. For example, a super hash of 2
        // gives 1847042.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public final int i() {
        return R.layout.cell_notifications_empty;
    }

    @Override
    public final com.airbnb.epoxy.e0_2 k(long j) {
        super.k(j);
        return this;
    }

    @Override
    public final void r(Object obj) {

        super.v((com.airbnb.epoxy.p_2) obj);
    }

    @Override
    public final void t(androidx.databinding.i_2 i_2Var) {

    }

    @Override
    public final String toString() {
        return "NotificationsEmptyBindingModel_{}" + super.toString();
    }

    @Override
    public final void u(androidx.databinding.i_2 i_2Var, com.airbnb.epoxy.e0_2 e0_2Var) {
        if (!(e0_2Var instanceof NotificationsEmptyModel)) {
            return;
        }

    }

    /**
     * Always passes the constant 100 to super.k, so every instance this is called on gets the same
     * value.
     */
    public final void setDefaultId() {
        super.k(100);
    }
}
