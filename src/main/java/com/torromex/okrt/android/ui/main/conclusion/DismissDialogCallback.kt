/*
 * Button handler that only dismisses the OkrAlertDialog it was built with and ignores the
 * DialogInterface it is passed.
 */
package com.torromex.okrt.android.ui.main.conclusion

import android.content.DialogInterface
import com.torromex.okrt.android.ui.base.OkrAlertDialog

class DismissDialogCallback(
    private val dialog: OkrAlertDialog
) : (DialogInterface) -> Unit {
    override fun invoke(dialogInterface: DialogInterface) {
        dialog.dismiss()
    }
}
