/*
 * Shrinks a bitmap so its longer side is at most 800 pixels, keeping its proportions.
 */
package com.example.administrator.yituiguang.util;

import android.graphics.Bitmap;

public class Bimp {
    private static final int MAX_SIDE = 800;

    // 缩小到长边不超过800像素
    public static Bitmap comp(Bitmap bitmap) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        // Example: 1600x1200 gives scale 0.5, hence 800x600.
        float scale = (float) MAX_SIDE / side;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
