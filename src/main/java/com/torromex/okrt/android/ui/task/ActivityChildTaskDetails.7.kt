package com.torromex.okrt.android.ui.task

import android.text.TextUtils
import android.view.View
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityChildDetailsTaskBinding
import com.torromex.okrt.android.pojo.ModifyKrRequestModel
import com.torromex.okrt.android.pojo.SatisfactionDicModel
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.CustomSatisfactionDialog
import com.torromex.okrt.android.ui.dialog.ModifyPublicStatusDialog
import com.torromex.okrt.android.ui.dialog.Related2KrDialog
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.OkrLogger
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class ActivityChildTaskDetails : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityChildDetailsTaskBinding

    private var dialog: CustomCalendar? = null

    lateinit var taskDetailsModel: TaskDetailsModel

    private var krId = ""
    private var projectId = ""
    private var myId: String? = null

    private lateinit var taskPermission: MutableList<Int>

    /**
     * 0 takes the delete path; any other value opens the public/private dialog. Both require the
     * task's operation permission to be in taskPermission.
     */
    private fun onDeleteOrPrivateClick(isTrue: Int) {
        if (isTrue == 0) {
            if (taskPermission.contains(taskDetailsModel.taskOperationPermission)) {
                val dialog = OkrAlertDialog.instance3()
                dialog.setMainTitle("确认删除？")
                dialog.setNegativeButtonText(resources.getString(R.string.cancel))
                dialog.setPositiveButtonText(resources.getString(R.string.sure))
                dialog.setPositiveButtonListener {
                    // 执行删除
                    getTaskVM().removeTask(taskDetailsModel.id!!)
                }
                dialog.setNegativeButtonListener { }
                dialog.show(this.supportFragmentManager)
            } else {
                showToast("您暂无权限删除该任务！！！")
                return
            }
        } else {
            showModifyPrivate()
        }
    }

    private fun showStaisfaction() {
        // The cache key is per user. A null myId still builds a key, ending in "null".
        val spHandle = SPHandle.newInstance(this@ActivityChildTaskDetails).getString("satisfactionModel&$myId")
        spHandle?.let {
            if (spHandle.isNotEmpty()) {
                try {
                    val gson = Gson()
                    val list: MutableList<SatisfactionDicModel> =
                        gson.fromJson(spHandle)
                    if (list.isNotEmpty()) {
                        // At most one dialog is shown, and only when a type-4 entry has a status
                        // other than 1.
                        list.filter {
                            it.satisfactionType == 4 && it.satisfactionStatus != 1
                        }.getOrNull(0)?.let {
                            val dialog = CustomSatisfactionDialog.newInstance(4)
                            dialog.show(this.supportFragmentManager)
                        }
                    }
                } catch (e: Exception) {
                    OkrLogger.e(e.message)
                }
            }
        }
    }


    private fun showModifyPrivate() {
        if (taskPermission.contains(taskDetailsModel.taskOperationPermission)){
            val dialog = ModifyPublicStatusDialog.newInstance(taskDetailsModel.isShare)
            dialog.setCallback {
                getTaskVM().updateTaskShare(getTaskId_2()!!,it)
                // The local model is updated as soon as the request is sent, without waiting for
                // its result.
                taskDetailsModel.isShare = it
                if (it == 0){
                    showToast("任务已设置为公开")
                }else{
                    showToast("任务已设置为隐私")
                }
                // 0 means public; any other value is shown as private.
                binding.ataPrivateName.text = if (it == 0) "公开" else "隐私"

            }
            dialog.show(supportFragmentManager)
        }else{
            showToast("仅任务创建人和负责人可以修改任务的公开隐私状态！！！")
            return
        }
    }

    private fun initRelated2KrPopup() {
        val dialog = Related2KrDialog.newInstance()
        dialog.setCallback {
            model,projectModel,index->
            if (index < 0){
                gone(binding.llProcessInfo)
                setKrId("")
                setProjectId("")
                getTaskVM().deleteRelatedInfo(taskDetailsModel.id.toString())
            }else{
                model?.keyresultsList?.let {
                    // The index must be within keyresultsList, or this lookup throws. A null entry
                    // at that index sends no update.
                    it[index]?.let {model->
                        gone(binding.llProcessInfo)
                        binding.ataRelatedTitle.text = "KR： ${AtTextTransUtils.matcher(model.title?:"")}"
                        setKrId(model.id?:"")
                        // KR and project links are mutually exclusive: linking a KR clears
                        // projectId, and linking a project clears krId. Type "1" marks a KR link,
                        // "2" a project link.
                        setProjectId("")
                        val kr = ModifyKrRequestModel()
                        kr.id = taskDetailsModel.id!!
                        kr.keyId = model.id
                        kr.keyTitle = model.title
                        kr.cycleId = MyApplication.getInstance().two?.id.toString()
                        kr.objId = model.objId
                        kr.type = "1"
                        getTaskVM().updateRelatedKr(kr)
                    }
                }
                projectModel?.let {
                    visible(binding.llProcessInfo)
                    binding.ataRelatedTitle.text = "项目： ${it.name}"
                    // Any process name from the previous project no longer applies, so it is
                    // cleared.
                    taskDetailsModel.processName = null
                    setKrId("")
                    setProjectId(it.id?:"")
                    val project = ModifyKrRequestModel()
                    project.id = taskDetailsModel.id!!
                    project.projectId = it.id
                    project.projectName = it.name
                    project.type = "2"
                    getTaskVM().updateRelatedKr(project)
                }

            }
        }
       // A linked project takes precedence for preselection. Otherwise the KR is preselected, and
       // krId may be empty.
       if (!TextUtils.isEmpty(projectId)){
           dialog.setSelectedProjectId(projectId)
       }else{
           dialog.setSelectedKrId(krId,taskDetailsModel.objContent,taskDetailsModel.keyTitle,"")
       }
        dialog.show(this.supportFragmentManager)
    }

    private fun commitTask() {
        binding.apply {
            // Tasks with businessType 1 edit their title in tdaTempTitle, all others in tdaTitle.
            if (taskDetailsModel.businessType != 1) {
                val content = tdaTitle.text.toString().trim()
                // A title that is blank after trimming is rejected before any request is sent.
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入任务标题")
                    return
                }
                getTaskVM().updateTaskTitle(getTaskId_2()!!,tdaTitle.text.toString().trim())
                hideKeyboard(tdaTitle.windowToken)
            } else {
                val content = tdaTempTitle.text.toString().trim()
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入任务标题")
                    return
                }
                getTaskVM().updateTaskTitle(getTaskId_2()!!,tdaTempTitle.text.toString().trim())
                hideKeyboard(tdaTempTitle.windowToken)
            }
            visible(tdaModify)
        }
    }
}
