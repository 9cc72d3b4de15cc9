/*
 * Failure case of PromoRedeemResult that holds a non-null message and compares by that message.
 */
package app.weldebex;

import kotlin.jvm.internal.Intrinsics;


public final class ErrorResult extends PromoRedeemResult {
    public final String message;

    public ErrorResult(String message) {
        // Null is rejected here at construction, which is what lets hashCode call
        // message.hashCode() without a check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErrorResult)) return false;
        return Intrinsics.areEqual(this.message, ((ErrorResult) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // The text shows the message as given, for example Error(message=Expired).
        return new StringBuilder("Error(message=").append(this.message).append(")").toString();
    }
}
