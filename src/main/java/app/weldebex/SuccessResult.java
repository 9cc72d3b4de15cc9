/*
 * Success case of PromoRedeemResult that wraps the redeem response and compares and hashes by that
 * response.
 */
package app.weldebex;

import com.miveza.esimcarrierapp.data.remote.model.responses.RedeemCodeResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends PromoRedeemResult {
    public final RedeemCodeResponse redeemCodeResponse;

    public SuccessResult(RedeemCodeResponse redeemCodeResponse) {
        // There is no null check here. equals copes with a null response through areEqual, but
        // hashCode calls a method on it and so needs a non-null one.
        this.redeemCodeResponse = redeemCodeResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SuccessResult)) return false;
        return Intrinsics.areEqual(this.redeemCodeResponse, ((SuccessResult) obj).redeemCodeResponse);
    }

    @Override
    public final int hashCode() {
        return this.redeemCodeResponse.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(redeemCodeResponse=" + this.redeemCodeResponse + ")";
    }
}
