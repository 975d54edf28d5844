/*
 * Shows a dialog with the current user's avatar and name, which are read from the application's
 * user record once, when the dialog object is constructed. The view binding exists only between
 * getBindingContentView and onDestroyView. onViewCreated fills in the views and wires the close
 * button to run the optional callback and then dismiss. Each onResume turns off
 * cancel-on-outside-touch and sets the width to 0.9.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogMeetingWaitGroupBinding
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.extension.load

/**
 * CLassName:  MeetingWaitGroupDialog
 * Description: 待加入会议后创建组织弹窗
 */
class MeetingWaitGroupDialog : OkrBaseDialog() {

    private var binding: DialogMeetingWaitGroupBinding? = null
    /**
     * This is captured at construction, so a user change made later does not show while this
     * instance lives. A null avatar loads an empty path, and a null name leaves the text empty.
     */
    val userInfo: UserInfo? = MyApplication.getInstance().userPojo.userInfo

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogMeetingWaitGroupBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeDialog.setOnClickListener {
                // The callback runs before dismiss, so the caller hears of the close while the
                // dialog is still shown.
                callback?.invoke()
                dismiss()
            }
            headImg.load(userInfo?.avatar ?: "")
            userName.text = userInfo?.name
        }
    }

    //关闭
    var callback: (() -> Unit)? = null

    override fun onResume() {
        super.onResume()
        setCanceledOnTouchOutside(false)
        super.setDialogWidth(0.9f)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {

        fun newInstance(): MeetingWaitGroupDialog {
            return MeetingWaitGroupDialog()
        }
    }
}
