/*
 * Shows a bottom dialog where the user links either a key result, picked from objectives grouped
 * by cycle, or a project, and then reports the choice through callback. Before showing it, the
 * caller runs setSelectedKrId or setSelectedProjectId, which fixes the starting tab and the item
 * to preselect. onViewCreated wires the tabs and loads the first tab's data. getRelatedInfo fills
 * the expandable KR list, and recommendProjectList pages in projects 20 at a time. The complete
 * button reads the active tab and its selection indicator to decide what the callback receives.
 */
package com.torromex.okrt.android.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.RelatedKrPopupBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.ProjectListModel
import com.torromex.okrt.android.pojo.ProjectModel
import com.torromex.okrt.android.pojo.RelatedOrk
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.adapter.Related2KrPopupAdapter
import com.torromex.okrt.android.ui.adapter.RelatedProjectListAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.extension.load
import kotlinx.coroutines.launch

/**
 * 关联KR
 */
class Related2KrDialog : OkrBaseDialog() {

    /**
     * Lazy because requireContext only works once the dialog is attached.
     */
    val adapter by lazy { Related2KrPopupAdapter(requireContext()) }
    val projectAdapter by lazy { RelatedProjectListAdapter() }
    private var binding: RelatedKrPopupBinding? = null
    val cycleDialog: MeetingSelectCycleDialog = MeetingSelectCycleDialog.newInstance()
    lateinit var projectModel: ProjectModel
    var projectList = mutableListOf<ProjectModel>()
    private val relatedKrList = mutableListOf<TargetPojo>()
    /**
     * Set only by a child click or by a keyId match in setdata, so the complete handler checks
     * isInitialized before reading it.
     */
    lateinit var relatedKrItem: TargetPojo
    lateinit var selectedKr: KeyresultsPojo
    /**
     * Starts as the app-level cycle two's id and is replaced whenever another small cycle is
     * picked; each chosen objective is stamped with it.
     */
    var cycleId = ""
    var keyId = ""
    var objTitle: String? = ""
    var krTitle: String? = ""
    var headUrl: String? = ""
    var projectId = ""
    /**
     * Zero-based index of the chosen KR within its objective; the label shows selePosi + 1, so
     * index 0 displays as KR1.
     */
    private var selePosi = 0
    /**
     * One-based page index for the project list; a page holds 20 rows.
     */
    private var pageNum = 1

    /**
     * When true, the tab switcher is hidden and only the starting tab can be used.
     */
    var isShowChoseProjectOrKey = true
    var isProject = true

    companion object {
        fun newInstance(): Related2KrDialog {
            return Related2KrDialog()
        }
    }

    /**
     * The third argument is 1 for a chosen project, selePosi for a chosen KR, and -1 when the
     * selection indicator was toggled off.
     */
    var callback: ((targetPojo: TargetPojo?, projectModel: ProjectModel?, position: Int?) -> Unit)? =
        null

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = RelatedKrPopupBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts with an empty model so the complete handler can read projectModel before any
        // project is chosen.
        projectModel = ProjectModel()

