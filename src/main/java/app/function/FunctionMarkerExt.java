package app.function;

import base.FunctionDescriptor;

/**
 * This interface declares no methods of its own beyond those of FunctionDescriptor.
 */
public interface FunctionMarkerExt extends FunctionDescriptor {
}
