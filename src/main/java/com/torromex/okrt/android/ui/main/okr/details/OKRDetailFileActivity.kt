/*
 * Shows the files attached to one OKR target and lets the user preview, batch-select, download,
 * delete and upload them. fetchFileList asks OkrVm for the list, and the fileList observer copies
 * the result into the activity's list and the adapter. Pull-to-refresh, a successful delete and a
 * positive result from the permission dialog each trigger a fresh fetch. The text of tvChooseFile
 * ("选择" or "取消") acts as the selection-mode flag, and fileAdapter.isVisible mirrors it. Edit
 * rights come from userRoleType, where 0 gets full rights in every branch here, and from
 * sharerEnable.
 */
package com.torromex.okrt.android.ui.main.okr.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityOkrDetailFileBinding
import com.torromex.okrt.android.downloadlibrary.download.DownloadManager
import com.torromex.okrt.android.downloadlibrary.inteface.ProgressListener
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.FileStatus
import com.torromex.okrt.android.pojo.OkrDetailFileBean
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.UpdateFilePowerDialog
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.ui.main.okr.adapter.OkrDetailFileAdapter
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.show
import com.ess.filepicker.FilePicker
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson

/**
 * OKR任务指标文件列表
 */
class OKRDetailFileActivity : BaseActivity() {
    /**
     * Created lazily and scoped to this activity through ViewModelProvider, so it survives
     * configuration changes.
     */
    val okrVm by lazy { ViewModelProvider(this).get(OkrVm::class.java) }
    private lateinit var binding: ActivityOkrDetailFileBinding
    lateinit var cycleInfoId: String
    lateinit var targetId: String

    /**
     * A value of 0 shows the add button, lets the user delete any selected file and shows the
     * delete button in selection mode; other values depend on sharerEnable.
     */
    var userRoleType = 0
    var sharerEnable = false

    val fileList = mutableListOf<OkrDetailFileBean>()
    private val fileAdapter by lazy { OkrDetailFileAdapter() }

