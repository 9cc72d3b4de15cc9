/*
 * Kotlin function type taking no arguments and returning an Object.
 */
package app.function;

import kotlin.Function;

public interface Function0 extends Function {
    Object invoke();
}
