/*
 * Reacts to the choice made in the version update dialog. A value of 1 starts the download through
 * UpdateManager if the permissions are already held. Otherwise it shows a prompt whose confirm
 * button leads through UpdatePositiveListener and PermissionGrantCallback to the same download,
 * and the update dialog is then dismissed. Any other value may record the version in MMKV as not
 * to be offered again.
 */
package com.torromex.okrt.android.ui.main

import com.torromex.okrt.android.pojo.VersionInfoModel
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.torromex.okrt.android.ui.dialog.UpdateVersionDialog
import com.torromex.okrt.android.util.UpdateManager
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV

class VersionCheckListener(
    private val activity: MainActivity,
    private val permissions: Array<String>,
    private val downloadUrl: String,
    private val updateDialog: UpdateVersionDialog,
    private val model: VersionInfoModel
) : (Int) -> Unit {

    override fun invoke(i: Int) {
        if (i == 1) {
            // 是否已经有存储和安装apk的权限
            if (XXPermissions.isGranted(activity, *permissions)) {
                UpdateManager(activity).showDownloadDialog(downloadUrl)
                updateDialog.dismiss()
            } else {
                // The prompt is built with instance3 and passes itself as owner, so its buttons
                // can dismiss it.
                val dialog = OkrAlertDialog.instance3().apply {
                    mainTitle = "权限提示"
                    subtitle = "“源目标”想访问您的存储和安装apk的权限,存储和安装apk的权限将被用于保存和安装最新apk的服务"
                    positiveButtonText = "确定"
                    negativeButtonText = "取消"
                    // Inside apply, this refers to the dialog, which is why the activity needs the
                    // qualified reference.
                    positiveButtonListener = UpdatePositiveListener(this, permissions, this@VersionCheckListener.activity, downloadUrl)
                    negativeButtonListener = UpdateNegativeListener(this)
                }
                dialog.show(activity.supportFragmentManager)
            }
            updateDialog.dismiss()
        } else {
            // Only non-forced updates (isForce other than 1; 0 is never offered) store a true flag
            // keyed by this version code in MMKV, so that version is not offered again.
            val isForce = model.isForce
            if (isForce != 1) {
                val mmkv = MMKV.defaultMMKV()
                mmkv?.encode(model.versionCode, true)
            }
        }
    }
}
