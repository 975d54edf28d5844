/*
 * Shows one project's overview: a read-only rich-text description, a status label, completion and
 * overdue rates, an end date and a list of resource files. Arguments written by newInstance are
 * read in onCreate. initView then requests the overview and the first resource page through
 * ProjectVM and renders whatever its LiveData delivers. Each edit (description, date, status,
 * delete) updates the screen and the cached overviewModel or fileList first, then calls the
 * matching ProjectVM method. Permission 1 or 2 may edit; 3 only previews and cannot upload. Picked
 * files come back through onActivityResult under request code 34.
 */
package com.torromex.okrt.android.ui.task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentProjectOverviewBinding
import com.torromex.okrt.android.downloadlibrary.download.DownloadManager
import com.torromex.okrt.android.downloadlibrary.inteface.ProgressListener
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.OverviewModel
import com.torromex.okrt.android.pojo.ProjectResourcesModel
import com.torromex.okrt.android.pojo.UpdateOverviewModel
import com.torromex.okrt.android.ui.adapter.ProjectFileAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.view.NestedRecycleview
import com.torromex.okrt.android.view.richeditor.RichEditor
import com.ess.filepicker.FilePicker
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson

class ProjectDetailOverviewFragment : BaseFragment() {

    companion object {
        const val PROJECTID = "projectId"
        const val PROJECT_P = "projectPermission"

        /**
         * The only place the arguments are written; onCreate reads them back, and a Bundle without
         * PROJECT_P yields 0, not 3.
         */
        fun newInstance(projectId: String, permission: Int) =
            ProjectDetailOverviewFragment().apply {
                arguments = Bundle().apply {
                    putString(PROJECTID, projectId)
                    putInt(PROJECT_P, permission)
                }
            }
    }

    var projectId: String = ""
    /**
     * Set in getContentView and cleared in onDestroyView, so observers and listeners reach it with
     * ?. and skip work while no view exists.
     */
    private var binding: FragmentProjectOverviewBinding? = null

    internal val fileAdapter by lazy {
        ProjectFileAdapter()
    }

    private lateinit var wv_overview: RichEditor
    private lateinit var rvFiles: NestedRecycleview
    /**
     * Holds every loaded resource row; adapter positions index straight into it.
     */
    internal var fileList: MutableList<ProjectResourcesModel> = arrayListOf()

    /**
     * Scoped to the fragment rather than its view, so the ViewModel outlives view recreation.
     */
    internal val projectVM by lazy {
        ViewModelProvider(this).get(ProjectVM::class.java)
    }

    /**
     * Read once when the fragment is constructed; compared with a file's creator id to let
     * uploaders delete their own files.
     */
    val myId = MyApplication.getInstance().userPojo.userInfo?.id

    /**
     * Last overview from the server, then changed locally by each edit so later dialogs start from
     * the edited values.
     */
    internal var overviewModel: OverviewModel? = null
    /**
     * Must be set before a document preview is requested, because the previewUrl observer copies
     * the URL into it.
     */
    internal var selectedAnnex: AnnexInfoModel? = null

    /**
     * Shown when the server has no content, and saved in place of an empty edit.
     */
    val defaultContent =
        "<p>这里是项目的概述，重要内容和公告都可以在这里填写哦～举个例子👇</p><p>欢迎加入我们的项目团队👏我们将利用「项目」来跟踪我们第一季度产品发布的进度。一起协作推进团队OKR的落地完成，加油💪</p><p>另外，我们将于每周五的下午15:00开目标进度会，请各位小伙伴及时更新进度～</p>"
    private lateinit var editHtmlBoxDialog: EditHtmlBoxDialog
    /**
     * While this is 1, the next resource page replaces fileList instead of being appended.
     */
    private var resPageNum = 1

    /**
     * Stays 3 (read-only) when the fragment has no arguments.
     */
    internal var myPermission: Int = 3

    override fun getContentView(): View {
        binding = FragmentProjectOverviewBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            projectId = it.getString(PROJECTID) ?: ""
            myPermission = it.getInt(PROJECT_P)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        wv_overview = rootView.findViewById(R.id.wv_overview)
        rvFiles = rootView.findViewById(R.id.rv_files)
        // The WebView-style editor is display-only; editing happens in EditHtmlBoxDialog.
        wv_overview.setInputEnabled(false)
        // setAddViewShow needs the binding and myPermission from onCreate. Requests fire before
        // observers attach, but LiveData hands the latest value to each observer once it attaches.
        setAddViewShow()
        initData()
        initClick()
        initObserve()
    }

