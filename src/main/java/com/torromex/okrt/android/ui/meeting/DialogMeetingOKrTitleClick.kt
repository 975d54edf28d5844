/*
 * Shows a bottom dialog of actions for one meeting objective title. Each action passes its result
 * to a callback set by the host. The factory sets plain fields, and onCreateView copies them into
 * the data-binding layout. onViewCreated then hands the dialog itself to the binding. Each action
 * calls its callback at most once and then dismisses, so the host gets either nothing or one
 * result.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.AdapterMeetingTitleClickBinding
import com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto
import com.torromex.okrt.android.pojo.TitleSetting
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.dialog.DialogCancelAndSure

class DialogMeetingOKrTitleClick : OkrBaseDialog() {
    lateinit var databind: AdapterMeetingTitleClickBinding
    var title: String? = ""
    /**
     * Nullable, but onCreateView binds null as 0.
     */
    var status :Int? = 0
    /**
     * Only position 0 counts as the main target, which picks the ignore wording over the delete
     * wording.
     */
    var position = 0
    var isOriginator = false
    var isAdmin = false
    var ignoreCallback: (() -> Unit)? = null
    var tongbuCallback: (() -> Unit)? = null
    var consensusCallback: (() -> Unit)? = null
    var changeOKrNameCallback: ((String) -> Unit)? = null
    /**
     * Its content is the starting text in the rename input; when it is null, null is passed on.
     */
    var dataBean: MeetingInfoObjectivesKrDto? = null
    companion object {
        /**
         * Values go into fields, not the arguments Bundle, so they are only used if set before
         * onCreateView reads them.
         */
        fun newInstance(title: String?,status: Int, position: Int, isOriginator: Boolean, isAdmin:Boolean):DialogMeetingOKrTitleClick {
            val dialog = DialogMeetingOKrTitleClick()
            dialog.status = status
            dialog.title = title
            dialog.position = position
            dialog.isOriginator = isOriginator
            dialog.isAdmin = isAdmin
            return dialog
        }
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    //是否忽略目标
    fun ignoreTarget() {
        val dialog: DialogCancelAndSure
        // For the main target (position 0) the confirm text offers to ignore it, for any other it
        // offers to delete it; both confirm paths fire the same ignoreCallback.
        dialog = if (databind.isMainTarget) {
            DialogCancelAndSure(requireContext(),
                TitleSetting("是否忽略目标?").apply {
                    subTitle="忽略后将不显示此目标和共识目标"
                }) {
                // The callback runs before dismiss, while the dialog is still attached.
                ignoreCallback?.invoke()
                dismiss()
            }
        }else{
            DialogCancelAndSure(requireContext(),
                TitleSetting("是否刪除目标?").apply {
                    subTitle="刪除后将不显示此目标和共识目标"
                }) {
                ignoreCallback?.invoke()
                dismiss()
            }
        }

        dialog.show()
    }

    fun tongbuTarget(){
        // Confirming forwards to tongbuCallback and closes this dialog; cancelling leaves it open.
        val dialog = DialogCancelAndSure(requireContext(), TitleSetting("提示?").also {
            it.subTitle="是否同步至OKR?"
        }){
            tongbuCallback?.invoke()
            dismiss()
        }

        dialog.show()
    }

    fun changeOkrName() {
        // The input dialog is shown on childFragmentManager, so it is nested under this dialog.
        val content = DialogInputContent.newInstance(DialogInputContent.InputDataBean("修改主目标名称", "请输入OKR的名称", dataBean?.content))
        // On submit, the entered text goes to changeOKrNameCallback and this dialog closes too.
        content.inputCallback = {
            changeOKrNameCallback?.invoke(it)
            dismiss()
        }
        content.show(childFragmentManager)
    }

    fun reachConsensus(){
        consensusCallback?.invoke()
        dismiss()
    }

    /**
     * Returns null because onCreateView is overridden below and inflates the layout itself.
     */
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // databind is lateinit and is first set here, so onViewCreated and the actions depend on
        // this running first.
        databind = DataBindingUtil.inflate(inflater,R.layout.adapter_meeting_title_click,container,false)
        databind.status = status ?: 0
        databind.isMainTarget = position == 0
        databind.isOriginator = isOriginator
        databind.isAdmin = isAdmin
        return databind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        databind.dialog = this@DialogMeetingOKrTitleClick
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Full width, with the height wrapping the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
