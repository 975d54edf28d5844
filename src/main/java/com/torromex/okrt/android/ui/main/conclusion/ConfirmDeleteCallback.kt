/*
 * Positive-button handler for the delete confirmation dialog: it asks the view model to delete the
 * current conclusion by id, then dismisses the dialog it was given.
 */
package com.torromex.okrt.android.ui.main.conclusion

import android.content.DialogInterface
import com.torromex.okrt.android.ui.base.OkrAlertDialog

class ConfirmDeleteCallback(
    private val activity: ConclusionDetailsActivity,
    private val dialog: OkrAlertDialog
) : (DialogInterface) -> Unit {
    override fun invoke(dialogInterface: DialogInterface) {
        activity.conclusionVM.deleteConclusion(activity.detailsModel?.id.toString())
        dialog.dismiss()
    }
}
