/*
 * Stand-in for zxing-lite (com.github.jenly1314:zxing-lite 2.x), whose CameraX dependencies cannot
 * be had here: the scanning screen and decode settings are kept and decoding uses ZXing core
 * (CodeUtils decodes image files, MultiFormatAnalyzer decodes luminance frames), but no camera
 * runs, so the live scanner delivers no frames.
 */
package com.king.zxing;

import android.content.Intent;

import com.google.zxing.Result;
import com.king.zxing.analyze.Analyzer;

/** The scanner's settings and result delivery; there is no camera to deliver frames. */
public class CameraScan {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final CaptureActivity activity;
    private OnScanResultCallback callback;
    private Analyzer analyzer;
    private boolean vibrate;
    private boolean needAutoZoom;

    public interface OnScanResultCallback {
        boolean onScanResultCallback(Result result);
    }

    CameraScan(CaptureActivity activity) {
        this.activity = activity;
    }

    public CameraScan setOnScanResultCallback(OnScanResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public CameraScan setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CameraScan setNeedAutoZoom(boolean needAutoZoom) {
        this.needAutoZoom = needAutoZoom;
        return this;
    }

    public CameraScan setAnalyzer(Analyzer analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    /** Decodes a frame with the analyzer and, when it holds a code, delivers the result. */
    public boolean onFrame(byte[] luminance, int width, int height) {
        if (analyzer == null) return false;
        Result result = analyzer.analyze(luminance, width, height);
        if (result == null) return false;
        deliver(result);
        return true;
    }

    /**
     * Hands a result to the callback; unless it takes it over (returns true), the activity
     * finishes with the text under SCAN_RESULT.
     */
    public void deliver(Result result) {
        if (callback != null && callback.onScanResultCallback(result)) return;
        Intent intent = new Intent();
        intent.putExtra(SCAN_RESULT, result.getText());
        activity.setResult(CaptureActivity.RESULT_OK, intent);
        activity.finish();
    }

    public void startCamera() {
    }

    public void release() {
    }
}
