// Stand-in for Firebase Remote Config, whose values come from Google's servers: a fetch reads the
// "remote" values from a setting that can be changed here (the static map VALUES, or system
// properties "firebase.remoteconfig.<key>"), and activate makes them the values the getters return.
// A key with no value gives Remote Config's own defaults ("", false, 0).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {
    /** The values the "server" serves; tests or a start script may fill it. */
    public static final Map<String, String> VALUES = new ConcurrentHashMap<>();
    private static final String PROPERTY_PREFIX = "firebase.remoteconfig.";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /** Completes with true when the fetched values differ from the active ones. */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>(VALUES);
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PROPERTY_PREFIX)) {
                fetched.put(name.substring(PROPERTY_PREFIX.length()), System.getProperty(name));
            }
        }
        synchronized (this) {
            boolean changed = !fetched.equals(active);
            active.clear();
            active.putAll(fetched);
            return Tasks.forResult(changed);
        }
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public synchronized boolean getBoolean(String key) {
        String value = active.get(key);
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public synchronized long getLong(String key) {
        String value = active.get(key);
        if (value == null) return 0L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
