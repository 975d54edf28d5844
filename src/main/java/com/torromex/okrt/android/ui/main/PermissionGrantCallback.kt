/*
 * Handles the result of the permission request made by UpdatePositiveListener. A grant opens the
 * download dialog for downloadUrl through a new UpdateManager bound to the activity, and a denial
 * shows a toast. A permanent denial also opens the settings page.
 */
package com.torromex.okrt.android.ui.main

import com.torromex.okrt.android.util.UpdateManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PermissionGrantCallback(
    private val activity: MainActivity,
    private val downloadUrl: String
) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, all: Boolean) {
        // 如果申请到了存储权限，那么就调用下载的方法
        UpdateManager(activity).showDownloadDialog(downloadUrl)
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        if (never) {
            activity.showToast("被永久拒绝授权，请手动打开保存文件到手机的权限")
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            activity.showToast("获取保存文件的权限失败")
        }
    }
}
