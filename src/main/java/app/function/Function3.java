package app.function;

import base.FunctionDescriptor;

/**
 * This callback takes three arguments, and both the arguments and the result are untyped Objects.
 */
public interface Function3 extends FunctionDescriptor {
    Object invoke(Object p1, Object p2, Object p3);
}
