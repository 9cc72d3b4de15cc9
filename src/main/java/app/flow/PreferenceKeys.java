/*
 * Defines the typed names under which values are stored in an AndroidX DataStore of preferences:
 * session tokens, device and network codes, onboarding flags, referral and affiliate data, and two
 * integer version counters. All keys are created once during static initialisation, in textual
 * order, and are shared through static fields. The class is abstract and has no members besides
 * these keys.
 */
package app.flow;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PreferenceKeys {

    /**
     * Each field is a raw Preferences.Key, so the value type is lost at compile time, and readers
     * must cast to the type the key was made with, String here.
     */
    public static final Preferences.Key fcmTokenKey = PreferencesKeys.stringKey("fcm_token_key");

    public static final Preferences.Key tokenKey = PreferencesKeys.stringKey("token_key");

    public static final Preferences.Key refreshTokenKey = PreferencesKeys.stringKey("refresh_token_key");

    /**
     * A boolean key like this one reads back as null when it was never written, so each caller
     * picks its own default.
     */
    public static final Preferences.Key isLoggedIn = PreferencesKeys.booleanKey("is_logged_in");

    public static final Preferences.Key deviceId = PreferencesKeys.stringKey("device_id");

    /**
     * language is a boolean key, while languageVersion below is an int key, and a value stored
     * under either must be read with that same type.
     */
    public static final Preferences.Key language = PreferencesKeys.booleanKey("language");

    public static final Preferences.Key mnc = PreferencesKeys.stringKey("mnc");

    public static final Preferences.Key mcc = PreferencesKeys.stringKey("mcc");

    public static final Preferences.Key notificationsPassed = PreferencesKeys.booleanKey("notifications_passed");

    public static final Preferences.Key userOpenedApp = PreferencesKeys.booleanKey("user_opened_app");

    public static final Preferences.Key didDeviceCompatibilityCheckRun = PreferencesKeys.booleanKey("did_device_compatibility_check_run");

    public static final Preferences.Key userCountry = PreferencesKeys.stringKey("user_country");

    public static final Preferences.Key userInfo = PreferencesKeys.stringKey("user_info_key");

    public static final Preferences.Key compatibilityDialogShown = PreferencesKeys.booleanKey("compatibility_dialog_shown");

    public static final Preferences.Key showReferAndEarn = PreferencesKeys.booleanKey("show_refer_and_earn");

    public static final Preferences.Key referAndEarnAmount = PreferencesKeys.stringKey("refer_and_earn_amount");

    public static final Preferences.Key showReward = PreferencesKeys.booleanKey("show_reward");

    public static final Preferences.Key rewardAmount = PreferencesKeys.stringKey("reward_amount");

    public static final Preferences.Key campaignUtm = PreferencesKeys.stringKey("campaign_utm");

    public static final Preferences.Key affiliateId = PreferencesKeys.stringKey("affiliate_id");

    public static final Preferences.Key affiliateModel = PreferencesKeys.stringKey("affiliate_model");

    public static final Preferences.Key referralId = PreferencesKeys.stringKey("referral_id");

    /**
     * Assigned in the static block rather than inline; both version fields are int keys.
     */
    public static final Preferences.Key languageVersion;

    public static final Preferences.Key bundleVersion;

    static {
        PreferencesKeys.stringKey("language");
        languageVersion = PreferencesKeys.intKey("language_version");
        bundleVersion = PreferencesKeys.intKey("bundle_version");
    }
}
