/*
 * Singleton factory that returns a fresh dialog from Related2KrDialog.newInstance on each
 * invocation.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.ui.dialog.Related2KrDialog

internal object Related2KrDialogFactory : () -> Related2KrDialog {
    override fun invoke(): Related2KrDialog {
        return Related2KrDialog.newInstance()
    }
}
