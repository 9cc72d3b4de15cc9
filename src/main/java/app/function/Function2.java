/*
 * Kotlin function type taking two Object arguments, returning an Object.
 */
package app.function;

import kotlin.Function;

public interface Function2 extends Function {
    Object invoke(Object p1, Object p2);
}
