package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.view.View
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityChildDetailsTaskBinding
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.visible
import com.ess.filepicker.FilePicker
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson

class ActivityChildTaskDetails : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityChildDetailsTaskBinding

    val selectedFiles: MutableList<EssFile> = mutableListOf()

    private var taskId: String? = ""


    private var chargeUserId: MutableList<String> = mutableListOf()

    /**
     * Index equals value, so listData[interval] shows the interval itself; interval must be in
     * 0..30.
     */
    val listData: List<String> =
        mutableListOf(
            "0", "1", "2", "3", "4", "5", "6",
            "7", "8", "9", "10", "11", "12", "13", "14", "15", "16",
            "17", "18", "19", "20", "21", "22", "23", "24", "25", "26",
            "27", "28", "29", "30"
        )
    /**
     * Indexed by the remind unit, which must be 0 or 1.
     */
    val unitData: List<String> =
        mutableListOf(
            "第", "天"
        )

    fun cameraPermission() {
        val utils = PermissionUtils()
        utils.requestStoragePermission(this) {
            // The picker opens only inside the storage permission callback and allows at most 9
            // files. Its result arrives under CODE_PDF_OK.
            FilePicker.from(this).chooseForMimeType()
                .setMaxCount(9)
                .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
                .requestCode(CODE_PDF_OK)
                .start()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            // reload the task and its comments
            9, 16 -> {
                taskVM.getTaskDetails(taskId!!)
                refreshComment()
            }

            // files picked via cameraPermission are uploaded
            CODE_PDF_OK -> {
                // These files are uploaded directly and are not added to selectedFiles.
                val docPaths: List<EssFile>? = data?.getParcelableArrayListExtra(
                    "extra_result_selection"
                )
                docPaths?.let {
                    taskVM.uploadFile(it)
                }
            }

            // picked files are added to the current selection
            CODE_FILE -> {
                data?.let {
                    val files = it.getParcelableArrayListExtra<EssFile>(
                        "extra_result_selection"
                    )
                    files?.let { file ->
                        selectedFiles.addAll(file)
                        adapter.setList(selectedFiles)
                        showSend()
                    }
                }
            }
        }
    }

    // Types 2, 3, 5 and 6 also show the interval and its unit when both are set.
    private fun showRemindType(dateType: Int, interval: Int?, unit: Int?) {
        // -1 means no reminder, so both labels keep their current text. Any other dateType must be
        // a valid index into task_remind.
        if (dateType == -1) return

        with(binding) {
            // Here interval and unit must be non-null; -1 in either falls back to the bare label.
            // For example, dateType 2, interval 3, unit 1 gives task_remind[2] + ": 3" +
            // unitData[1].
            if (dateType == 2 || dateType == 3 || dateType == 5 || dateType == 6) {
                if (interval == -1 || unit == -1) {
                    tdaRemindWay.text =
                        resources.getStringArray(R.array.task_remind)[dateType]
                    tdaTempRemindWay.text =
                        resources.getStringArray(R.array.task_remind)[dateType]
                } else {
                    tdaRemindWay.text =
                        resources.getStringArray(R.array.task_remind)[dateType] + ": " +
                                listData[interval!!] +
                                unitData[unit!!]
                    tdaTempRemindWay.text =
                        resources.getStringArray(R.array.task_remind)[dateType] + ": " +
                                listData[interval] +
                                unitData[unit]
                }
            } else {
                tdaRemindWay.text =
                    resources.getStringArray(R.array.task_remind)[dateType]
                tdaTempRemindWay.text =
                    resources.getStringArray(R.array.task_remind)[dateType]
            }
        }
    }

    private fun showCharges(memInfo: String?) {
        // Cleared first so repeated calls do not accumulate ids from earlier selections.
        chargeUserId.clear()
        memInfo?.let {
            val mutableListOf = mutableListOf<EmployeeItem>()
            val employeeItems: Array<EmployeeItem> = Gson().fromJson(
                memInfo,
                Array<EmployeeItem>::class.java
            )
            mutableListOf.addAll(employeeItems)
            binding.ivCollaboratorHeads.initDatas(
                mutableListOf.map { "${it?.avatar}" }
                    .toMutableList()
            )

            // The prompt text shows only when the list is empty.
            binding.tvCollaborator.text =
                if (mutableListOf.isEmpty()) resources.getString(R.string.add_please) else ""

            getChargeUserId().addAll(mutableListOf.map { it?.id })

        }


        // Ids are sent comma-joined, for example "a" and "b" become "a,b".
        if (chargeUserId.isNotEmpty()) {
            taskVM.updateTaskChargeUser(taskId!!, chargeUserId.joinToString(","), "")
        } else {
            taskVM.updateTaskChargeUser(taskId!!, "", "")
        }

    }

    private fun showPrincipal(memInfo: String?) {
        memInfo?.let {
            val employeeItems: Array<EmployeeItem> = Gson().fromJson(
                memInfo,
                Array<EmployeeItem>::class.java
            )
            val arrayListOf = employeeItems.toMutableList()
            with(binding) {
                // Only the first employee is used, so memInfo must hold at least one entry.
                tdaPrincipalHeadImg.load(arrayListOf[0].avatar)
                tdaTempPrincipalHeadImg.load(arrayListOf[0].avatar)
                tdaPrincipalHeadImg.visible()
                tdaTempPrincipalHeadImg.visible()
                tdaPrincipalName.text = arrayListOf[0].name
                tdaPrincipalName.hint = ""
                tdaTempPrincipalName.hint = ""
                tdaTempPrincipalName.text = arrayListOf[0].name
                originatorId = arrayListOf[0].id


                //更改负责人
                taskVM.updateTaskLeader(taskId_2!!, originatorId)
            }
        } ?: let {
            // With no memInfo the principal display is cleared and the leader is sent as null.
            with(binding) {
                originatorId = ""
                tdaPrincipalName.text = ""
                tdaPrincipalName.hint = resources.getString(R.string.add_please)
                tdaTempPrincipalName.hint = resources.getString(R.string.add_please)
                tdaTempPrincipalName.text = ""
                tdaPrincipalHeadImg.gone()
                tdaTempPrincipalHeadImg.gone()
                //更改负责人
                taskVM.updateTaskLeader(taskId_2!!, null)
            }

        }
    }

    private fun go2Preview(model: AnnexInfoModel?) {
        model?.let {
            // mimeType is matched exactly and case-sensitively, so "JPG" goes to the unsupported
            // screen.
            when (it.mimeType) {
                "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" ->
                    taskVM.getPreviewFile(it.downloadUrl ?: return)

                "jpg", "png", "jpeg" -> {
                    startActivity(Intent(this, PreviewPictureActivity::class.java).also {
                        it.putExtra(
                            "model",
                            Gson().toJson(model)
                        )
                    })
                }
                else -> {
                    startActivity(Intent(this, PreviewUnsupportedActivity::class.java).also {
                        it.putExtra(
                            "model",
                            Gson().toJson(model)
                        )
                    })
                }

            }
        }
    }

    companion object {

        /**
         * Request codes must stay distinct from each other and from 9 and 16 handled in
         * onActivityResult.
         */
        const val CODE_PDF_OK = 35

        const val CODE_FILE = 34
    }
}
