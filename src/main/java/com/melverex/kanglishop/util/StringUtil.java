/*
 * Small text helpers: lenient number parsing that falls back to zero, two-decimal rounding built
 * on it, clipboard copy, a JSON check, and conversion between comma-separated text and string
 * lists.
 */
package com.melverex.kanglishop.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtil {

    public static int StringToInteger(String text){
        // Null, empty or unparseable text yields 0; e.g. "12a" and " 5" both give 0, because
        // parseInt rejects letters and spaces.
        Integer integer = 0;
        if (!TextUtils.isEmpty(text)) {
            try {
                integer = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } finally {
                return integer;
            }
        }
        return integer;
    }

    public static double StringToDouble(String text) {
        // Same fallback as StringToInteger, except that parseDouble trims surrounding whitespace,
        // so " 2.5 " gives 2.5 while "abc" gives 0.0.
        double numYuan = 0.0;
        if (!TextUtils.isEmpty(text)) {
            try {
                numYuan = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } finally {
                return numYuan;
            }
        }
        return numYuan;
    }

    public static double forMateTwoPoint(String text) {
        // Empty or unparseable text rounds as 0.0.
        double tem = StringToDouble(text);
        // BigDecimal.valueOf rounds the shown decimal value, so 2.675 becomes 2.68.
        return BigDecimal.valueOf(tem).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double forMateTwoPoint(double tem) {
        // ROUND_HALF_UP rounds ties away from zero: 1.005 gives 1.01 and -1.005 gives -1.01.
        return BigDecimal.valueOf(tem).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static void CopyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容手动显示再（剪贴板）程序里面,手动设置
        ClipData mClipData = ClipData.newPlainText("Label", text);
        // The clip is labelled "Label", and setting it replaces whatever was on the clipboard.
        cm.setPrimaryClip(mClipData);
    }

    public static boolean isJson(String content) {
        // Any exception thrown by fastjson's parser counts as not JSON.
        try {
            JSONObject.parseObject(content);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static List<String> stringToList(String keysStr) {
        List<String> strings = new ArrayList<>();
        if (!TextUtils.isEmpty(keysStr)) {
            String ss = keysStr;
            if (ss.contains("[") && ss.contains("]")) {
                // Drops the first character and everything from the last ], e.g. "[a, b]" becomes
                // "a, b"; the split then gives "a" and " b", with the space kept.
                ss = keysStr.substring(1, keysStr.lastIndexOf("]")).trim();
            }
            String[] split = ss.split(",");
            // Arrays.asList is fixed-size, so add or remove on this result throws, unlike the
            // empty ArrayList returned for empty input.
            strings = Arrays.asList(split);
        }
        return strings;
    }

    public static String listToString(List<String> list) {
        String keys = "";
        if (list != null && list.size() > 0) {
            // List.toString joins items with ", " inside brackets; after the brackets are stripped
            // every space is removed, so ["a", "new b"] gives "a,newb", and null or empty lists
            // give "".
            String str = list.toString().trim();
            if (!TextUtils.isEmpty(str) && str.contains("[") && str.contains("]")) {
                keys = str.substring(1, str.lastIndexOf("]"));
            }
        }
        return keys.replaceAll(" ", "");
    }
}
