/*
 * Shows an app-update prompt for a VersionInfoModel that getInstance stores as Gson JSON in the
 * arguments. onCreate parses that JSON before onViewCreated fills in the version and release notes
 * and wires up the buttons. The close button reports 0 and the update button reports 1 through
 * callback, and both then dismiss the dialog. A forced update hides the close option and blocks
 * cancelling.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.databinding.DialogUpdateVersionBinding
import com.torromex.okrt.android.pojo.VersionInfoModel
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.google.gson.Gson

class UpdateVersionDialog : OkrBaseDialog() {


    private var binding: DialogUpdateVersionBinding? = null

    var callback: ((Int) -> Unit)? = null

    /**
     * Set in onCreate, which runs before onViewCreated reads it.
     */
    lateinit var versionInfo: VersionInfoModel

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        DialogUpdateVersionBinding.inflate(inflater, container, false).apply {
            binding = this
            return root
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            dialogClose.setOnClickListener {
                callback?.invoke(0)
                dismiss()
            }
            dialogUpdate.setOnClickListener {
                callback?.invoke(1)
                dismiss()
            }
            // For example, versionCode 12 is shown as "V12".
            dialogVersionCode.text = "V${versionInfo.versionCode}"
            // Uses default release-note text when content is null.
            dialogContent.text = versionInfo.content ?: "修复了若干bug \n 优化用户体验"
            // When isForce is 1, the close button is hidden and disabled and the dialog cannot be
            // cancelled, so update is the only way out. Any other value restores the close button.
            if (versionInfo.isForce == 1) {
                dialogClose.visibility = View.GONE
                dialogClose.isEnabled = false
                isCancelable = false
            } else {
                dialogClose.visibility = View.VISIBLE
                dialogClose.isEnabled = true
                isCancelable = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = arguments?.getString(KEYRESULT) ?: ""
        // Parses the JSON string that getInstance wrote.
        versionInfo = Gson().fromJson(result, VersionInfoModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    companion object {
        const val KEYRESULT = "KEY_RESULT"
        /**
         * The model is passed as a Gson JSON string in the Bundle and read back in onCreate.
         */
        fun getInstance(keyResult: VersionInfoModel): UpdateVersionDialog {
            val dialog = UpdateVersionDialog()
            val bundle = Bundle()
            bundle.putString(KEYRESULT, Gson().toJson(keyResult))
            dialog.arguments = bundle
            return dialog
        }
    }
}
