/*
 * Routes Stripe payment sheet results to the view model's handlePaymentSheetResult, and bases
 * equality on a function reference to that method bound to the view model.
 */
package app.main.listeners

import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexViewModel
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import com.stripe.android.paymentsheet.PaymentSheetResultCallback

class WeldeBexPaymentResultCallback(val viewModel: WeldeBexViewModel) : PaymentSheetResultCallback, FunctionAdapter {
    override fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        viewModel.handlePaymentSheetResult(paymentSheetResult)
    }

    /**
     * A new reference is built on each call, so equals and hashCode depend on how these references
     * compare by value rather than by identity.
     */
    override fun getFunctionDelegate(): Function<*> = FunctionReferenceImpl(
        1,
        viewModel,
        WeldeBexViewModel::class.java,
        "handlePaymentSheetResult",
        "handlePaymentSheetResult(Lcom/stripe/android/paymentsheet/PaymentSheetResult;)V",
        0
    )

    override fun equals(other: Any?): Boolean =
        if (other is PaymentSheetResultCallback && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Hashes the same delegate that equals compares, so both stay consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
