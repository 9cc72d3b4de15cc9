// Stand-in for the Adjust SDK, which reports to Adjust's servers: calls are only logged.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private Adjust() {}

    public static void onCreate(AdjustConfig config) {
        Log.i("Adjust", "started in " + config.environment);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "event " + event.eventToken + " revenue " + event.revenue + " " + event.currency);
    }
}
