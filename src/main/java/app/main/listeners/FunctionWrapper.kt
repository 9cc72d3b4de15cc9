/*
 * Wraps a Boolean-returning lambda so that two wrappers are equal and hash alike when their
 * wrapped functions are equal by the lambda's own equals.
 */
package app.main.listeners

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(function: () -> Boolean) : FunctionAdapter {
    val function = function

    override fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean =
        if (other is FunctionWrapper && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = function.hashCode()
}
