/*
 * Forwards each payment sheet result straight to the view model's handlePaymentSheetResult.
 * Through FunctionAdapter it also exposes that target as a function reference, so two handlers can
 * be compared by what they delegate to.
 */
package app.weldebex

import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexViewModel
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import payment.PaymentResultCallback

class PaymentResultHandler(val viewModel: WeldeBexViewModel) : PaymentResultCallback, FunctionAdapter {
    override fun onPaymentResult(paymentSheetResult: PaymentSheetResult) {
        viewModel.handlePaymentSheetResult(paymentSheetResult)
    }

    /**
     * A new reference is built on each call, so equality depends on how FunctionReferenceImpl
     * compares its receiver, owner, name and signature.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            1, viewModel, WeldeBexViewModel::class.java, "handlePaymentSheetResult",
            "handlePaymentSheetResult(Lcom/stripe/android/paymentsheet/PaymentSheetResult;)V", 0
        )

    // Handlers wrapping the same function reference compare equal
    override fun equals(other: Any?): Boolean =
        if (other is PaymentResultCallback && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else false

    /**
     * Hashes the same delegate that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
