/*
 * Confirm-button callback for the update permission prompt. It requests every permission in the
 * array through XXPermissions, scoped to the dialog, and lets PermissionGrantCallback start the
 * download on success. It then closes the dialog.
 */
package com.torromex.okrt.android.ui.main

import android.content.DialogInterface
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.hjq.permissions.XXPermissions

class UpdatePositiveListener(
    private val dialog: OkrAlertDialog,
    private val permissions: Array<String>,
    private val activity: MainActivity,
    private val downloadUrl: String
) : (DialogInterface) -> Unit {

    override fun invoke(it: DialogInterface) {
        XXPermissions.with(dialog)
            .permission(*permissions)
            .request(PermissionGrantCallback(activity, downloadUrl))
        dialog.dismiss()
    }
}
