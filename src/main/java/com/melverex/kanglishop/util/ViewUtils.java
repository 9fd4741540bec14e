/*
 * Lazily created singleton whose getFocus makes a view focusable, including in touch mode, and
 * then asks it to take focus.
 */
package com.melverex.kanglishop.util;

import android.view.View;

public class ViewUtils {

    private static ViewUtils instance;

    public static ViewUtils getInstance() {
        if (instance == null) {
            instance = new ViewUtils();
        }
        return instance;
    }

    public void getFocus(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }
}
