/*
 * Builds an AlertDialog with sure and cancel buttons taken from string resources. The message and
 * onConfirm come through the constructor rather than from arguments.
 */
package com.torromex.okrt.android.ui.task

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.torromex.okrt.android.R

/**
 * Asks to confirm a delete with message; onConfirm runs only on the positive button.
 */
class DeleteAlertDialogFragment(
    private val message: String,
    private val onConfirm: () -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.sure) { dialogInterface, _ ->
                onConfirm()
                // The dialog is dismissed after onConfirm returns, so the action runs while the
                // dialog is still showing.
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                DismissDialogAction(dialogInterface)
            }
            .create()
    }

    companion object {
        const val TAG = "DeleteAlertDialogFragment"
    }
}
