/*
 * Kotlin function type taking one Object argument, returning an Object.
 */
package app.function;

import kotlin.Function;

public interface Function1 extends Function {
    Object invoke(Object p1);
}
