package app.function;

import base.FunctionDescriptor;

/**
 * This callback takes no arguments and returns its result as an untyped Object.
 */
public interface Function0 extends FunctionDescriptor {
    Object invoke();
}
