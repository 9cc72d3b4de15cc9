/*
 * Event of the REDEEMED kind wrapping an AffiliationModel. Equality is model equality through
 * Intrinsics.areEqual, and the hash is the model's.
 */
package app.main.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel;

public final class AffiliationRedeemedEvent extends AffiliationEvent {
    public final AffiliationModel model;

    public AffiliationRedeemedEvent(AffiliationModel affiliationModel) {
        super();
        this.model = affiliationModel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Events of any other kind are unequal to this one, even with an equal model.
        if (!(other instanceof AffiliationRedeemedEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.model, ((AffiliationRedeemedEvent) other).model);
    }

    @Override
    public final int hashCode() {
        // This needs a non-null model, unlike equals.
        return this.model.hashCode();
    }

    @Override
    public final String toString() {
        return "REDEEMED(affiliationModel=" + this.model + ")";
    }
}
