/*
 * Reports whether external storage is mounted; every other storage state counts as unavailable.
 */
package com.melverex.kanglishop.util;

import android.os.Environment;

public class AppUtil {

    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
