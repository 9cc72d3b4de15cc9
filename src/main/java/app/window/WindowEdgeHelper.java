/*
 * Pairs a window with an insets helper built from a required non-null view and that window.
 */
package app.window;

import android.view.View;
import android.view.Window;

import checks.ArgChecks;

import insets.WindowInsetsHelper;

public final class WindowEdgeHelper {
    public final Window window;
    public final WindowInsetsHelper edgeToEdge;

    public WindowEdgeHelper(
        final View view,
        final Window window
    ) {
        super();
        ArgChecks.checkNotNull(view, "view");
        this.window = window;
        // Stays null when window is null, so callers must null-check edgeToEdge.
        this.edgeToEdge = window != null ? new WindowInsetsHelper(view, window) : null;
    }
}
