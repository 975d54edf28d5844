/*
 * Bottom-sheet dialog that offers reply and delete on one's own comment. The onlyDelete flag
 * travels in the fragment arguments and is read when the view is built, where it hides the reply
 * button and its divider line. The callback is held only in this instance, not in the arguments,
 * and can be set either through the property or through setCallback. Each action button calls the
 * callback first and then dismisses the dialog.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogCommentReplyDeleteBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

/**
 * Action sheet for one's own comment: reply (the callback gets 0) or delete (1). For a reply,
 * only delete is offered. Cancel dismisses without calling back.
 */
class CommentReplyDeleteDialog : OkrBaseDialog() {
    companion object {
        private const val ONLY_DELETE = "only_delete"

        /**
         * The default of false shows both actions, while true keeps only delete.
         */
        fun newInstance(onlyDelete: Boolean = false): CommentReplyDeleteDialog {
            return CommentReplyDeleteDialog().also {
                val bundle = Bundle()
                bundle.putBoolean(ONLY_DELETE, onlyDelete)
                it.arguments = bundle
            }
        }
    }

    private var binding: DialogCommentReplyDeleteBinding? = null
    private var mCallback: ((Int) -> Unit)? = null

    /** Gets 0 for reply, 1 for delete. */
    var callback: ((Int) -> Unit)?
        get() = mCallback
        /**
         * Without this name, the property setter would compile to setCallback((Int) -> Unit) on
         * the JVM. That would clash with the setCallback function below.
         */
        @JvmName("assignCallback")
        set(value) {
            mCallback = value
        }

    fun setCallback(callback: ((Int) -> Unit)?) {
        mCallback = callback
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogCommentReplyDeleteBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the non-null assertion holds.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // When the arguments or the key are missing, this reads as false and both actions are
            // shown.
            val onlyDelete = arguments?.getBoolean(ONLY_DELETE, false) ?: false
            dialogButton.visibility = if (onlyDelete) View.GONE else View.VISIBLE
            line.visibility = if (onlyDelete) View.GONE else View.VISIBLE
            dialogButton.setOnClickListener {
                // The callback runs before dismiss, so the caller gets the choice while the dialog
                // is still shown.
                mCallback?.invoke(0)
                dismiss()
            }
            dialogDelete.setOnClickListener {
                mCallback?.invoke(1)
                dismiss()
            }
            dialogCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the destroyed view isn't kept alive; onViewCreated reads it
        // through a safe call.
        binding = null
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme
    override fun useBottomSheet(): Boolean = true
}
