package app.di;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.NotificationResponse;
import app.function.NotificationClickHandler;
import app.pipeline.AppendHelper;

/**
 * The notification is compared by value. The click handler is compared only by whether it is null,
 * so replacing one non-null handler with another leaves the model equal.
 */
public final class NotificationsModel extends com.airbnb.epoxy.q_2 implements com.airbnb.epoxy.i0_2 {
    public NotificationClickHandler onNotificationClicked;
    public NotificationResponse notification;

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
        if (!(obj instanceof NotificationsModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        NotificationsModel notificationsModel = (NotificationsModel) obj;
        notificationsModel.getClass();
        if (this.notification != null) {
            if(!this.notification.equals(notificationsModel.notification)) return false;
        } else if (notificationsModel.notification != null) {
            return false;
        }
        // The handler's identity is ignored here. hashCode mirrors this by adding 1 or 0, which
        // keeps the hashes of equal models equal.
        return (this.onNotificationClicked == null) == (notificationsModel.onNotificationClicked == null);
    }


    @Override
    public final int hashCode() {
        // Folds in the notification and then the handler flag, multiplying by 31 at each step. If
        // combine gives 0, the notification is null and a handler is set, the result is 1.
        return ((AppendHelper.combine(
                super.hashCode(),
                31,
                0,
                31,
                0,
                31,
                0,
                31,
                0,
                31) + (this.notification != null ? this.notification.hashCode() : 0)) * 31) + (this.onNotificationClicked != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.cell_notifications;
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

        // Each call runs only if the previous one returned true; the first false aborts with that
        // attribute's message.
        if (!i_2Var.u0(24, this.notification)) {
            throw new IllegalStateException("The attribute notification was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!i_2Var.u0(36, this.onNotificationClicked)) {
            throw new IllegalStateException("The attribute onNotificationClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        return "NotificationsBindingModel_{notification=" + this.notification + "}" + super.toString();
    }

    @Override
    public final void u(androidx.databinding.i_2 i_2Var, com.airbnb.epoxy.e0_2 e0_2Var) {
        if (!(e0_2Var instanceof NotificationsModel)) {
            t(i_2Var);
            return;
        }
        NotificationsModel notificationsModel = (NotificationsModel) e0_2Var;
        if (this.notification != null) {
            if (!this.notification.equals(notificationsModel.notification)) i_2Var.u0(24, this.notification);
        } else if (notificationsModel.notification != null) {
            i_2Var.u0(24, this.notification);
        }

        // Key 36 is written only when the handler changes between null and non-null. A new
        // non-null handler that replaces another is not written here.
        if ((this.onNotificationClicked == null) != (notificationsModel.onNotificationClicked == null)) {
            i_2Var.u0( 36, this.onNotificationClicked);
        }
    }
}
