/*
 * Context helpers: they read the app label, test whether the active network is Wi-Fi, and launch
 * the system installer for an APK file.
 */
package com.torromex.okrt.android.util.extension

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * 获取APP的应用名
 */
fun Context.getAppName(): String {
    // Because of the string template, a null package info or label comes back as the text "null",
    // not as a null value.
    return "${packageManager.getPackageInfo(packageName, 0)?.applicationInfo?.loadLabel(packageManager)}"
}


/**
 * 判断wifi是否连接
 */
fun Context.isWifiConnected(): Boolean {
    // Returns false when the service is unavailable or there is no active network.
    val connectManager: ConnectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val networkInfo = connectManager.activeNetworkInfo
    return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
}


/**
 * 安装APK文件
 *
 * @param apkPath apk文件路径
 */
fun Context.installApk(apkPath: String?) {
    if (apkPath == null || apkPath.isEmpty()) {
        return
    }
    val intent = Intent(Intent.ACTION_VIEW)
    val file = File(apkPath)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val contentUri = FileProvider.getUriForFile(
            this,
            packageName + ".fileprovider",
            file
        )
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
    } else {
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
    }
    // NEW_TASK allows the launch even from a non-Activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
