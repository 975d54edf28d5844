/*
 * Stand-in for zxing-lite (com.github.jenly1314:zxing-lite 2.x), whose CameraX dependencies cannot
 * be had here: the scanning screen and decode settings are kept and decoding uses ZXing core
 * (CodeUtils decodes image files, MultiFormatAnalyzer decodes luminance frames), but no camera
 * runs, so the live scanner delivers no frames.
 */
package com.king.zxing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.DecodeFormatManager;

/** Decodes codes in image files. */
public final class CodeUtils {
    private static final int MAX_SIZE = 800;

    private CodeUtils() {
    }

    /** The text of the code in the image at bitmapPath, or null when there is none. */
    public static String parseCode(String bitmapPath) {
        Result result = parseCodeResult(bitmapPath);
        return result == null ? null : result.getText();
    }

    private static Result parseCodeResult(String bitmapPath) {
        Bitmap bitmap = compressBitmap(bitmapPath);
        return bitmap == null ? null : parseCodeResult(bitmap);
    }

    private static Result parseCodeResult(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(DecodeFormatManager.DEFAULT_HINTS);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            try {
                return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (ReaderException e2) {
                return null;
            }
        } finally {
            reader.reset();
        }
    }

    /** The image, scaled down so its longer side is at most 800 pixels. */
    private static Bitmap compressBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longer / sample > MAX_SIZE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
