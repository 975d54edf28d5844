/*
 * Closes the dialog it is passed; as a singleton object it carries no state.
 */
package com.torromex.okrt.android.ui.task

import android.content.DialogInterface

/**
 * ActivityChildTaskDetails.onClick — cancel click.
 */
internal object DismissDialogAction : (DialogInterface) -> Unit {
    override fun invoke(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }
}
