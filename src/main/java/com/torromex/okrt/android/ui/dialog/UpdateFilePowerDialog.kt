/*
 * Shows a bottom-sheet dialog for one attached file of an object, where the user can pin it,
 * toggle whether it may be downloaded, delete it or download it. newInstance packs the file as
 * JSON into the arguments, and onCreate parses it before onViewCreated reads it, so the dialog
 * must be built through newInstance. Each edit is sent through OkrVm, and the dialog reacts to its
 * updateSucc, uploadSucc and deleteSucc LiveData. Pin and delete successes close the dialog, a
 * download-permission success keeps it open, and all three invoke callback with true.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogUpdateFilePowerBinding
import com.torromex.okrt.android.downloadlibrary.download.DownloadManager
import com.torromex.okrt.android.downloadlibrary.inteface.ProgressListener
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.FileStatus
import com.torromex.okrt.android.pojo.FileType
import com.torromex.okrt.android.pojo.OkrDetailFileBean
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.ess.filepicker.util.ConvertUtils
import com.google.gson.Gson
import java.util.Locale

class UpdateFilePowerDialog : OkrBaseDialog() {
    private var binding: DialogUpdateFilePowerBinding? = null
    /**
     * Parsed from the FILE_DATA argument in onCreate; it is lateinit, so touching it before
     * onCreate throws.
     */
    lateinit var fileData: OkrDetailFileBean
    /**
     * Rebuilt from fileData on every download click.
     */
    lateinit var model: AnnexInfoModel
    var sharerEnable = false
    /**
     * Role flag from the TYPE argument: 0 allows every action, and any other value defers to
     * sharerEnable and file ownership.
     */
    var userRoleType = 0
    val okrVm: OkrVm by lazy { ViewModelProvider(this).get(OkrVm::class.java) }
    var objId = ""
    /**
     * deletePowerFile appends the current file's id here before each delete request.
     */
    val idList: MutableList<FileStatus> = ArrayList()
    /**
     * Read once when the dialog object is constructed, falling back to an empty string when there
     * is no user or id.
     */
    val myId = MyApplication.getInstance().getUserPojo()?.userInfo?.id?:""
    var callback: ((Boolean) -> Unit)? = null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogUpdateFilePowerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = arguments?.getString(FILE_DATA)
        // Gson builds the bean from the JSON given to newInstance, and onViewCreated dereferences
        // fileData without further checks.
        fileData = Gson().fromJson(json, OkrDetailFileBean::class.java)
        arguments?.getString(OBJ_ID)?.let { objId = it }
        // getInt returns 0, the creator role, when the key is absent.
        arguments?.getInt(TYPE, 0)?.let { userRoleType = it } ?: return
        sharerEnable = arguments?.getBoolean(SHARER_ENABLE)==true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            tvFileName.text = fileData.fileName
            // A null size is shown as 0 bytes, prefixed with a space.
            tvFileSize.text = " " + ConvertUtils.toFileSizeString(fileData.fileSize?.toLong()?:0L)
            tvFileCreateTime.text = DateTimeUtils.getSimpleTime(fileData.createDate)
            UtileUseKt.setDocType(fileData.fileType?.lowercase(Locale.getDefault())?: "", ivFileType)
            tvFileCreator.text = fileData.user?.name

            // Selection mirrors the server fields: topStatus 1 means pinned, and any status other
            // than 1, null included, counts as downloadable, which the download click checks
            // later.
            ivSetTop.isSelected = fileData.topStatus == 1
            ivSetDownload.isSelected = fileData.status != 1
            // Only a non-creator without sharer rights loses the delete row; a sharer still sees
            // it but is limited to their own files by the click handler.
            if (userRoleType != 0&&!sharerEnable)
                rlDeleteFile.visibility = View.GONE
            else
                rlDeleteFile.visibility = View.VISIBLE
        }

        initClick()
        initObserve()
    }

    private fun initObserve() {
        okrVm.updateSucc.observe(this) { value: Boolean ->
            if (value) {
                binding?.run {
                    // updateTopStatus flipped the selection before sending the request, so the
                    // icon follows it now; fileData.topStatus stays as it was because the dialog
                    // closes right after.
                    if (ivSetTop.isSelected) {
                        ivSetTop.setImageResource(R.drawable.icon_take_on)
                    } else {
                        ivSetTop.setImageResource(R.drawable.icon_take_off)
                    }
                }
                callback?.invoke(true)
                dismiss()
            }
        }
        okrVm.uploadSucc.observe(this) { value: Boolean->
            if (value) {
                binding?.run {
                    // Unlike the pin path, fileData.status is written back here, so a second
                    // toggle in the same dialog starts from the new value (0 allows download, 1
                    // blocks it).
                    if (ivSetDownload.isSelected) {
                        ivSetDownload.setImageResource(R.drawable.icon_take_on)
                        fileData.status = 0
                    } else {
                        ivSetDownload.setImageResource(R.drawable.icon_take_off)
                        fileData.status = 1
                    }
                }
                callback?.invoke(true)
            }
        }
        okrVm.deleteSucc.observe(this) { value: Boolean ->
            if (value) {
                callback?.invoke(true)
                dismiss()
            }
        }
    }

    private fun initClick() {
        binding?.run {
            ivDismiss.setOnClickListener {
                dismiss()
            }
            // Pin, download permission and delete all share one rule: role 0 may act on any file,
            // a sharer only on files whose user id equals myId, and anyone else gets a refusal
            // toast.
            ivSetTop.setOnClickListener {
                if (userRoleType == 0)
                    updateTopStatus()
                else if (sharerEnable){
                    if (myId == fileData.user?.id)
                        updateTopStatus()
                    else
                        toast("共享人只能设置自己的文件")
                }else
                    toast("您没有权限修改")
            }
            ivSetDownload.setOnClickListener {
                if (userRoleType == 0)
                    updateSetDownload()
                else if (sharerEnable){
                    if (myId == fileData.user?.id)
                        updateSetDownload()
                    else
                        toast("共享人只能设置自己的文件")
                }else
                    toast("您没有权限修改")
            }
            ivDeleteFile.setOnClickListener {
                if (userRoleType == 0)
                    deletePowerFile()
                else if (sharerEnable){
                    if (myId == fileData.user?.id)
                        deletePowerFile()
                    else
                        toast("共享人只能删除自己的文件")
                }else
                    toast("您没有权限删除")
            }
            ivDownloadFile.setOnClickListener {
                // The selected state of ivSetDownload is the gate, and toggling sets it before the
                // server replies, so a toggle the server has not yet confirmed already changes
                // this check.
                if (ivSetDownload.isSelected){
                    model =
                        AnnexInfoModel()
                    model.downloadUrl = fileData.fileUrl
                    model.name = fileData.fileName
                    // fileType fills both the mime type and the category.
                    model.mimeType = fileData.fileType
                    model.fileCategory = fileData.fileType
                    DownloadManager.getInstance()
                        .setContext(requireContext())
                        .setLifeCycle(lifecycle).setAnnexModel(model)
                        .setListener(object : ProgressListener {
                            // The dialog closes only after a successful download, and progress
                            // callbacks do nothing.
                            override fun onDownLoadSucc(filePath: String) {
                                toast("下载完成")
                                dismiss()
                            }

                            override fun onDownloading(
                                currentByte: Int,
                                totalByte: Long,
                                totalSize: Long
                            ) {
                            }
                        }).startDownload()
                }else
                    toast("此文件不允许下载")
            }
        }
    }

    /**
     * Wraps the file id in a FileStatus and asks the view model to remove it from objId; the
     * dialog closes when deleteSucc reports success.
     */
    private fun deletePowerFile() {
        val fileStatus = FileStatus()
        fileStatus.id = fileData.id
        idList.add(fileStatus)
        okrVm.deleteTargetFile(objId, idList)
    }

    /**
     * Toggles download permission. Any status other than 0, null included, requests 0, and status
     * 0 requests 1. The selection changes before the request, while fileData.status changes only
     * when uploadSucc fires. Example: status 1 sends status 0 and selects the icon.
     */
    private fun updateSetDownload() {
        val fileStatus = FileStatus()
        fileStatus.id = fileData.id
        if (fileData.status?.equals(0) != true) {
            fileStatus.status = 0
            binding?.ivSetDownload?.isSelected = true
            okrVm.setFileDownloadStatus(fileStatus)
        } else {
            fileStatus.status = 1
            binding?.ivSetDownload?.isSelected = false
            okrVm.setFileDownloadStatus(fileStatus)
        }
    }

    /**
     * Same pattern for pinning: a topStatus other than 0, null included, sends 0 and deselects,
     * while topStatus 0 sends 1 and selects.
     */
    private fun updateTopStatus() {
        if (fileData.topStatus?.equals(0) != true) {
            binding?.ivSetTop?.isSelected = false
            okrVm.setFileTopStatus(FileType(fileData.id, 0))
        } else {
            binding?.ivSetTop?.isSelected = true
            okrVm.setFileTopStatus(FileType(fileData.id, 1))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view, and the observers and helpers then
        // skip their view work through binding?.
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    companion object {
        const val FILE_DATA = "FILE_DATA"
        const val OBJ_ID = "OBJ_ID"

        /**0为创建人，1为他人 */
        const val TYPE = "userRoleType"
        /**
         * Private key, so only newInstance can set the sharer flag.
         */
        private const val SHARER_ENABLE = "sharerEnable"


        /**
         * Builds the dialog and its argument bundle. fileData is the JSON of an OkrDetailFileBean,
         * and userRoleType follows the TYPE convention.
         */
        fun newInstance(
            fileData: String?,
            objId: String,
            userRoleType: Int,
            sharerEnable:Boolean
        ): UpdateFilePowerDialog {
            val dialog = UpdateFilePowerDialog()
            val bundle = Bundle()
            bundle.putString(FILE_DATA, fileData)
            bundle.putString(OBJ_ID, objId)
            bundle.putInt(TYPE, userRoleType)
            bundle.putBoolean(SHARER_ENABLE, sharerEnable)
            dialog.arguments = bundle
            return dialog
        }
    }
}
