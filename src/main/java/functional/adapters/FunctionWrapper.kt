/*
 * Wraps a one-argument function so that equality and hashing follow the wrapped function, which
 * b() returns.
 */
package functional.adapters

import kotlin.jvm.internal.d_2

internal class FunctionWrapper(private val function: Function1<*, *>) : d_2 {
    override fun b(): Function<*> = function

    override fun equals(other: Any?): Boolean = other is FunctionWrapper && other is d_2 &&
        function == other.b()

    override fun hashCode() = function.hashCode()
}
