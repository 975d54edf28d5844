/*
 * Process-wide holder for one scan-result callback: a caller registers it before opening the scan
 * screen, and the scanning side fetches it through the same singleton to deliver the result.
 */
package com.torromex.okrt.android.util;

public class ScanActivityDelegate {

    public interface OnScanDelegate{
        /**
         * 扫完码之后回调
         */
        void onScanResult(String result);
    }

    private OnScanDelegate mOnScanDelegate;

    private static final class Holder{
        private static final ScanActivityDelegate instance = new ScanActivityDelegate();
    }

    public static ScanActivityDelegate getInstance(){
        return Holder.instance;
    }

    /**
     * 在启动二维码扫描界面前设置监听
     * @param onScanResult 要监听的界面
     */
    public void setScanResultDelegate(OnScanDelegate onScanResult){
        mOnScanDelegate =  onScanResult;
    }

    public OnScanDelegate getScanDelegate(){
        return mOnScanDelegate;
    }
}
