/*
 * Holds a static instance slot and one raw java.util.Stack of entries.
 */
package app.core;

import java.util.Stack;

public final class NavigationStack {

    public static NavigationStack instance;
    public final Stack stack = new Stack();
}
