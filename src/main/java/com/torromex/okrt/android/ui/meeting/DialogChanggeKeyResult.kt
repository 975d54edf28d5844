/*
 * A bottom dialog that offers two actions on a key result. It hands itself to its binding as the
 * `dialog` variable. changeKrResult and deleteKrResult each run the matching optional callback and
 * then dismiss the dialog.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogChangeKrResultBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class DialogChanggeKeyResult : OkrBaseDialog() {
    /**
     * Assigned in onCreateView and read in onViewCreated. Touching it before the view is created
     * throws, because it is lateinit.
     */
    lateinit var databind: DialogChangeKrResultBinding
    var deleteKrResult: (() -> Unit)? = null
    var changeKrResult: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        databind =
            DataBindingUtil.inflate(inflater, R.layout.dialog_change_kr_result, container, false)
        return databind.root
    }

    /**
     * If no callback was assigned, the dialog still closes.
     */
    fun changeKrResult() {
        changeKrResult?.invoke()
        dismiss()
    }
    fun deleteKrResult() {
        deleteKrResult?.invoke()
        dismiss()
    }
    /**
     * Returns null because onCreateView builds the view itself.
     */
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        databind.dialog = this
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialog?.window?.setLayout(-1, -2)
    }

    override fun getTheme(): Int {
        return com.torromex.okrt.android.R.style.edit_dialog_theme
    }
}
