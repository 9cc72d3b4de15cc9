package app.function;

import base.FunctionDescriptor;

/**
 * This callback takes two arguments, and both the arguments and the result are untyped Objects.
 */
public interface Function2 extends FunctionDescriptor {
    Object invoke(Object p1, Object p2);
}
