/*
 * Kotlin function type taking three Object arguments, returning an Object.
 */
package app.function;

import kotlin.Function;

public interface Function3 extends Function {
    Object invoke(Object p1, Object p2, Object p3);
}
