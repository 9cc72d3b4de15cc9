// Stand-in for the Facebook SDK (com.facebook.android:facebook-core), which reports to Facebook's
// servers: initialisation only records the flags.
package com.facebook;

public final class FacebookSdk {
    private static boolean autoInitEnabled;
    private static boolean initialized;

    private FacebookSdk() {}

    public static void setAutoInitEnabled(boolean flag) {
        autoInitEnabled = flag;
    }

    public static void fullyInitialize() {
        initialized = true;
    }
}
