package com.evrilix.collect.materialcamera.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes an image file scaled down to about the size it is shown at. */
public class BitmapDecoder {

    /** Returns null when the file can't be decoded. */
    public static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (width > 0 && height > 0
                && (options.outWidth / (sampleSize * 2) >= width || options.outHeight / (sampleSize * 2) >= height)) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
