/*
 * Adapts a lambda into a LiveData Observer that passes each new value straight to it, with
 * equality and hash tied to the wrapped lambda.
 */
package app.main.listeners

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver(val function: (it: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        function(it)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function as Function<*>
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter is compared by its delegate, not only
        // instances of this class.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return (function == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
