/*
 * Empty-state row for the notifications list that binds cell_notifications_empty and passes no
 * layout variables. equals and hashCode rest on the base model alone. setDefaultId gives the row a
 * fixed numeric id, so it keeps the same id across rebuilds; id(long) returns this type so that
 * calls can be chained.
 */
package app.di;

import com.miveza.esimcarrierapp.R;

public final class NotificationsEmptyModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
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
        if (!(obj instanceof NotificationsEmptyModel)) {
            return false;
        }
        // With no fields of its own, two empty-state rows are equal exactly when the base fields
        // match.
        if (!super.equals(obj)) {
            return false;
        }
        NotificationsEmptyModel notificationsEmptyModel = (NotificationsEmptyModel) obj;
        return true;
    }


    @Override
    public final int hashCode() {
        // The base hash times 923521 (31 to the fourth); a base of 1 gives 923521, and larger
        // values wrap in int arithmetic.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.cell_notifications_empty;
    }

    @Override
    public final NotificationsEmptyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {

        super.unbind(obj);
    }

    @Override
    public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {

    }

    @Override
    public final String toString() {
        return "NotificationsEmptyBindingModel_{}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> previouslyBoundModel) {
        // Either branch writes nothing, because there is no variable to refresh.
        if (!(previouslyBoundModel instanceof NotificationsEmptyModel)) {
            return;
        }

    }

    public final NotificationsEmptyModel setDefaultId() {
        // Each call sets the same number through the base id, so two such rows in one list would
        // carry the same id.
        super.id(100);
        return this;
    }
}