    private fun initObserve() {
        // If the new URL equals the selected file's stored previewUrl, nothing opens; otherwise
        // the URL is stored on selectedAnnex and the whole model is sent to WebActivity as JSON.
        projectVM.previewUrl.observe(viewLifecycleOwner) {
            // A URL already attached to the selected file was delivered before; only a new one
            // opens the preview.
            if (selectedAnnex?.previewUrl == it) return@observe
            val intent = Intent(context, WebActivity::class.java)
            selectedAnnex?.previewUrl = it
            intent.putExtra("model", Gson().toJson(selectedAnnex))
            startActivity(intent)
        }

        projectVM.overviewModel.observe(viewLifecycleOwner) {
            overviewModel = it
            wv_overview.setHtml(it.content ?: defaultContent)
            binding?.run {
                // Codes 1, 2 and 3 get their own labels; 0, null and any other value fall back to
                // the normal-progress label.
                tvProjectStatus.text = when (it.projectStatus) {
                    1 -> "存在风险"
                    2 -> "进度失控"
                    3 -> "暂定"
                    else -> "正常进度"
                }
                tvCompleteNum.text = "${it.completionRate}%"
                // A null rate leaves the progress bar at 0.
                completeProgress.progress = it.completionRate?.toInt() ?: 0
                tvOverdueNum.text = "${it.overdueRate}%"
                overdueProgress.progress = it.overdueRate?.toInt() ?: 0
                // Shows endDate minus its last three characters; a null date shows a not-set
                // label.
                tvProjectTime.text = it.endDate?.dropLast(3) ?: "未设置时间"
            }
        }
        projectVM.projectResourcesList.observe(viewLifecycleOwner) {
            // The header count comes from the response total, not from fileList.size.
            binding?.tvFile?.text = "项目资源  (${it.total})"
            if (resPageNum == 1) {
                fileList.clear()
            }
            fileList.addAll(it.rows)
            fileAdapter.setList(fileList)
        }

        projectVM.saveSucc.observe(viewLifecycleOwner) {
            showToast("保存成功")
        }
    }

    //权限为3时隐藏上传按钮
    private fun setAddViewShow() {
        // Only permission 3 hides the upload button; every other value shows it.
        binding?.ivAddFile?.visibility = if (myPermission == 3) View.GONE else View.VISIBLE
    }

    private fun initData() {
        rvFiles.adapter = fileAdapter
        fileAdapter.setEmptyView(R.layout.data_null_layout_annex)
        projectVM.getOverView(projectId)
        projectVM.getProjectResources(projectId, resPageNum.toString())
    }

