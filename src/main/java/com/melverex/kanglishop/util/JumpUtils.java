/*
 * Starts an activity with one Serializable and any number of string extras, and reads them back on
 * the other side using the same keys.
 */
package com.melverex.kanglishop.util;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;

public class JumpUtils {

    private static final String SERIALIZABLE_KEY = "serializable_data";

    public static void jumpto(Activity activity, Class<?> cls, Serializable serializable, HashMap<String, String> map) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(SERIALIZABLE_KEY, serializable);
        // map must not be null; a key equal to "serializable_data" would overwrite the
        // Serializable put just before.
        for (String key : map.keySet()) {
            intent.putExtra(key, map.get(key));
        }
        activity.startActivity(intent);
    }

    public static Serializable getSerializable(Activity activity) {
        return activity.getIntent().getSerializableExtra(SERIALIZABLE_KEY);
    }

    public static String getString(Activity activity, String key) {
        return activity.getIntent().getStringExtra(key);
    }
}
