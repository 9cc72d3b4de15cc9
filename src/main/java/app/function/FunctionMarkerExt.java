/*
 * Second Kotlin Function marker interface, also adding no methods at all.
 */
package app.function;

import kotlin.Function;

public interface FunctionMarkerExt extends Function {
}
