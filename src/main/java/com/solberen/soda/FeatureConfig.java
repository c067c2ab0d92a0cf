/*
 * Fetches feature configuration from the server through WSKE callbacks, stores it in a private
 * SharedPreferences file, and answers flag and numeric-setting queries from that file with
 * built-in defaults. get and getClientSettings each hand WSKE an anonymous callback whose
 * onSuccess casts the resource and writes only the fields the server supplied; errors are only
 * logged. The readers isEnabled, getLong and getEmailOptInRule open the same preferences through
 * the session's client activity. They fall back to defaults when that fails or the key is absent.
 */
package com.solberen.soda;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.solberen.soda.wske.WSKE;
import com.solberen.soda.wske.WSKECallback;
import com.solberen.wske.model.ConfigServerResponseResource;
import com.solberen.wske.model.SolberenAccountsConfig;
import com.solberen.wske.model.PlayerConfigResource;
import com.solberen.wske.model.SodaConfig;

/**
 * Gets and sets feature configuration
 */
public class FeatureConfig {

    public static final String TAG = FeatureConfig.class.getSimpleName();

    /**
     * Each constant's name is used directly as its boolean preference key, so renaming a constant
     * leaves its stored value unread.
     */
    public enum Feature {
        REWARDS_NOTIFICATIONS, REWARDS_FTE, REWARDS, MORE_GAMES, MAINTENANCE_MODE, MARKETING_EMAIL_COLLECTION, BIRTHDAY_COLLECTION
    }

    /**
     * Stored as a raw string under "marketingOptDefault" and parsed back with valueOf in
     * getEmailOptInRule.
     */
    public enum EmailOptInRule {
        NEEDNOTASK, CHECKED, UNCHECKED
    }

    /**
     * Timestamp of the last successful player-config write, stored as epoch milliseconds.
     */
    private static final String PREFS_UPDATED_KEY = "Updated";
    /**
     * Each key constant below names a long preference written by the callbacks and read through
     * getLong. Its _DEFAULT partner is what getLongDefault returns while the key is unset, so
     * getLong(WSKE_TIMEOUT_MILLIS) yields 20000 before any server response.
     */
    public static final String LOYALTY_EVENT_RETRY_INTERVAL_MILLIS = "EventRetryIntervalMillis";
    public static final long LOYALTY_EVENT_RETRY_INTERVAL_MILLIS_DEFAULT = 1000L;
    public static final String LOYALTY_EVENT_RETRY_TIMEOUT_MILLIS = "EventRetryTimeoutMillis";
    public static final long LOYALTY_EVENT_RETRY_TIMEOUT_MILLIS_DEFAULT = 30000L;
    public static final String SOLBEREN_ACCOUNT_TOO_YOUNG_LOCKOUT_DAYS = "TooYoungLockoutDays";
    public static final long SOLBEREN_ACCOUNT_TOO_YOUNG_LOCKOUT_DAYS_DEFAULT = 10L;
    public static final String WSKE_TIMEOUT_MILLIS = "WSKETimeoutMillis";
    public static final long WSKE_TIMEOUT_MILLIS_DEFAULT = 20000L;