        cycleId = MyApplication.getInstance()?.two?.id.toString()
        binding?.apply {
            caCancel.setOnClickListener {
                dismiss()
            }

            complete.setOnClickListener {
                if (tvProject.isSelected) {
                    // ivSelected is the project selection indicator. If it is visible but the
                    // model has no id, no callback fires, yet the dialog still closes.
                    if (ivSelected.visibility == View.VISIBLE) {
                        if (projectModel.id != null && projectModel.id!!.isNotEmpty()) {
                            callback?.invoke(null, projectModel, 1)
                        }
                    } else {
                        // A hidden indicator reports -1 along with whatever projectModel currently
                        // holds, which may be the empty one.
                        callback?.invoke(null, projectModel, -1)
                    }
                } else {
                    if (relatedKrSelectTypeImg.visibility == View.VISIBLE) {
                        // Fires only when an objective with at least one KR was chosen.
                        if (::relatedKrItem.isInitialized && relatedKrItem.keyresultsList.isNotEmpty()) {
                            callback?.invoke(relatedKrItem, null, selePosi)
                        }
                    } else {
                        // Reports -1 with the current objective, or null if none was ever chosen.
                        callback?.invoke(if (::relatedKrItem.isInitialized) relatedKrItem else null, null, -1)
                    }
                }
                dismiss()
            }

            initKrView()
            initProjectView()

            tvKr.setOnClickListener {
                tvKr.isSelected = true
                tvProject.isSelected = false
                llKr.visibility = View.VISIBLE
                llProject.visibility = View.GONE
                // Loads only when the list is empty, so switching tabs back and forth does not
                // refetch.
                if (relatedKrList.isEmpty()) {
                    getRelatedInfo(cycleId)
                }
            }

            tvProject.setOnClickListener {
                tvKr.isSelected = false
                tvProject.isSelected = true
                llKr.visibility = View.GONE
                llProject.visibility = View.VISIBLE
                if (projectList.isEmpty()) {
                    recommendProjectList()
                }
            }

            // isProject is set by setSelectedKrId or setSelectedProjectId and picks the starting
            // tab and title.
            if (isProject) {
                tvKr.isSelected = false
                tvProject.isSelected = true
                llKr.visibility = View.GONE
                llProject.visibility = View.VISIBLE
                tvDialogTitle.text = "所属项目"
                recommendProjectList()
            } else {
                tvKr.isSelected = true
                tvProject.isSelected = false
                llKr.visibility = View.VISIBLE
                llProject.visibility = View.GONE
                tvDialogTitle.text = "关联KR"
                getRelatedInfo(MyApplication.getInstance()?.two?.id.toString())
            }

            relatedTvBigCycle.text = MyApplication.getInstance()?.one?.name
            relatedTvSmallCycle.text = MyApplication.getInstance()?.two?.name


        }
    }

    private fun initKrView() {
        binding?.apply {
            if (isShowChoseProjectOrKey){
                isChoseKeyOrProject.visibility = View.GONE
            }else{
                isChoseKeyOrProject.visibility = View.VISIBLE
            }
            relatedRlSelectCycle.setOnClickListener {
                // Both callbacks are reassigned on every click. Picking a small cycle updates
                // cycleId and reloads the KR list for it.
                cycleDialog.selectCallback = {
                    cycleId = it.id.toString()
                    getRelatedInfo(it.id.toString())
                    relatedTvSmallCycle.text = it.name
                }
                cycleDialog.callback = {
                    relatedTvBigCycle.text = it.name
                }
                cycleDialog.show(parentFragmentManager)
            }

            // Toggling this indicator decides whether complete links the KR or reports -1.
            relatedKrSelectRl.setOnClickListener {
                if (relatedKrSelectTypeImg.visibility == View.VISIBLE) {
                    relatedKrSelectTypeImg.visibility = View.INVISIBLE
                } else {
                    relatedKrSelectTypeImg.visibility = View.VISIBLE
                }
            }

            val inflate =
                layoutInflater.inflate(R.layout.data_null_layout_okr, null)
            okRelatedKrPopup.setEmptyView(inflate)
            okRelatedKrPopup.setAdapter(adapter)
            adapter.setChildClickListener(object : Related2KrPopupAdapter.OnExpandChildClickLister {
                override fun onChildClick(
                    groupPosi: Int,
                    childPosi: Int
                ) {
                    // groupPosi indexes relatedKrList directly, because setdata hands that same
                    // list to the adapter.
                    selectedKr = adapter.selectedKR!!
                    relatedKrItem = relatedKrList[groupPosi]
                    relatedKrItem.cycleId = cycleId
                    selePosi = childPosi
                    setSelectedKrInfo()
                }
            })
            // Consume group clicks so groups stay expanded
            okRelatedKrPopup.setOnGroupClickListener { _, _, _, _ -> true }
        }

        // When a title was passed through setSelectedKrId, the summary is shown at once from those
        // values, before the list loads.
        if (!TextUtils.isEmpty(objTitle)) {
            initSelectedKrInfo()
        }
    }

    private fun initProjectView() {
        binding?.apply {
            // Toggles the project indicator that the complete handler reads.
            llRelatedProject.setOnClickListener {
                if (ivSelected.visibility == View.VISIBLE) {
                    ivSelected.visibility = View.INVISIBLE
                } else {
                    ivSelected.visibility = View.VISIBLE
                }
            }

            rvProjects.adapter = projectAdapter
            projectAdapter.setEmptyView(R.layout.data_null_layout_custom)
            projectAdapter.setOnItemClickListener { _, _, _ ->
                projectModel = projectAdapter.selectedModel!!
                setSelectedProjectInfo()
            }

            // The page number is raised before the request, and recommendProjectList lowers it
            // again if the request fails.
            smartLayout.setOnLoadMoreListener {
                ++pageNum
                recommendProjectList()
            }
        }
    }

    /**
     * selePosi is still 0 at this point, so the label reads KR1 until setdata finds keyId and
     * rewrites it with the real index.
     */
    private fun initSelectedKrInfo() {
        binding?.apply {
            llSelectedCycle.visibility = View.VISIBLE
            ifvHeadImg.load(headUrl)
            relatedKrSelectObjTitle.text = AtTextTransUtils.matcher(objTitle ?: "")
            tvKrChooseIndex.text = "KR" + (selePosi + 1)
            relatedKrSelectKrTitle.text = AtTextTransUtils.matcher(krTitle ?: "")
            relatedKrSelectTypeImg.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the summary from the chosen objective and KR; the avatar is loaded only when one is
     * present.
     */
    private fun setSelectedKrInfo() {
        binding?.apply {
            llSelectedCycle.visibility = View.VISIBLE
            relatedKrItem.userAvatar?.let {
                ifvHeadImg.load(it)
            }
            relatedKrSelectObjTitle.text = AtTextTransUtils.matcher(relatedKrItem.content)
            tvKrChooseIndex.text = "KR" + (selePosi + 1)
            relatedKrSelectKrTitle.text = AtTextTransUtils.matcher(selectedKr.title)
            relatedKrSelectTypeImg.visibility = View.VISIBLE
        }
    }

    /**
     * Page 1 replaces projectList, and later pages append to it and close the load-more spinner. A
     * failed first page changes nothing, while a failed later page rolls pageNum back and reports
     * the load as failed.
     */
    fun recommendProjectList() {
        coroutine?.launch {
            val baseResponse = httpManager.service.recommendProjectList(pageNum.toString(), "20")
            if (baseResponse.isSuccess()) {
                if (pageNum == 1) {
                    projectList.clear()
                } else {
                    binding?.smartLayout?.finishLoadMore()
                }

                val projectListModel: ProjectListModel? =
                    baseResponse.data
                projectListModel?.let { projectListModel.rows?.let { projectList.addAll(it) } }

                setProjectData()
            } else if (pageNum > 1) {
                pageNum--
                binding?.smartLayout?.finishLoadMore(false)
            }
        }
    }

    /**
     * Rescans the whole accumulated list after each page, so the project matching projectId is
     * selected and shown once it arrives.
     */
    private fun setProjectData() {
        projectAdapter.setList(projectList)
        for (item in projectList) {
            if (item.id == projectId) {
                projectModel = item
                projectAdapter.selectedModel = projectModel
                projectAdapter.notifyDataSetChanged()
                setSelectedProjectInfo()
            }
        }
        // A full page means more may follow
        if (projectList.size == pageNum * 20) {
            // For example, after page 2 a list of 40 rows gives 40 == 2 * 20, so load-more stays
            // on; 35 rows would switch it off.
            binding?.smartLayout?.setEnableLoadMore(true)
        } else {
            binding?.smartLayout?.setEnableLoadMore(false)
        }
    }

    /**
     * The colour string goes through Color.parseColor as the logo background, and the logo image
     * is then drawn over it with a placeholder.
     */
    private fun setSelectedProjectInfo() {
        binding?.apply {
            llSelectedProject.visibility = View.VISIBLE
            projectModel.name?.let { tvProjectName?.text = AtTextTransUtils.matcher(it) }
            projectModel.colour?.let {
                ivLogo.setBackgroundColor(Color.parseColor(it))
            }
            projectModel.logo?.let {

                Glide.with(this@Related2KrDialog).load(it)
                    .placeholder(R.drawable.model_load_fail)
                    .into(ivLogo)
            }
            ivSelected.visibility = View.VISIBLE
        }
    }

    /**
     * Only the first RelatedOrk in the response is used. A missing or empty objective list gives
     * the adapter the cleared list and skips setdata, while null data leaves the previous list in
     * place.
     */
    private fun getRelatedInfo(cycleId: String) {
        coroutine?.launch {
            if (cycleId.isEmpty()) {
                return@launch
            }
            val baseResponse = httpManager.service.getRelatedKrList2(cycleId, null)
            if (baseResponse.isSuccess()) {
                val data: MutableList<RelatedOrk>? =
                    baseResponse.data as MutableList<RelatedOrk>?
                if (data != null) {
                    relatedKrList.clear()

                    if (data.getOrNull(0)?.objectivesExpandDtoList == null
                        || data.getOrNull(0)?.objectivesExpandDtoList?.isEmpty() == true
                    ) {
                        adapter.setData(relatedKrList)
                        return@launch
                    }

                    data.getOrNull(0)?.objectivesExpandDtoList?.let { relatedKrList.addAll(it) }
                    setdata()
                }
            }
        }
    }


    /**
     * Expands every group so KRs are visible without tapping, since group clicks are consumed. If
     * keyId matches a KR, that KR and its objective become the selection and the adapter is told
     * to highlight it.
     */
    private fun setdata() {
        adapter.setData(relatedKrList)
        for (i in relatedKrList.indices) {
            binding?.okRelatedKrPopup?.expandGroup(i, true)
            // With no keyId there is nothing to preselect, but the group above is still expanded.
            if (keyId.isEmpty()) {
                continue
            }
            if (relatedKrList[i]?.keyresultsList?.isNotEmpty() == true) {
                for ((index, k) in relatedKrList[i].keyresultsList.withIndex()) {
                    if (TextUtils.equals(keyId, k.id)) {
                        relatedKrItem = relatedKrList[i]
                        relatedKrItem.cycleId = cycleId
                        selectedKr = k
                        selePosi = index
                        adapter.selectedKR = selectedKr
                        adapter.notifyDataSetChanged()
                        setSelectedKrInfo()
                    }
                }
            }
        }
        // Returns to the top after expanding, because the list may have moved while groups opened.
        binding?.okRelatedKrPopup?.scrollTo(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Pins the dialog to the bottom at 90% of the device height; for example, a 2000 px tall
        // screen gives 1800 px.
        setDialogBottom()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            DeviceUtil.getDeviceHeight(activity) * 9 / 10
        )
    }

    /**
     * Call before showing: this opens the KR tab, clears any project id, and supplies the values
     * initSelectedKrInfo displays before the list loads.
     */
    fun setSelectedKrId(krId: String, objTitle: String?, krTitle: String?, headUrl: String?) {
        this.keyId = krId
        this.objTitle = objTitle
        this.krTitle = krTitle
        this.headUrl = headUrl
        this.projectId = ""

        isProject = false
    }

    /**
     * The krId parameter carries the project id. This opens the project tab and clears keyId so
     * setdata preselects nothing.
     */
    fun setSelectedProjectId(krId: String) {
        this.projectId = krId
        this.keyId = ""

        isProject = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later coroutine results reach the views only through binding?., so they are skipped once
        // the view is gone.
        binding = null
    }
}