    private fun initClick() {
        binding?.run {
            tvOverview.setOnClickListener {
                // The last argument lets the dialog edit only for permission 1 or 2.
                editHtmlBoxDialog = EditHtmlBoxDialog.newInstance(
                    "项目概述",
                    overviewModel?.content ?: defaultContent,
                    myPermission in 1 until 3
                )
                editHtmlBoxDialog.callback = {
                    val content = if (TextUtils.isEmpty(it)) defaultContent else it
                    overviewModel?.content = content
                    wv_overview.setHtml(content)
                    projectVM.updateOverView(projectId, UpdateOverviewModel(content = content))
                }
                editHtmlBoxDialog.show(parentFragmentManager)
            }

            tvProjectTime.setOnClickListener {
                if (myPermission in 1 until 3) {
                    val timeSelector = CustomCalendar.newInstance(true)
                    timeSelector.callback = {
                        if (it != null) {
                            // The full converted string goes to the server and into overviewModel;
                            // only the label drops its last three characters.
                            val time = DateTimeUtils.conversionTime(it.toLong())
                            tvProjectTime.text = time.dropLast(3)
                            //更新项目到期时间
                            projectVM.updateProjectDate(projectId, time)
                            overviewModel?.endDate = time
                        }
                    }
                    timeSelector.show(parentFragmentManager)
                } else {
                    showToast("你无权修改项目到期时间")
                }
            }

            tvProjectStatus.setOnClickListener {
                if (myPermission in 1 until 3) {
                    val status = resources.getStringArray(R.array.project_status)
                    // The picked index is used directly as the status code, so the project_status
                    // array order must match the 0–3 label mapping below.
                    val selectStatus =
                        CustomMutiMenusDialog.newInstance(status, overviewModel?.projectStatus ?: 0)
                    selectStatus.callback = {
                        tvProjectStatus.text = when (it) {
                            1 -> "存在风险"
                            2 -> "进度失控"
                            3 -> "暂定"
                            else -> "正常进度"
                        }
                        projectVM.updateProjectStatus(projectId, it)
                        overviewModel?.projectStatus = it
                    }
                    selectStatus.show(parentFragmentManager)
                } else {
                    showToast("你无权修改项目到期时间")
                }

            }

            ivAddFile.setOnClickListener {
                PermissionUtils().requestStoragePermission(this@ProjectDetailOverviewFragment) {
                    // Lets the user pick up to 9 files of the listed types; the result arrives in
                    // onActivityResult under request code 34.
                    FilePicker.from(this@ProjectDetailOverviewFragment)
                        .chooseForMimeType()
                        .setMaxCount(9)
                        .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
                        .requestCode(34)
                        .start()
                }
            }
        }

        fileAdapter.setOnItemClickListener { _, _, position ->
            //权限为3时直接预览，否则弹出操作菜单
            if (myPermission >= 3) {
                val annexInfoModel = AnnexInfoModel()
                annexInfoModel.downloadUrl = fileList[position].url
                annexInfoModel.mimeType = fileList[position].fileType
                annexInfoModel.fileCategory = fileList[position].fileType
                annexInfoModel.name = fileList[position].name
                selectedAnnex = annexInfoModel
                go2Preview(annexInfoModel)
            } else {
                val operates = resources.getStringArray(R.array.project_res_operate)
                // -1 is passed as the selection, whereas the status dialog passes the current
                // code.
                val menuDialog = CustomMutiMenusDialog.newInstance(operates, -1)
                menuDialog.callback = {
                    when (it) {
                        1 -> {
                            //下载
                            val annexInfoModel = AnnexInfoModel()
                            annexInfoModel.downloadUrl = fileList[position].url
                            annexInfoModel.mimeType = fileList[position].fileType
                            annexInfoModel.fileCategory = fileList[position].fileType
                            annexInfoModel.name = fileList[position].name
                            // Files without a URL are skipped silently.
                            if (fileList[position].url != null)
                                DownloadManager.getInstance().setContext(requireContext())
                                    .setLifeCycle(lifecycle).setAnnexModel(annexInfoModel)
                                    .setListener(object : ProgressListener {
                                        override fun onDownloading(
                                            progress: Int, downloadSize: Long, totalSize: Long
                                        ) {
                                            // Every progress callback sets the loading state
                                            // again; only onDownLoadSucc clears it.
                                            projectVM.state.value = ApiState.State.SHOW_LOADING
                                        }

                                        override fun onDownLoadSucc(filePath: String) {
                                            projectVM.state.value = ApiState.State.HIDE_LOADING
                                            showToast("下载完成")
                                        }
                                    }).startDownload()
                        }
                        2 -> {
                            //删除
                            if (myPermission in 1 until 3 || fileList[position].createUser.id == myId) {
                                // The server delete runs only when the row has an id, but the row
                                // is always removed locally and the adapter refreshed.
                                fileList[position].id?.let { id ->
                                    projectVM.deleteProjectResource(id)
                                }
                                fileList.removeAt(position)
                                fileAdapter.setList(fileList)
                            } else {
                                showToast("你无权限删除该文件")
                            }
                        }
                        else -> {
                            //预览
                            val annexInfoModel = AnnexInfoModel()
                            annexInfoModel.downloadUrl = fileList[position].url
                            annexInfoModel.mimeType = fileList[position].fileType
                            annexInfoModel.fileCategory = fileList[position].fileType
                            annexInfoModel.name = fileList[position].name
                            selectedAnnex = annexInfoModel
                            go2Preview(selectedAnnex)
                        }
                    }

                }
                menuDialog.show(parentFragmentManager)
            }

        }
    }


    //预览
    internal fun go2Preview(annexInfoModel: AnnexInfoModel?) {
        // fileType values are used as mimeType, so matching is on extensions. Images open
        // PreviewPictureActivity directly. Documents ask ProjectVM for a preview URL, which
        // reaches the previewUrl observer; a null downloadUrl returns without a request. Anything
        // else, including null, opens PreviewUnsupportedActivity.
        when (annexInfoModel?.mimeType) {
            "jpg", "png", "jpeg" -> {
                val intent = Intent(context, PreviewPictureActivity::class.java)
                intent.putExtra("model", Gson().toJson(annexInfoModel))
                startActivity(intent)
            }
            "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" -> projectVM.getPreviewFile(
                annexInfoModel?.downloadUrl ?: return
            )
            else -> {
                val intent = Intent(context, PreviewUnsupportedActivity::class.java)
                intent.putExtra("model", Gson().toJson(annexInfoModel))
                startActivity(intent)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                34 -> {
                    //上传选中的项目资源
                    val list = data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                        ?: return
                    // Each picked file is uploaded in its own call. resPageNum is set back to 1 so
                    // the next resource list replaces fileList instead of appending duplicates.
                    for (model in list) {
                        projectVM.uploadResources(model, projectId)
                        resPageNum = 1
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive while the fragment itself
        // remains.
        binding = null
    }
}