    /**
     * gets feature configurations and saves them to SharedPreferences.
     *
     * @throws SolberenException
     */
    public static void get() throws SolberenException {

        WSKECallback wskeCallback = new WSKECallback() {
            @Override
            public void onSuccess(Object resource) {
                applyPlayerConfig((PlayerConfigResource) resource);
            }
            @Override
            public void onError(String message, Throwable throwable, int statusCode) {
                Log.d(TAG, "Could not getFeatureConfig(): " + message, throwable);
            }
            // Fields the server leaves null are skipped, so their previously stored values
            // survive. If the preferences cannot be opened, nothing from this response is kept.
            public void applyPlayerConfig(PlayerConfigResource playerConfig) {
                SharedPreferences prefs;
                try {
                    prefs = getFeaturePrefs();
                } catch (SolberenException e) {
                    Log.e(TAG, "could not getFeaturePrefs(): " + e.getMessage());
                    return;
                }
                SharedPreferences.Editor edit = prefs.edit();

                if (playerConfig.getMoreGamesMenu() != null) {
                    edit.putBoolean(Feature.MORE_GAMES.name(), playerConfig.getMoreGamesMenu());
                    Log.d(TAG, "Set MORE_GAMES: " + playerConfig.getMoreGamesMenu());
                }
                if (playerConfig.getRewardsMenu() != null) {
                    edit.putBoolean(Feature.REWARDS.name(), playerConfig.getRewardsMenu());
                    Log.d(TAG, "Set REWARDS: " + playerConfig.getRewardsMenu());
                }
                if (playerConfig.getRewardsFTE() != null) {
                    edit.putBoolean(Feature.REWARDS_FTE.name(), playerConfig.getRewardsFTE());
                    Log.d(TAG, "Set REWARDS_FTE: " + playerConfig.getRewardsFTE());
                }
                if (playerConfig.getRewardsNotifications() != null) {
                    edit.putBoolean(Feature.REWARDS_NOTIFICATIONS.name(), playerConfig.getRewardsNotifications());
                    Log.d(TAG, "Set REWARDS_NOTIFICATIONS: " + playerConfig.getRewardsNotifications());
                }
                if (playerConfig.getLoyaltyEventRetryInterval() != null) {
                    edit.putLong(LOYALTY_EVENT_RETRY_INTERVAL_MILLIS, playerConfig.getLoyaltyEventRetryInterval());
                    Log.d(TAG, "Set EVENT_RETRY_INTERVAL: " + playerConfig.getLoyaltyEventRetryInterval());
                }
                if (playerConfig.getLoyaltyEventRetryTimeout() != null) {
                    edit.putLong(LOYALTY_EVENT_RETRY_TIMEOUT_MILLIS, playerConfig.getLoyaltyEventRetryTimeout());
                    Log.d(TAG, "Set EVENT_RETRY_TIMEOUT: " + playerConfig.getLoyaltyEventRetryTimeout());
                }

                // Written on every successful response, even one that sets no other field.
                edit.putLong(PREFS_UPDATED_KEY, System.currentTimeMillis());

                if (playerConfig.getMaintenanceMode() != null) {
                    edit.putBoolean(Feature.MAINTENANCE_MODE.name(), playerConfig.getMaintenanceMode());
                    Log.d(TAG, "Set MAINTENANCE_MODE: " + playerConfig.getMaintenanceMode());
                }

                if (playerConfig.getMarketingOptDefault() != null) {
                    final String optIn = playerConfig.getMarketingOptDefault();
                    // True only for an exact, case-sensitive match of one of the three rule names;
                    // "checked" in lower case gives false.
                    final boolean checked = EmailOptInRule.CHECKED.name().equals(optIn)
                            || EmailOptInRule.UNCHECKED.name().equals(optIn)
                            || EmailOptInRule.NEEDNOTASK.name().equals(optIn);
                    // Email collection is enabled only when marketingOpt is exactly "none" and the
                    // default is a recognized rule name. For example, "none" with "CHECKED" stores
                    // true, while "none" with "maybe" stores false.
                    final boolean value = "none".equals(playerConfig.getMarketingOpt()) && checked;
                    edit.putBoolean(Feature.MARKETING_EMAIL_COLLECTION.name(), value);
                    Log.d(TAG, "set " + Feature.MARKETING_EMAIL_COLLECTION.name() + ": " + value);
                    // The raw string is stored even when unrecognized; getEmailOptInRule then
                    // reads it as UNCHECKED.
                    edit.putString("marketingOptDefault", optIn);
                    Log.d(TAG, "set marketingOptDefault: " + optIn);
                }

                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in this process see the new values.
                edit.apply();
            }
        };
        WSKE.getFeatureConfig(SolberenSession.getClientActivity(), SolberenSession.getSettings(), wskeCallback, SolberenSession.getPlayerId() );
    }

