/*
 * Stand-in for zxing-lite (com.github.jenly1314:zxing-lite 2.x), whose CameraX dependencies cannot
 * be had here: the scanning screen and decode settings are kept and decoding uses ZXing core
 * (CodeUtils decodes image files, MultiFormatAnalyzer decodes luminance frames), but no camera
 * runs, so the live scanner delivers no frames.
 */
package com.king.zxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

/**
 * The scanning screen: shows getLayoutId(), sets up the CameraScan in initCameraScan() and hears
 * results in onScanResultCallback (false lets the screen finish with the result).
 */
public class CaptureActivity extends AppCompatActivity implements CameraScan.OnScanResultCallback {
    private CameraScan mCameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (isContentView(layoutId)) {
            setContentView(layoutId);
        }
        initUI();
    }

    public void initUI() {
        initCameraScan();
        startCamera();
    }

    public void initCameraScan() {
        mCameraScan = new CameraScan(this);
        mCameraScan.setOnScanResultCallback(this);
    }

    public void startCamera() {
        if (mCameraScan != null) mCameraScan.startCamera();
    }

    @Override
    protected void onDestroy() {
        if (mCameraScan != null) mCameraScan.release();
        super.onDestroy();
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        return false;
    }

    public CameraScan getCameraScan() {
        return mCameraScan;
    }

    public boolean isContentView(int layoutId) {
        return layoutId != 0;
    }

    public int getLayoutId() {
        return 0;
    }
}
