/*
 * Holds one Android Context in a final field so it can be passed around.
 */
package app.core;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
