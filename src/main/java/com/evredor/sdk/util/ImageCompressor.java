/*
 * Decodes an image file at a reduced size and writes it as a JPEG at quality 80 into the app's
 * cache folder, returning the new file. The first decode reads only the dimensions, so the
 * power-of-two sample factor is chosen before any pixels are loaded.
 */
package com.evredor.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evredor.sdk.Base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Makes the copy of a picture that is uploaded: at most MAX_SIDE pixels on the longer side,
 * JPEG, in the app's cache folder.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;

    public static File compressImageToCache(String path) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the factor until the longer side divided by it fits MAX_SIDE: a 4000x3000 image
        // gives 4000/2 = 2000 and 4000/4 = 1000, so sample 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        File file = new File(BaseApplication.getContext().getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
        return file;
    }
}
