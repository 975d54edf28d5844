/*
 * Stand-in for zxing-lite (com.github.jenly1314:zxing-lite 2.x), whose CameraX dependencies cannot
 * be had here: the scanning screen and decode settings are kept and decoding uses ZXing core
 * (CodeUtils decodes image files, MultiFormatAnalyzer decodes luminance frames), but no camera
 * runs, so the live scanner delivers no frames.
 */
package com.king.zxing.analyze;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.DecodeConfig;

/** Decodes a frame with every format of the config's hints, in the config's area. */
public class MultiFormatAnalyzer implements Analyzer {
    private final DecodeConfig config;
    private final MultiFormatReader reader = new MultiFormatReader();

    public MultiFormatAnalyzer() {
        this(new DecodeConfig());
    }

    public MultiFormatAnalyzer(DecodeConfig config) {
        this.config = config == null ? new DecodeConfig() : config;
        reader.setHints(this.config.getHints());
    }

    @Override
    public Result analyze(byte[] luminance, int width, int height) {
        int left = 0;
        int top = 0;
        int w = width;
        int h = height;
        if (!config.isFullAreaScan()) {
            int size = (int) (Math.min(width, height) * config.getAreaRectRatio());
            left = Math.max(0, Math.min(width - size, (width - size) / 2 + config.getAreaRectHorizontalOffset()));
            top = Math.max(0, Math.min(height - size, (height - size) / 2 + config.getAreaRectVerticalOffset()));
            w = size;
            h = size;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height, left, top, w, h, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