    /**
     * 选中列表
     */
    var selectItemList = mutableListOf<OkrDetailFileBean>()
    /**
     * Rebuilt on every delete tap with the ids of the selected files this user may delete.
     */
    val idList = mutableListOf<FileStatus>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityOkrDetailFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Used only for uploads; if two or its id is null, toString turns it into the text "null".
        cycleInfoId = MyApplication.getInstance().two?.id.toString()
        // A missing extra becomes an empty id, which is still passed to every request.
        targetId = intent.getStringExtra("targetId") ?: ""
        userRoleType = intent.getIntExtra("userRoleType", 0)
        sharerEnable = intent.getBooleanExtra("sharerEnable", false)
        binding.rvFileList.adapter = fileAdapter
        fileAdapter.setEmptyView(R.layout.data_null_layout_okr)
        binding.ivSelectAll.isSelected = false
        dealPower()
        initClick()
        initObserve()
        fetchFileList()
    }

    /**
     * 处理权限
     */
    private fun dealPower() {
        // Role 0 always gets the add button; any other role gets it only when sharerEnable is set,
        // e.g. role 2 without sharing gives false.
        binding.tvAddFile.show(if (userRoleType == 0) true else sharerEnable)
    }

    private fun initObserve() {
        okrVm.fileList.observe(this) { list ->
            binding.smartRefreshLayout.finishRefresh()
            // Clearing and refilling keeps the same list instance, which the click handlers index
            // by adapter position.
            fileList.clear()
            fileList.addAll(list)
            if (fileList.size > 0) {
                // A non-empty list shows its count, e.g. three files give "文件(3)".
                binding.tvFileNum.text = "文件(" + fileList.size + ")"
            } else {
                binding.tvFileNum.text = "文件"
            }
            fileAdapter.setList(fileList)
        }
        okrVm.previewUrl.observe(this) {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", it)
            this.startActivity(intent)
        }
        okrVm.deleteSucc.observe(this) {
            // After a delete, leaves selection mode and resets select-all before refetching,
            // because the deleted rows disappear.
            binding.ivSelectAll.setImageResource(R.drawable.icon_choose_done_no)
            binding.ivSelectAll.isSelected = false
            fileAdapter.isVisible = false
            selectItemList.clear()
            fileAdapter.selectList = selectItemList

            binding.tvChooseFile.text = "选择"
            binding.rlBatchOperation.visibility = View.GONE
            binding.tvAddFile.visibility = View.VISIBLE
            fetchFileList()
        }
    }

    fun fetchFileList() {
        okrVm.getTargetFileList(targetId)
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            fetchFileList()
        }
        binding.tvChooseFile.setOnClickListener {
            //先判断列表有没有数据
            if (fileList.size > 0) {
                // The label text is the mode switch, so changing these strings changes the
                // behaviour.
                if (binding.tvChooseFile.text == "选择") {
                    binding.tvChooseFile.text = "取消"
                    binding.rlBatchOperation.visibility = View.VISIBLE
                    fileAdapter.isVisible = true
                    // Without edit rights, the add button and delete stay hidden
                    // while selecting.
                    if (userRoleType != 0 && !sharerEnable) {
                        binding.tvAddFile.visibility = View.GONE
                        binding.tvFileDelete.visibility = View.GONE
                    } else {
                        binding.tvAddFile.visibility = View.GONE
                        binding.tvFileDelete.visibility = View.VISIBLE
                    }
                } else {
                    // Leaving selection mode lets dealPower decide the add button again.
                    binding.tvChooseFile.text = "选择"
                    binding.rlBatchOperation.visibility = View.GONE
                    fileAdapter.isVisible = false
                    dealPower()
                }
                // A full rebind so every row shows or hides its selection control.
                fileAdapter.notifyDataSetChanged()
            } else {
                showToast("没有文件可操作")
            }
        }
        fileAdapter.setOnItemClickListener { adapter, view, position ->
            if (binding.tvChooseFile.text == "选择") {
                // Matches exact lowercase extensions, so "PNG" falls to the unsupported branch.
                when (fileList[position].fileType) {
                    "jpg", "png", "jpeg" -> {
                        val intent = Intent(this, PreviewPictureActivity::class.java)
                        intent.putExtra("url", fileList[position].fileUrl)
                        this.startActivity(intent)
                    }
                    "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" -> {
                        // A null URL skips the request; otherwise the previewUrl observer opens
                        // WebActivity once the view model posts a URL.
                        val fileUrl = fileList[position].fileUrl ?: return@setOnItemClickListener
                        okrVm.getPreviewFile(fileUrl)
                    }
                    else -> {
                        val intent = Intent(this, PreviewUnsupportedActivity::class.java)
                        intent.putExtra("url", fileList[position].fileUrl)
                        this.startActivity(intent)
                    }
                }
            } else {
                // In selection mode, reads the selection back from the adapter after the tap and
                // refreshes the counter.
                selectItemList = fileAdapter.selectList
                binding.tvChooseNum.text = getString(R.string.choose_num).format(selectItemList.size)
                // The select-all icon is checked only when every loaded file is selected, e.g. 4
                // of 4.
                if (fileList.size == selectItemList.size) { //选中的与列表保持一致)
                    binding.ivSelectAll.setImageResource(R.drawable.icon_choose_done)
                    binding.ivSelectAll.isSelected = true
                } else {
                    binding.ivSelectAll.setImageResource(R.drawable.icon_choose_done_no)
                    binding.ivSelectAll.isSelected = false
                }
            }
        }
        fileAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
               R.id.iv_file_more -> {
                   //只有在非选择状态下才能更改权限
                   if (!fileAdapter.isVisible) {
                       // The file is passed as JSON, and the list is refetched only when the
                       // dialog reports true.
                       val dialog = UpdateFilePowerDialog.newInstance(Gson().toJson(fileList[position]), targetId, userRoleType, sharerEnable)
                       dialog.callback = {
                           if (it) {
                               fetchFileList()
                           }
                       }
                       dialog.show(supportFragmentManager)

                   }

               }
            }
        }
        binding.ivSelectAll.setOnClickListener {
            // isSelected holds the select-all state, and a tap toggles it.
            if (binding.ivSelectAll.isSelected) { //全不选
                binding.ivSelectAll.isSelected = false
                binding.ivSelectAll.setImageResource(R.drawable.icon_choose_done_no)
                selectItemList.clear()
                fileAdapter.selectList = selectItemList
            } else {//全选
                binding.ivSelectAll.isSelected = true
                binding.ivSelectAll.setImageResource(R.drawable.icon_choose_done)
                selectItemList.clear()
                // Selecting all copies every loaded file into the selection.
                selectItemList.addAll(fileList)
                fileAdapter.selectList = selectItemList
            }
            fileAdapter.notifyDataSetChanged()
            binding.tvChooseNum.text = getString(R.string.choose_num).format(selectItemList.size)
        }
        binding.tvFileDelete.setOnClickListener {
            if (selectItemList.size > 0) {
                idList.clear()
                // Role 0 queues every selected file; any other role queues only files whose
                // uploader id equals myId.
                for (index in 0 until selectItemList.size) {
                    if (userRoleType == 0) {
                        idList.add(FileStatus(selectItemList[index].id))
                    } else {
                        val user = selectItemList[index].user
                        if (myId == user?.id) {
                            idList.add(FileStatus(selectItemList[index].id))
                        }
                    }

                }
                // Nothing is sent when none of the selection belongs to this user.
                if (idList.size == 0) {
                    showToast("共享人只能删除自己上传的文件")
                    return@setOnClickListener
                }
                // With sharing on and a mixed selection, only the user's own files are deleted and
                // a warning is shown, e.g. 5 selected with 2 own deletes 2.
                if (sharerEnable && selectItemList.size > idList.size) {
                    okrVm.deleteTargetFile(targetId, idList)
                    showToast("共享人只能删除自己上传的文件")
                }
                // A user with neither role 0 nor sharerEnable gets no request from either branch.
                if ((userRoleType == 0 || sharerEnable) && selectItemList.size == idList.size) {
                    okrVm.deleteTargetFile(targetId, idList)
                }

            }
        }
        binding.tvFileDownload.setOnClickListener {
            // Storage permission is requested first, and the download starts only in its callback.
            PermissionUtils().requestStoragePermission(
                this
            ) {
                gotoDownload()
            }
        }
        binding.tvAddFile.setOnClickListener {
            PermissionUtils().requestStoragePermission(
                this
            ) {
                // Up to 9 files of the listed types; the chosen files arrive in onActivityResult.
                FilePicker.from(this)
                    .chooseForMimeType()
                    .setMaxCount(9)
                    .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
                    .requestCode(34)
                    .start()
            }
        }

    }

    /**
     * Evaluated once when the activity is constructed, well before any click. It is empty when no
     * user info is loaded.
     */
    val myId = MyApplication.getInstance().userPojo?.userInfo?.id ?: ""

    /**
     * 下载选中的文件
     */
     fun gotoDownload() {
         // Only selected files with status 0 are queued for download.
         selectDownloadList.clear()
         selectItemList.forEach {
             if (it.status == 0)   {
                 selectDownloadList.add(it)
             }
         }
         if (selectItemList.size > selectDownloadList.size) {
             // The skipped count is the difference, e.g. 5 selected with 3 queued shows "(2)".
             showToast("您当前有(${selectItemList.size - selectDownloadList.size})个文件不允许下载")
         }
         selectDownloadList.forEach {
             // The field is reassigned on each pass, so each download gets its own model instance.
             model = AnnexInfoModel()
             model.downloadUrl = it.fileUrl
             model.name = it.fileName
             model.mimeType = it.fileType
             // Each file starts its own download chain, bound to this activity's lifecycle.
             DownloadManager.getInstance().setContext(this).setLifeCycle(lifecycle)
                 .setAnnexModel(model).setListener(object : ProgressListener {
                 override fun onDownLoadSucc(filePath: String) {
                     // The first finished download clears the selection and leaves selection mode,
                     // so later completions find an empty selection and show no toast.
                     if (selectItemList.size > 0) {
                         showToast("下载完成")
                     }
                     binding.tvChooseFile.text = "选择"
                     binding.rlBatchOperation.visibility = View.GONE
                     fileAdapter.isVisible = false
                     selectItemList.clear()
                     fileAdapter.selectList = selectItemList
                     fileAdapter.notifyDataSetChanged()
                     binding.ivSelectAll.isSelected = false
                     binding.ivSelectAll.setImageResource(R.drawable.icon_choose_done_no)
                 }

                 override fun onDownloading(
                     progress: Int,
                     downloadSize: Long,
                     totalSize: Long
                 ) {
                 }

             }).startDownload()
         }
    }

    lateinit var model: AnnexInfoModel
    var selectDownloadList = mutableListOf<OkrDetailFileBean>()


    /**
     * Holds the last picker result so its total size can be checked before upload.
     */
    private val selectedFiles = arrayListOf<EssFile>()

    /**
     * 所选文件总大小是否小于50M
     */
    private fun isFile2Big(): Boolean {
        // Sums the file lengths as a Long and returns true when the total is below 52428800 bytes
        // (50 × 1024 × 1024).
        var fileSize = 0L
        for (f in selectedFiles) {
            fileSize += f.file.length()
        }
        return fileSize < 52428800
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles any OK result that carries the extra_result_selection list, whatever its request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            val list = data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
            if (list != null) {
                selectedFiles.clear()
                selectedFiles.addAll(list)
                if (isFile2Big()) {
                    // The whole batch is uploaded or none of it; one oversized total rejects every
                    // file.
                    okrVm.uploadTargetFile(targetId, cycleInfoId, list)
                } else {
                    showToast("所选文件大小超过50M")
                }
            }
        }
    }
}
