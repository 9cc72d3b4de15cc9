/*
 * Event of the REDEEM_AMOUNT kind holding an AffiliationModel. Equality and hashing both defer to
 * the model, with equality checked by the null-safe Intrinsics.areEqual.
 */
package app.main.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel;

public final class AffiliationRedeemAmountEvent extends AffiliationEvent {
    public final AffiliationModel model;

    public AffiliationRedeemAmountEvent(AffiliationModel affiliationModel) {
        super();
        this.model = affiliationModel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Exact type matters: an AMOUNT event with the same model is not equal to this one.
        if (!(other instanceof AffiliationRedeemAmountEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.model, ((AffiliationRedeemAmountEvent) other).model);
    }

    @Override
    public final int hashCode() {
        // This throws on a null model, while equals accepts one.
        return this.model.hashCode();
    }

    @Override
    public final String toString() {
        return "REDEEM_AMOUNT(affiliationModel=" + this.model + ")";
    }
}
