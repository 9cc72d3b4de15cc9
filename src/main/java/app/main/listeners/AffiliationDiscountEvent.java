/*
 * Event of the DISCOUNT kind wrapping one AffiliationModel. Two of these are equal when
 * Intrinsics.areEqual finds their models equal, and the hash comes from the model.
 */
package app.main.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel;

public final class AffiliationDiscountEvent extends AffiliationEvent {
    public final AffiliationModel model;

    public AffiliationDiscountEvent(AffiliationModel affiliationModel) {
        super();
        this.model = affiliationModel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Other event kinds with an equal model still compare unequal.
        if (!(other instanceof AffiliationDiscountEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.model, ((AffiliationDiscountEvent) other).model);
    }

    @Override
    public final int hashCode() {
        // The model must be non-null here, though equals tolerates null.
        return this.model.hashCode();
    }

    @Override
    public final String toString() {
        return "DISCOUNT(affiliationModel=" + this.model + ")";
    }
}
