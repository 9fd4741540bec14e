/*
 * Turns timestamp text into formatted date text for display.
 */
package com.melverex.kanglishop.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * 毫秒时间戳按 pattern 格式化；已是日期文字的原样返回
     */
    public static String stringToDate(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(time)));
        } catch (NumberFormatException e) {
            return time;
        }
    }
}
