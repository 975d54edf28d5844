/*
 * Button callback that dismisses the dialog it was built with, ignoring the DialogInterface passed
 * to invoke.
 */
package com.torromex.okrt.android.ui.main

import android.content.DialogInterface
import com.torromex.okrt.android.ui.base.OkrAlertDialog

class CameraNegativeListener(private val dialog: OkrAlertDialog) : (DialogInterface) -> Unit {

    override fun invoke(it: DialogInterface) {
        dialog.dismiss()
    }
}
