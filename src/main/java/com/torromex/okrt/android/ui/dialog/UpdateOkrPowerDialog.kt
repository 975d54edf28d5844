/*
 * Shows a bottom-sheet dialog where the user can view and change who can see one objective and
 * each of its key results. onViewCreated asks okrVm for the permission info of objId. The
 * okrPermissionInfoModel observer caches that data and fills in the content text, the key-result
 * rows and the visibility label. Tapping the label, the settle icon or a row's permission control
 * opens VisiblePermissionsDialog, and the chosen ObjectivesPower is sent through updateOkrPower. A
 * successful update sets isModify and reloads the info. On dismissal, callback receives isModify.
 */
package com.torromex.okrt.android.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogUpdateOkrPowerBinding
import com.torromex.okrt.android.pojo.ObjectivesPower
import com.torromex.okrt.android.pojo.OkrPermissionInfoModel
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.main.okr.details.adapter.OKRPowerKRAdapter
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils

class UpdateOkrPowerDialog : OkrBaseDialog() {

    /**
     * Read from the arguments in onCreate; if the argument is missing it becomes an empty string.
     */
    lateinit var objId: String
    private var binding: DialogUpdateOkrPowerBinding? = null
    /**
     * Set to true after any successful update and handed to callback when the dialog is dismissed.
     */
    var isModify: Boolean = false
    /**
     * Assigned only when the view model delivers permission info, so the header click handlers
     * check isInitialized before reading it.
     */
    lateinit var okrPermissionInfoModel: OkrPermissionInfoModel

    val okrVm by lazy {
        ViewModelProvider(this)[OkrVm::class.java]
    }

    private val krAdapter by lazy {
        OKRPowerKRAdapter()
    }

    var callback: ((Boolean) -> Unit)? = null

    /**
     * Shared buffer that is cleared before each update, so every request carries exactly the one
     * ObjectivesPower just chosen.
     */
    val powerList = mutableListOf<ObjectivesPower>()

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        DialogUpdateOkrPowerBinding.inflate(inflater, container, false).apply {
            binding = this
            return root
        }
    }

    override fun useBottomSheet() = true

    override fun getTheme(): Int = R.style.okr_dialog_theme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        objId = arguments?.getString(OKR_DATA) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.detailsKrList?.adapter = krAdapter
        initClick()
        initObserve()
        // The load starts after initObserve has registered its observers, so the result is handled
        // by the okrPermissionInfoModel observer.
        okrVm.getPermissionInfo(objId)
    }

    /**
     * Maps lookRulesType to a label and icon: 0 gets the open icon, while 1 and 2 share the
     * privacy icon. A null or other value leaves the label as it was.
     */
    private fun initData() {
        binding?.tvOkrPower?.let {
            when (okrPermissionInfoModel.objectivesPower?.lookRulesType) {
                0 -> {
                    it.text = "公开"
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iv_open_rights_black, 0, 0, 0)
                }

                1 -> {
                    it.text = "仅自己可见"
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iv_privacy_rights_black, 0, 0, 0)
                }

                2 -> {
                    it.text = "部分人可见"
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iv_privacy_rights_black, 0, 0, 0)
                }

                else -> {}
            }
        }
    }

    private fun initObserve() {
        okrVm.state.observe(this) {
            // Shows the state's message, or a default text when the message is null.
            toast(it.message ?: "请求错误")
        }
        // Reloads after an update so the label and rows show the refreshed permissions; the reload
        // result arrives through the observer below.
        okrVm.updateSucc.observe(this) {
            isModify = true
            okrVm.getPermissionInfo(objId)
        }
        // Each delivery replaces the cached model and redraws the content, the key-result list and
        // the label.
        okrVm.okrPermissionInfoModel.observe(this) {
            this.okrPermissionInfoModel = it
            binding?.detailsOkrContent?.text = AtTextTransUtils.matcher(it.content)
            krAdapter.setList(it.keyresultsList)
            initData()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the cancel button, and reports false if no update has
        // succeeded.
        callback?.invoke(isModify)
    }

    private fun initClick() {
        binding?.apply {
            caCancel.setOnClickListener {
                dismiss()
            }

            tvOkrPower.setOnClickListener {
                // Ignores taps that come before the first permission info has loaded.
                if (!::okrPermissionInfoModel.isInitialized) return@setOnClickListener

                val dialog = VisiblePermissionsDialog.newInstance(okrPermissionInfoModel.objectivesPower)

                dialog.callback = {
                    powerList.clear()
                    powerList.add(it)
                    okrVm.updateOkrPower(powerList)
                }
                dialog.show(parentFragmentManager)
            }

            // Does the same as tapping tvOkrPower.
            ivSettlePower.setOnClickListener {
                if (!::okrPermissionInfoModel.isInitialized) return@setOnClickListener
                val dialog = VisiblePermissionsDialog.newInstance(okrPermissionInfoModel.objectivesPower)

                dialog.callback = {
                    powerList.clear()
                    powerList.add(it)
                    okrVm.updateOkrPower(powerList)
                }
                dialog.show(parentFragmentManager)
            }
        }
        krAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_kr_permission, R.id.iv_settle_kr -> {
                    // position indexes keyresultsList, the same list given to krAdapter in the
                    // observer, so the row and its permissions match.
                    val dialog = VisiblePermissionsDialog.newInstance(okrPermissionInfoModel.keyresultsList?.get(position)?.objectivesPower)

                    dialog.callback = {
                        powerList.clear()
                        powerList.add(it)
                        okrVm.updateOkrPower(powerList)
                    }
                    dialog.show(parentFragmentManager)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view, so the binding?. calls become no-ops afterwards.
        binding = null
    }

    companion object {
        private const val OKR_DATA = "OKR_DATA"
        /**
         * The id is stored in the arguments Bundle so that onCreate can read it back.
         */
        fun newInstance(okrData: String): UpdateOkrPowerDialog {
            val dialog = UpdateOkrPowerDialog()
            val bundle = Bundle()
            bundle.putString(OKR_DATA, okrData)
            dialog.arguments = bundle
            return dialog
        }
    }
}
