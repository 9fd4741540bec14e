/*
 * Treats a null list and an empty list alike, as having nothing in them.
 */
package com.melverex.kanglishop.util;

import java.util.List;

public class ListUtil {

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
