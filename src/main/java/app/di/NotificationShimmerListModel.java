/*
 * Placeholder row with no data that binds cell_notification_shimmer_list and sets no layout
 * variables. Equality and hashing defer entirely to the base model, so the bind-time state check
 * covers only the base fields. Both id overloads return this type so that calls can be chained.
 */
package app.di;

import com.miveza.esimcarrierapp.R;

public final class NotificationShimmerListModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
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
        if (!(obj instanceof NotificationShimmerListModel)) {
            return false;
        }
        // With no fields of its own, two placeholders are equal exactly when the base class fields
        // match.
        if (!super.equals(obj)) {
            return false;
        }
        NotificationShimmerListModel notificationShimmerListModel = (NotificationShimmerListModel) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is the base hash times 31 to the fourth power, 923521; a base hash of 2 gives
        // 1847042, and large bases wrap in int arithmetic.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.cell_notification_shimmer_list;
    }

    @Override
    public final NotificationShimmerListModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final NotificationShimmerListModel id(CharSequence key) {
        super.id(key);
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
        return "NotificationShimmerListBindingModel_{}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel<?> previouslyBoundModel) {
        // Nothing is written whether or not the previous model has this type, since both paths end
        // without any binding call.
        if (!(previouslyBoundModel instanceof NotificationShimmerListModel)) {
            return;
        }
    }
}