    /**
     * The caller supplies the activity and settings for the request. The callback still opens the
     * preferences through the session's client activity, not through this activity.
     */
    public static void getClientSettings(Activity activity, Settings settings) {
        WSKECallback wskeCallback = new WSKECallback() {
            @Override
            public void onSuccess(Object resource) {
                applyServerConfig((ConfigServerResponseResource) resource);
            }
            @Override
            public void onError(String message, Throwable throwable, int statusCode) {

                Log.d(TAG, "Could not getClientSettings(): " + statusCode + " = " + message);
            }
            public void applyServerConfig(ConfigServerResponseResource serverConfig) {
                SharedPreferences prefs;
                try {
                    prefs = getFeaturePrefs();
                } catch (SolberenException e) {
                    Log.e(TAG, "could not getFeaturePrefs(): " + e.getMessage());
                    return;
                }
                SharedPreferences.Editor edit = prefs.edit();

                // Either sub-config may be absent. Each one, and each of its fields, is written
                // only when non-null.
                final SolberenAccountsConfig kaConfig = serverConfig.getSolberenConfig();
                if (kaConfig != null) {
                    if (kaConfig.getAccountAskBirthday() != null) {
                        edit.putBoolean(Feature.BIRTHDAY_COLLECTION.name(), kaConfig.getAccountAskBirthday());
                        Log.d(TAG, "Set BIRTHDAY_COLLECTION: " + kaConfig.getAccountAskBirthday());
                    }
                    if (kaConfig.getAccountTooYoungLockoutDays() != null) {
                        edit.putLong(SOLBEREN_ACCOUNT_TOO_YOUNG_LOCKOUT_DAYS, kaConfig.getAccountTooYoungLockoutDays());
                        Log.d(TAG, "Set SOLBEREN_ACCOUNT_TOO_YOUNG_LOCKOUT_DAYS: " + kaConfig.getAccountTooYoungLockoutDays());
                    }
                }

                final SodaConfig sodaConfig = serverConfig.getSodaConfig();
                if (sodaConfig != null) {
                    if (sodaConfig.getHttpRequestTimeout() != null) {
                        edit.putLong(WSKE_TIMEOUT_MILLIS, sodaConfig.getHttpRequestTimeout());
                        Log.d(TAG, "Set WSKE_TIMEOUT_MILLIS: " + sodaConfig.getHttpRequestTimeout());
                    }
                }

                edit.apply();
            }
        };
        WSKE.getClientSettings(activity, settings, wskeCallback);
    }

    /**
     * Returns the stored long, or getLongDefault(key) when the key is unset or the preferences
     * cannot be opened; a key with no default yields 0.
     */
    public static long getLong(String key) {
        long value;
        SharedPreferences prefs;
        try {
            prefs = getFeaturePrefs();
        } catch (SolberenException e) {
            return getLongDefault(key);
        }
        value = prefs.getLong(key, getLongDefault(key));

        String msg = key;
        // The contains check only marks the log line; it does not change the returned value.
        if (!prefs.contains(key)) {
            msg += " not set, default value ";
        }
        Log.d(TAG, msg + " = " + value);
        return value;
    }

    /**
     * Any failure resolves to UNCHECKED: preferences unavailable, key absent, or a stored string
     * that is not an exact enum name. For example, "checked" in lower case throws
     * IllegalArgumentException, which is caught.
     */
    public static EmailOptInRule getEmailOptInRule() {
        SharedPreferences prefs;
        try {
            prefs = getFeaturePrefs();
        } catch (SolberenException e) {
            return EmailOptInRule.UNCHECKED;
        }
        final String optIn = prefs.getString("marketingOptDefault", EmailOptInRule.UNCHECKED.name());
        EmailOptInRule emailOptInRule;
        try {
            emailOptInRule = EmailOptInRule.valueOf(optIn);
        } catch (IllegalArgumentException | NullPointerException e) {
            emailOptInRule = EmailOptInRule.UNCHECKED;
        }
        return emailOptInRule;
    }

