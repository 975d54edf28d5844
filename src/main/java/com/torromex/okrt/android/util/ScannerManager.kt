package com.torromex.okrt.android.util

import android.app.Activity
import android.content.Intent
import com.torromex.okrt.android.ui.main.QRCodeActivity

/**
 * 打开二维码扫描界面，扫描结果通过 ScanActivityDelegate 回调
 */
class ScannerManager(private val activity: Activity) {

    fun setOnScanResultDelegate(delegate: (String) -> Unit): ScannerManager {
        ScanActivityDelegate.getInstance().setScanResultDelegate { result -> delegate(result) }
        return this
    }

    fun start() {
        activity.startActivity(Intent(activity, QRCodeActivity::class.java))
    }
}
