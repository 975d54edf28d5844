/*
 * Positive-button callback for the camera prompt. It asks for CAMERA through XXPermissions, scoped
 * to the dialog, hands the outcome to CameraPermissionCallback, and then closes the dialog.
 */
package com.torromex.okrt.android.ui.main

import android.Manifest
import android.content.DialogInterface
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.hjq.permissions.XXPermissions

class CameraPositiveListener(
    private val dialog: OkrAlertDialog,
    private val activity: MainActivity
) : (DialogInterface) -> Unit {

    override fun invoke(it: DialogInterface) {
        XXPermissions.with(dialog)
            // 申请单个权限
            .permission(Manifest.permission.CAMERA)
            .request(CameraPermissionCallback(activity))
        dialog.dismiss()
    }
}