    /**
     * The version gate comes first, so the four listed features read false on unsupported devices
     * regardless of server values. REWARDS_FTE, MARKETING_EMAIL_COLLECTION and BIRTHDAY_COLLECTION
     * are still read from the preferences there. If the preferences cannot be opened, every
     * feature is off.
     */
    static boolean isEnabled(Feature feature) {

        boolean value;

        if(!isAndroidVersionSupported()){
            //These features are disabled on unsupported Android versions.

            switch(feature){
                case REWARDS_NOTIFICATIONS:
                case REWARDS:
                case MORE_GAMES:
                case MAINTENANCE_MODE:
                    return false;
                default:
                    break;
            }
        }

        SharedPreferences prefs;
        try {
            prefs = getFeaturePrefs();
        } catch (SolberenException e) {
            return false;
        }


        // An unset key falls back to isEnabledByDefault, which is false for every feature.
        value = prefs.getBoolean(feature.name(), isEnabledByDefault(feature));

        String msg = feature.name();
        if (!prefs.contains(feature.name())) {
            msg += " not set, default value ";
        }
        Log.d(TAG, msg + " = " + value);
        return value;
    }

    /**
     * Unsupported means a release string of exactly "2.3.3", or an SDK_INT at or below GINGERBREAD
     * (API 9).
     */
    private static boolean isAndroidVersionSupported(){
        boolean result = true;
        if("2.3.3".equals(Build.VERSION.RELEASE)){
            Log.w(TAG, "Android Release Version " + Build.VERSION.RELEASE +" is not supported.");
            result = false;
        } else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD) {
            Log.w(TAG, "Android SDK Version " + Build.VERSION.SDK_INT +" is not supported.");
            result = false;
        }
        return result;
    }

    /**
     * All readers and both callbacks share this single private file, named from Utility.PREFS_NAME
     * plus "Features". Opening it needs the session's client activity, and failing to obtain that
     * activity surfaces as SolberenException.
     */
    static SharedPreferences getFeaturePrefs() throws SolberenException {
        Activity clientActivity = SolberenSession.getClientActivity();
        return clientActivity.getSharedPreferences(Utility.PREFS_NAME + "Features",
                Activity.MODE_PRIVATE);
    }

    /**
     * Every branch returns false, so a feature stays off until the server explicitly enables it.
     */
    private static boolean isEnabledByDefault(Feature feature) {
        switch (feature) {
            case REWARDS_NOTIFICATIONS:
                return false;
            case REWARDS_FTE:
                return false;
            case REWARDS:
                return false;
            case MORE_GAMES:
                return false;
            default:
                return false;	// maintenance mode, by default, is false
        }
    }

    /**
     * Maps the four known long keys to their _DEFAULT constants; any other key gives 0.
     */
    private static long getLongDefault(String key) {
        long value = 0;
        if (FeatureConfig.LOYALTY_EVENT_RETRY_INTERVAL_MILLIS.equals(key)) {
            value = FeatureConfig.LOYALTY_EVENT_RETRY_INTERVAL_MILLIS_DEFAULT;
        } else if (FeatureConfig.LOYALTY_EVENT_RETRY_TIMEOUT_MILLIS.equals(key)) {
            value = FeatureConfig.LOYALTY_EVENT_RETRY_TIMEOUT_MILLIS_DEFAULT;
        } else if (FeatureConfig.SOLBEREN_ACCOUNT_TOO_YOUNG_LOCKOUT_DAYS.equals(key)) {
            value = FeatureConfig.SOLBEREN_ACCOUNT_TOO_YOUNG_LOCKOUT_DAYS_DEFAULT;
        } else if (FeatureConfig.WSKE_TIMEOUT_MILLIS.equals(key)) {
            value = FeatureConfig.WSKE_TIMEOUT_MILLIS_DEFAULT;
        }
        return value;
    }


}
