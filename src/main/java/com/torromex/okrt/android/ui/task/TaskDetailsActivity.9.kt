package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.view.View
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityDetailsTaskBinding
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.ApproveDetailsModel
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson

class TaskDetailsActivity : BaseActivity(), View.OnClickListener {
    private var taskId: String? = ""

    lateinit var binding: ActivityDetailsTaskBinding

    var approveDetailsModel : ApproveDetailsModel? = null

    private val chargeUserId = mutableListOf<String>()

    private fun showPrincipal(memInfo: String?) = with(binding) {
        memInfo?.let {
            Gson().fromJson(it, Array<EmployeeItem>::class.java).toMutableList().run {
                // Only the first parsed employee is shown and sent as the leader.
                tdaPrincipalHeadImg.load(this[0].avatar)
                tdaTempPrincipalHeadImg.load(this[0].avatar)
                tdaPrincipalHeadImg.visible()
                tdaTempPrincipalHeadImg.visible()
                tdaPrincipalName.text = this[0].name
                tdaPrincipalName.hint = ""
                tdaTempPrincipalName.hint = ""
                tdaTempPrincipalName.text = this[0].name
                originatorId = this[0].id
                taskVM.updateTaskLeader(taskId_2!!, originatorId)
            }
        } ?: let {
            // A null memInfo clears the leader on screen and sends null as the new leader.
            originatorId = ""
            tdaPrincipalName.text = ""
            tdaPrincipalName.hint = resources.getString(R.string.add_please)
            tdaTempPrincipalName.hint = resources.getString(R.string.add_please)
            tdaTempPrincipalName.text = ""
            tdaPrincipalHeadImg.gone()
            tdaTempPrincipalHeadImg.gone()
            taskVM.updateTaskLeader(taskId_2!!, null)
        }
    }

    /**
     * 显示责任人员
     */
    private fun showCharges(memInfo: String?) {
        // The list is cleared first so each call replaces the previous charge users. A null
        // memInfo leaves it empty, and an empty string is then sent.
        chargeUserId.clear()
        memInfo?.let {
            Gson().fromJson(it, Array<EmployeeItem>::class.java).toMutableList().run {
                with(binding) {
                    ivCollaboratorHeads.initDatas(map { current -> current.avatar.toString() }.toMutableList())
                    ivTempCollaboratorHeads.initDatas(map { current -> current.avatar.toString() }.toMutableList())
                    // The placeholder shows only when the parsed list is empty.
                    tvCollaborator.text = if (this@run.isNotEmpty()) "" else (resources.getString(R.string.add_please))
                    tvTempCollaborator.text = if (this@run.isEmpty()) resources.getString(R.string.add_please) else ""
                    chargeUserId.addAll(map { current -> current.id })
                }
            }
        }
        // Ids are joined with commas, so ids "a" and "b" become "a,b".
        if (chargeUserId.isNotEmpty()) {
            taskVM.updateTaskChargeUser(taskId!!, chargeUserId.joinToString(","), "")
        } else {
            taskVM.updateTaskChargeUser(taskId!!, "", "")
        }
    }

    private fun go2Preview(model: AnnexInfoModel?) {
        model?.let {
            // Matching is exact and case-sensitive, so "JPG" goes to the unsupported screen.
            when (it.mimeType) {
                "jpg", "png", "jpeg" -> {
                    val intent = Intent(this, PreviewPictureActivity::class.java)
                    intent.putExtra("model", Gson().toJson(it))
                    startActivity(intent)
                }
                "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" -> {
                    // These document types go through the view model instead of a new screen. A
                    // null downloadUrl returns without any preview.
                    taskVM.getPreviewFile(it.downloadUrl?:return)
                }
                else -> {
                    val intent = Intent(this, PreviewUnsupportedActivity::class.java)
                    intent.putExtra("model", Gson().toJson(it))
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * 底部页签
     */
    private fun initBottomTabs() {
        with(binding) {
            tabs.setContentAdapter(BottomTabsAdapter(this@TaskDetailsActivity, this))
        }
    }

    fun checkApprovalStatus(): Boolean {
        // A missing model or process gives a null status, which counts as editable. Only status 1
        // blocks editing and deletion.
        val status = approveDetailsModel?.process?.approvalStatus
        // 根据状态判断操作权限
        if (status == 1) {
            showToast("审批中状态不允许编辑和删除任务")
            return false
        }
        return true
    }


    companion object {
    }
}
