/*
 * Shows short toasts (showToast is an alias of show) and scales a bitmap to a given width, keeping
 * its aspect ratio.
 */
package com.evredor.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    /**
     * Scales the bitmap to the given width, keeping its aspect ratio.
     */
    public static Bitmap resizeBitmap(int width, Bitmap bitmap) {
        // Integer math, multiplying first: a 400x300 bitmap scaled to width 200 gets 300*200/400 =
        // 150.
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
