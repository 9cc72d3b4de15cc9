package app.main.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel;

/**
 * Two ENTER_DRAW events are equal when Intrinsics.areEqual finds their models equal. Instances of
 * other event types are never equal to this one.
 */
public final class AffiliationEnterDrawEvent extends AffiliationEvent {
    public final AffiliationModel model;

    public AffiliationEnterDrawEvent(AffiliationModel affiliationModel) {
        super();
        this.model = affiliationModel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AffiliationEnterDrawEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.model, ((AffiliationEnterDrawEvent) other).model);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException for a null model. Equal models give equal hashes, which
        // keeps this consistent with equals.
        return this.model.hashCode();
    }

    @Override
    public final String toString() {
        return "ENTER_DRAW(affiliationModel=" + this.model + ")";
    }
}
