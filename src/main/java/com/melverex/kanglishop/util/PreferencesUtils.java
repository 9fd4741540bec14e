/*
 * Reads and writes strings in one private preferences file named by PREFERENCE_NAME.
 */
package com.melverex.kanglishop.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "kanglishop";
    public static final String USER_INFO_KEY = "user_info";
    public static final String USER_PWD_KEY = "user_pwd";

    public static void putString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // apply updates memory at once and writes to disk in the background, so a getString that
        // follows sees the new value.
        settings.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // A key that was never written returns null.
        return settings.getString(key, null);
    }
}
