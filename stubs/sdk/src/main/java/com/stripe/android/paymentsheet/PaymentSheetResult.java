// Stand-in for Stripe PaymentSheet's result type (Completed, Canceled or Failed), as Kotlin callers match on it.
package com.stripe.android.paymentsheet;

public abstract class PaymentSheetResult {
    public static final PaymentSheetResult Completed = new PaymentSheetResult() {};
    public static final PaymentSheetResult Canceled = new PaymentSheetResult() {};

    private PaymentSheetResult() {}

    public static final class Failed extends PaymentSheetResult {
        private final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }
}
