/*
 * One notification row holds a NotificationResponse and a click callback that receives one, bound
 * to cell_notifications through data binding. The setters run onMutation before storing, addTo
 * records the model's state, and the bind hooks recheck that state through hashCode. The full bind
 * writes the notification and then the callback, and throws at the first variable the layout
 * lacks. The partial bind against a previous notification row rewrites the notification when it
 * differs, and the callback only when it appears or disappears.
 */
package app.di;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.NotificationResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.pipeline.AppendHelper;

public final class NotificationsModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Only whether this is set enters equals, hashCode and the partial bind, so a new callback on
     * an otherwise equal row is not rebound against a previous row of this type.
     */
    public Function1<? super NotificationResponse, Unit> onNotificationClicked;
    /**
     * May be null; rows are compared through NotificationResponse.equals, null-safely.
     */
    public NotificationResponse notification;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }


    @Override
    public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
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
        if (this.notification != null) {
            if(!this.notification.equals(notificationsModel.notification)) return false;
        } else if (notificationsModel.notification != null) {
            return false;
        }
        // Last test: both rows must have a callback or both lack one.
        return (this.onNotificationClicked == null) == (notificationsModel.onNotificationClicked == null);
    }


    @Override
    public final int hashCode() {
        // The notification's hash is added and the total multiplied by 31 before the callback
        // term. With a combine result C, a null notification and a set callback, this gives 31·C +
        // 1.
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
    public final int getDefaultLayout() {
        return R.layout.cell_notifications;
    }

    @Override
    public final NotificationsModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final NotificationsModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public final NotificationsModel notification(NotificationResponse notification) {
        onMutation();
        this.notification = notification;
        return this;
    }

    public final NotificationsModel onNotificationClicked(Function1<? super NotificationResponse, Unit> onNotificationClicked) {
        onMutation();
        this.onNotificationClicked = onNotificationClicked;
        return this;
    }

    @Override
    public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {

        super.unbind(obj);
    }

    @Override
    public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {

        // If the notification variable is missing, the exception is thrown before the callback is
        // written.
        if (!binding.setVariable(24, this.notification)) {
            throw new IllegalStateException("The attribute notification was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(36, this.onNotificationClicked)) {
            throw new IllegalStateException("The attribute onNotificationClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final String toString() {
        // The callback is not printed; a null notification appears as "null".
        return "NotificationsBindingModel_{notification=" + this.notification + "}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof NotificationsModel)) {
            setDataBindingVariables(binding);
            return;
        }
        NotificationsModel notificationsModel = (NotificationsModel) previouslyBoundModel;
        if (this.notification != null) {
            // Written when the new notification is unequal, or when it is null and the previous
            // one was not.
            if (!this.notification.equals(notificationsModel.notification)) binding.setVariable(24, this.notification);
        } else if (notificationsModel.notification != null) {
            binding.setVariable(24, this.notification);
        }

        if ((this.onNotificationClicked == null) != (notificationsModel.onNotificationClicked == null)) {
            binding.setVariable( 36, this.onNotificationClicked);
        }
    }
}
