package app.weldebex;

import checks.ArgChecks;

import strings.StringConcat;

/**
 * A failed promo code redemption. Two errors are equal when their messages are equal.
 */
public final class ErrorResult extends PromoRedeemResult {
    public final String message;

    public ErrorResult(String message) {
        // A null message is rejected here, so equals, hashCode and toString can use it without
        // checks.
        ArgChecks.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErrorResult)) return false;
        return ArgChecks.equal(this.message, ((ErrorResult) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.appendAndBuild(new StringBuilder("Error(message="), this.message, ")");
    }
}
