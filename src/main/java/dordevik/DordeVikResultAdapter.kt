/*
 * Adapts a lambda into a Financial Connections sheet result callback that passes each result
 * straight to it, with equality and hash tied to the wrapped lambda.
 */
package dordevik

import com.stripe.android.financialconnections.FinancialConnectionsSheetResult
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultCallback
import kotlin.jvm.internal.FunctionAdapter

class DordeVikResultAdapter(val function: (FinancialConnectionsSheetResult) -> Unit) :
    FinancialConnectionsSheetResultCallback,
    FunctionAdapter {
    override fun onDordeVikSheetResult(result: FinancialConnectionsSheetResult) {
        function(result)
    }

    override fun getFunctionDelegate() = function

    /**
     * Matches any callback of this type that also exposes a function delegate equal to this
     * lambda.
     */
    override fun equals(other: Any?) =
        other is FinancialConnectionsSheetResultCallback && (other is FunctionAdapter) &&
            function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()
}
