/*
 * Collects a new milepost into one MilepostListModel that every sub-dialog writes to. The contact
 * picker sets the leader, the calendar sets the plan date and the HTML editor sets the
 * description. Done adds the trimmed title and sends the whole model through ProjectVM. The
 * project id comes only from arguments, so the dialog must be built with getInstance. The dialog
 * closes only when updateSucc fires, and the caller's callback runs just before that.
 */
package com.torromex.okrt.android.ui.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.databinding.DialogAddMilePostBinding
import com.torromex.okrt.android.pojo.ChargeUser
import com.torromex.okrt.android.pojo.MilepostListModel
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.ContactDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.visible

/**
 * 添加里程碑: title, principal, planned finish date and description of a new milepost of the
 * project. Done saves it, and callback runs once the server has created it.
 */
class AddMilepostDialog : OkrBaseDialog() {

    private var binding: DialogAddMilePostBinding? = null

    /**
     * Scoped to this dialog rather than to the activity.
     */
    private val projectVM by lazy { ViewModelProvider(this)[ProjectVM::class.java] }

    /**
     * Built once per dialog instance and filled field by field. Fields the user never sets keep
     * the model's own defaults when it is sent.
     */
    private val milepostListModel = MilepostListModel()

    private var callback: (() -> Unit)? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogAddMilePostBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        milepostListModel.projectId = arguments?.getString(KEY_PROJECT_ID)
        binding?.apply {
            caCancel.setOnClickListener { dismiss() }
            llPrincipal.setOnClickListener {
                val dialog = ContactDialog.getInstance(1, milepostListModel.leaderUserId)
                // Picking nobody leaves the earlier principal, its avatar and its name unchanged,
                // because getOrNull(0) then yields null.
                dialog.callback = { data ->
                    // Only the first employee is the principal.
                    data.getOrNull(0)?.let {
                        milepostListModel.leaderUserId = it.id
                        milepostListModel.leaderUser = ChargeUser().apply {
                            id = it.id
                            name = it.name
                            avatar = it.avatar
                        }
                        ivPrincipalHeadImg.load(it.avatar)
                        ivPrincipalHeadImg.visible()
                        tvPrincipalName.text = it.name
                    }
                }
                dialog.show(childFragmentManager)
            }
            llEndTime.setOnClickListener {
                val dialog = CustomCalendar.newInstance(true, null, null)
                // A cancelled pick gives a null time and keeps the earlier plan date.
                dialog.callback = { time ->
                    if (time != null) {
                        // The converted value is stored, and the label is formatted back from that
                        // stored value, so the screen shows exactly what will be sent.
                        milepostListModel.planDate = DateTimeUtils.conversionTime(time)
                        tvEndTime.text = DateTimeUtils.getDateShow(milepostListModel.planDate)
                    }
                }
                dialog.show(childFragmentManager)
            }
            llDesc.setOnClickListener {
                // Opens with the current description, or an empty one the first time, so a later
                // edit starts from the earlier text.
                val dialog = EditHtmlBoxDialog.newInstance("描述", milepostListModel.milepostDescribe ?: "", true)
                dialog.callback = { content ->
                    milepostListModel.milepostDescribe = content
                    tvDescContent.setHtml(content)
                }
                dialog.show(childFragmentManager)
            }
            done.setOnClickListener {
                val title = etMileTitle.text.toString().trim()
                // The title is the only required field; the principal, date and description may
                // stay unset.
                if (title.isEmpty()) {
                    ToastUtils.toast(requireContext(), "请输入里程碑标题")
                    return@setOnClickListener
                }
                milepostListModel.milepostTitle = title
                // Done does not close the dialog. It stays open until updateSucc fires.
                projectVM.addProjectMilepost(milepostListModel)
            }
        }
        projectVM.updateSucc.observe(this) {
            callback?.invoke()
            dismiss()
        }
    }

    companion object {
        private const val KEY_PROJECT_ID = "KEY_PROJECT_ID"

        /**
         * projectId may be null. It is stored as is and read back in onViewCreated.
         */
        fun getInstance(projectId: String?): AddMilepostDialog {
            val dialog = AddMilepostDialog()
            val bundle = Bundle()
            bundle.putString(KEY_PROJECT_ID, projectId)
            dialog.arguments = bundle
            return dialog
        }
    }
}
