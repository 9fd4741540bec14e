/*
 * Converts dp to whole pixels by screen density; the added 0.5 rounds positive results to the
 * nearest pixel.
 */
package com.melverex.kanglishop.util;

import android.content.Context;

public class ScreenUtils {

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
