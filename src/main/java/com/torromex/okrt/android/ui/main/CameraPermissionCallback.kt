/*
 * Handles the result of the camera permission request made by CameraPositiveListener. A grant goes
 * to the activity's scanner, and any denial goes to a toast.
 */
package com.torromex.okrt.android.ui.main

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class CameraPermissionCallback(private val activity: MainActivity) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, all: Boolean) {
        // 如果申请到了相机权限，那么就调用启动相机扫码的方法
        activity.gotoScannerAndGetResult()
    }

    /**
     * The denied list is passed on unchanged, so the settings page targets the same permissions.
     */
    override fun onDenied(permissions: List<String>, never: Boolean) {
        if (never) {
            activity.showToast("被永久拒绝授权，请手动授予相机权限")
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            activity.showToast("获取相机权限失败")
        }
    }
}
