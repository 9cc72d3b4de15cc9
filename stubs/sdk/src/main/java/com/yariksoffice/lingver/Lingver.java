// Stand-in for Lingver (com.github.YarikSOffice:lingver), which is served only by JitPack: keeps the
// chosen locale in SharedPreferences and applies it to the application's configuration.
package com.yariksoffice.lingver;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class Lingver {
    private static final String PREFERENCE_NAME = "lingver_preference";
    private static final String LANGUAGE_KEY = "language_key";
    private static final String FOLLOW_SYSTEM_LOCALE_KEY = "follow_system_locale_key";

    private static Lingver instance;

    private final SharedPreferences prefs;
    private final Locale defaultLocale;

    private Lingver(Context context, Locale defaultLocale) {
        this.prefs = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        this.defaultLocale = defaultLocale;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver should be initialized first");
        }
        return instance;
    }

    public static Lingver init(Application application) {
        return init(application, Locale.getDefault());
    }

    /** Each new Application (one per Robolectric test) takes over the global instance. */
    public static Lingver init(Application application, Locale defaultLocale) {
        Lingver lingver = new Lingver(application, defaultLocale);
        lingver.apply(application, lingver.isFollowingSystemLocale() ? defaultLocale : lingver.getLocale());
        instance = lingver;
        return lingver;
    }

    public void setLocale(Context context, Locale locale) {
        prefs.edit().putBoolean(FOLLOW_SYSTEM_LOCALE_KEY, false).apply();
        apply(context, locale);
    }

    public Locale getLocale() {
        String tag = prefs.getString(LANGUAGE_KEY, null);
        return tag == null || tag.isEmpty() ? defaultLocale : Locale.forLanguageTag(tag);
    }

    public String getLanguage() {
        return getLocale().getLanguage();
    }

    public boolean isFollowingSystemLocale() {
        return prefs.getBoolean(FOLLOW_SYSTEM_LOCALE_KEY, false);
    }

    @SuppressWarnings("deprecation")
    private void apply(Context context, Locale locale) {
        prefs.edit().putString(LANGUAGE_KEY, locale.toLanguageTag()).apply();
        Locale.setDefault(locale);
        for (Context c : new Context[] {context, context.getApplicationContext()}) {
            if (c == null) continue;
            Resources resources = c.getResources();
            Configuration config = new Configuration(resources.getConfiguration());
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }
}
