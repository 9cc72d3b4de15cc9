package app.function;

import base.FunctionDescriptor;

/**
 * This callback takes one argument, and both the argument and the result are untyped Objects.
 */
public interface Function1 extends FunctionDescriptor {
    Object invoke(Object p1);
}
