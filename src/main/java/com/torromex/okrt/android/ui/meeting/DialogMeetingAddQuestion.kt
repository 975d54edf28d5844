/*
 * Bottom dialog with one text field for a new meeting topic. The layout binding gets this dialog
 * so it can call submitData. submitData runs dataCheck, passes the text to callBack and then
 * dismisses. If the check fails, it shows a toast and the dialog stays open.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogMeetingAddQuestionBinding
import com.torromex.okrt.android.util.ToastUtils

/**
 *description   ：新增会议话题
 */
class DialogMeetingAddQuestion(
    val callBack: (String) -> Unit,
) : OkrBottomDialog() {


    private lateinit var databind: DialogMeetingAddQuestionBinding

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        databind = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_meeting_add_question,
            container,
            false
        )!!
        // Binds the dialog into the layout so that layout expressions can call submitData.
        databind.dialog = this
        return databind.root
    }

    /**
     * 提交数据
     */
    fun submitData() {
        if (dataCheck()) {
            // The text is passed as typed, without trimming.
            callBack.invoke(databind.etDesc.text.toString())
            dialog?.dismiss()
        }
    }

    /**
     * 数据格式校验
     */
    fun dataCheck(): Boolean {
        // Only emptiness is checked, so text made only of spaces passes.
        if (databind.etDesc.text == null || databind.etDesc.text.isEmpty()) {
            ToastUtils.toast(requireContext(), "请描述你的问题")
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Fills the screen width after the dialog has been placed at the bottom.
        setDialogMatchParent()
    }

}
