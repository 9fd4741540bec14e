/*
 * Resizes a bitmap to fit inside a box while keeping its aspect ratio.
 */
package com.melverex.kanglishop.util;

import android.graphics.Bitmap;

public class BitmapUtil {

    /**
     * 按比例缩放，使图片不超过 maxW x maxH
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxW, int maxH) {
        // The smaller ratio wins, e.g. 400x200 into 100x100 gives min(0.25, 0.5) = 0.25 and a
        // 100x50 result; a smaller bitmap is enlarged the same way.
        float scale = Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight());
        // Rounding can reach 0 for thin images, e.g. 1000x1 into 100x100 gives a height of 0.1, so
        // 1 is the floor.
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
