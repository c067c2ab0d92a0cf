package com.google.android.vending.licensing;

import android.content.SharedPreferences;

/**
 * Stand-in for the Play licensing library's obfuscated preferences: values are stored obfuscated
 * under their key; writes collect in one editor until commit().
 */
public class PreferenceObfuscator {

    private final SharedPreferences preferences;
    private final Obfuscator obfuscator;
    private SharedPreferences.Editor editor;

    public PreferenceObfuscator(SharedPreferences preferences, Obfuscator obfuscator) {
        this.preferences = preferences;
        this.obfuscator = obfuscator;
    }

    /** A missing value, or one that does not read back, gives the default. */
    public String getString(String key, String defValue) {
        String stored = preferences.getString(key, null);
        String value = stored == null ? null : obfuscator.unobfuscate(stored, key);
        return value == null ? defValue : value;
    }

    public void putString(String key, String value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putString(key, obfuscator.obfuscate(value, key));
    }

    public void commit() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
