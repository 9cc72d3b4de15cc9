/*
 * Event of the AMOUNT kind carrying one AffiliationModel. Equality compares the models with the
 * null-safe Intrinsics.areEqual, and the hash is the model's own, so two events with equal models
 * match in hash-based collections.
 */
package app.main.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel;

public final class AffiliationAmountEvent extends AffiliationEvent {
    public final AffiliationModel model;

    public AffiliationAmountEvent(AffiliationModel affiliationModel) {
        super();
        this.model = affiliationModel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An event of another AffiliationEvent kind is never equal, even when it holds the same
        // model.
        if (!(other instanceof AffiliationAmountEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.model, ((AffiliationAmountEvent) other).model);
    }

    @Override
    public final int hashCode() {
        // This throws when the model is null, although equals accepts null.
        return this.model.hashCode();
    }

    @Override
    public final String toString() {
        return "AMOUNT(affiliationModel=" + this.model + ")";
    }
}
