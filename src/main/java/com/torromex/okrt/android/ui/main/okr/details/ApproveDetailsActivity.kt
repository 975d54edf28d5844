/*
 * Shows one approval process for an OKR target, named by the "targetId" intent extra, and lets the
 * current user act on it. onCreate wires the click handlers and LiveData observers, then asks
 * OkrVm for the approval details and the first comment page. Each details response is stored in
 * approveDetailsModel and rendered by initData, which sets the status badge and shows or hides
 * each action by comparing the sponsor and appointed-approver IDs with myId. The action handlers
 * build request models from that stored model and the suggestion text, and a modify-success event
 * fetches the details again. Two tabs share one RecyclerView by swapping its adapter between
 * process records and comments.
 */
package com.torromex.okrt.android.ui.main.okr.details

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityApproveDetailsBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.ApproveDetailsModel
import com.torromex.okrt.android.pojo.ApproveProcessRequestModel
import com.torromex.okrt.android.pojo.ApproveUrgeRequestModel
import com.torromex.okrt.android.pojo.ObjCommentItem
import com.torromex.okrt.android.pojo.SubmitApproveModel
import com.torromex.okrt.android.ui.adapter.DetailCommentAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.main.okr.adapter.ApproveProgressAdapter
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.OkrLogger
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson
import com.wellerel.kdtablayout.KDTabAdapter
import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator
import com.wellerel.kdtablayout.widget.indicator.KDRecIndicator
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab

/**
 * Needs "targetId" in its intent; "targetInfo" is optional and only sets the header text.
 */
class ApproveDetailsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or observer touches a view; reading it earlier
     * throws.
     */
    private lateinit var binding: ActivityApproveDetailsBinding

    /**
     * Scoped to this activity, so its LiveData outlives rotation and every observer below attaches
     * to the same instance.
     */
    val okrVm by lazy {
        ViewModelProvider(this).get(
            OkrVm::class.java
        )
    }

    /**
     * Lists processRecordArray; initData also pushes the current status and whether this user is
     * the approver into it, and its urge button is handled in initClick.
     */
    val dynamicAdapter by lazy { ApproveProgressAdapter() }

    /**
     * Only attached to the RecyclerView while the second tab is selected.
     */
    val commentAdapter by lazy { DetailCommentAdapter() }

    /**
     * Comments gathered across pages; cleared only when a page-1 response arrives, and its size
     * decides whether load-more is offered.
     */
    val commentList: MutableList<ObjCommentItem> = mutableListOf()

    /**
     * Null until the first details response and again after pull-to-refresh; the action handlers
     * read it with safe calls, so a click in that window sends null ids and action fields.
     */
    private var approveDetailsModel: ApproveDetailsModel? = null

    /**
     * Computed once when the activity is constructed; if the user or id is missing, Kotlin's
     * toString on null gives the text "null", which is then compared with the sponsor and approver
     * ids.
     */
    var myId: String = MyApplication.getInstance().userPojo?.userInfo?.id.toString()

    /**
     * Tab titles; index 0 is the process list and index 1 the comments, and the size is the tab
     * count.
     */
    val data = listOf("审批流程", "动态")

    /**
     * Stays empty when the extra is absent, which makes onCreate close the screen.
     */
    var objId = ""

    var objContent = ""

    /**
     * The comment observer clears the list only when this is 1; refresh resets it to 1.
     */
    var pageNum = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityApproveDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Extras are read before the header text is set so that AtTextTransUtils.matcher formats
        // the passed content.
        intent.getStringExtra("targetInfo")?.let {
            objContent = it
        }
        intent?.getStringExtra("targetId")?.let {
            objId = it
        }
        // Tab 0 is the default, so the process adapter is attached first.
        binding.detailsRecycNews.adapter = dynamicAdapter
        binding.tvObjContent.text = AtTextTransUtils.matcher(objContent)
        // Handlers and observers are registered before the requests below are issued.
        initClick()
        initObserver()
        // No request can be built without a target id, so the screen toasts, closes, and returns
        // before calling OkrVm.
        if (TextUtils.isEmpty(objId)) {
            showToast("数据异常")
            finish()
            return
        }
        // Details and comments load in parallel; responses arrive through the observers in
        // initObserver.
        okrVm.getApprovalDetails(objId)
        okrVm.getObjCommentList(objId, pageNum, 1)
    }

    private fun initObserver() {

        // Loading and error states go to the shared ApiState handler rather than being handled
        // here.
        okrVm.state.observe(this) { state ->
            ApiState.handleDefaultState(this@ApproveDetailsActivity, state)
        }

        // Every details emission replaces the stored model and redraws the header, the buttons and
        // the process list.
        okrVm.approveDetailsModel.observe(this) {
            approveDetailsModel = it
            initData()
        }

        okrVm.approveUrgeSucc.observe(this) {
            showToast("催办成功")
        }

        // A modify-success event re-fetches the details so the badge and buttons reflect the new
        // status.
        okrVm.approveModifySucc.observe(this) {
            okrVm.getApprovalDetails(objId)
        }

        // A page-1 response replaces the list and ends the refresh spinner; any other page appends
        // and ends load-more. Null rows add nothing, but the adapter is still refreshed.
        okrVm.objCommentModel.observe(this) {
            if (pageNum == 1) {
                commentList.clear()
                binding.mainOkrSrlcontrol.finishRefresh()
            } else {
                binding.mainOkrSrlcontrol.finishLoadMore()
            }
            it.rows?.let { t -> commentList.addAll(t) }
            commentAdapter.setList(commentList)
        }
    }

    /**
     * 刷新数据
     */
    private fun initData() {
        // Guard for the window after a refresh, when the model has been cleared.
        if (approveDetailsModel == null) return
        approveDetailsModel?.processDynamic?.let {
            // For actionContent "A(B)" this shows "A", and action 2 shows "B" below it; without
            // parentheses both calls return the whole text.
            binding.tvApproveType.text = it.actionContent?.substringBefore("(")
            // Name falls back to the placeholder text; every "审批" is removed from the role, and a
            // null role leaves the full-width parentheses empty.
            binding.tvApprovePerson.text =
                (it.appointUserName ?: "暂无") + "（" + (it.appointRole?.replace("审批", "") ?: "") + "）"
            binding.ifvHeadImg.load(it.sponsorUserAvatar)
            binding.tvApproveTime.text = it.sponsorDate
            when (it.action) {
                2 -> {
                    binding.tvApproveTypeContent.text =
                        it.actionContent?.substringAfter("(")?.substringBefore(")")
                    binding.tvApproveTypeContent.visible()
                }
                else -> {
                    binding.tvApproveTypeContent.gone()
                }
            }
        }
        // Statuses 0 to 4 each set the badge text, text and stroke color, icon and header
        // background; any other value, including null, leaves the previous look in place.
        approveDetailsModel?.process?.let {
            val status = it.approvalStatus
            when (status) {
                0 -> {
                    binding.tvApproveStatus.text = "待提交审批"
                    binding.tvApproveStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_0077ff
                        )
                    )
                    TextUtil.dynamicSetStrokeColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_0077ff
                        ), binding.tvApproveStatus
                    )
                    binding.ivIcon.setImageResource(R.drawable.iv_warning)
                    binding.clInfo.setBackgroundResource(R.drawable.shape_bg_top_round_ffffff_fff3df_16)
                }
                1 -> {
                    binding.tvApproveStatus.text = "审批中"
                    binding.tvApproveStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_ff9900
                        )
                    )
                    TextUtil.dynamicSetStrokeColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_ff9900
                        ), binding.tvApproveStatus
                    )
                    binding.ivIcon.setImageResource(R.drawable.iv_warning)
                    binding.clInfo.setBackgroundResource(R.drawable.shape_bg_top_round_ffffff_fff3df_16)
                }
                2 -> {
                    binding.tvApproveStatus.text = "未通过审批"
                    binding.tvApproveStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_f3592e
                        )
                    )
                    TextUtil.dynamicSetStrokeColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_f3592e
                        ), binding.tvApproveStatus
                    )
                    binding.ivIcon.setImageResource(R.drawable.iv_refuse)
                    binding.clInfo.setBackgroundResource(R.drawable.shape_bg_top_round_ffffff_ffece5_16)
                }
                3 -> {
                    binding.tvApproveStatus.text = "审批通过"
                    binding.tvApproveStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_40c860
                        )
                    )
                    TextUtil.dynamicSetStrokeColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_40c860
                        ), binding.tvApproveStatus
                    )
                    binding.ivIcon.setImageResource(R.drawable.iv_passed)
                    binding.clInfo.setBackgroundResource(R.drawable.shape_bg_top_round_ffffff_e3fbe6_16)
                }
                4 -> {
                    binding.tvApproveStatus.text = "已撤回"
                    binding.tvApproveStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_9fa1ad
                        )
                    )
                    TextUtil.dynamicSetStrokeColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_9fa1ad
                        ), binding.tvApproveStatus
                    )
                    binding.ivIcon.setImageResource(R.drawable.iv_warning)
                    binding.clInfo.setBackgroundResource(R.drawable.shape_bg_top_round_ffffff_fff3df_16)
                }
            }
            // Only the sponsor can submit (status 0) or withdraw (status 1), and the appointed
            // approver sees reject and pass at any status; all of them sit in llBottomButtons, so
            // they are hidden at statuses 2 to 4.
            binding.tvCommitApprove.show(
                status == 0 && it.sponsorUserId == myId
            )
            binding.tvCancelApprove.show(
                status == 1 && it.sponsorUserId == myId
            )
            binding.tvRefuse.show(
                it.appointUserId == myId
            )
            binding.tvPassApprove.show(
                it.appointUserId == myId
            )
            binding.tvApproveHint.show(
                it.appointUserId == myId && status == 1
            )
            // Same condition as llSuggest below: the text can be edited only by the sponsor before
            // submission or by the approver while pending.
            binding.etApproveSuggest.isEnabled =
                (status == 0 && it.sponsorUserId == myId) || (status == 1 && it.appointUserId == myId)
            binding.llBottomButtons.show(
                status == null || status !in (2..4)
            )
            binding.llSuggest.show(
                (status == 1 && it.appointUserId == myId) || (status == 0 && it.sponsorUserId == myId)
            )
            // A null status reaches the adapter as 0.
            dynamicAdapter.status = status ?: 0
            dynamicAdapter.appointUser = it.appointUserId == myId
        }
        // The process list is refreshed even when process is null, and the records are logged as
        // JSON.
        dynamicAdapter.setList(approveDetailsModel?.processRecordArray)
        val gson = Gson()
        OkrLogger.e(gson.toJson(approveDetailsModel?.processRecordArray))
    }

    private fun initClick() {
        binding.ivFinish.setOnClickListener { finish() }
        // approvePower is true only when this user is the appointed approver; it is false while
        // the model is null.
        binding.tvGoDetails.setOnClickListener {
            val intent = Intent(this, OKRDetailsActivity::class.java)
            intent.putExtra("targetId", objId)
            intent.putExtra(
                "approvePower",
                approveDetailsModel?.process?.appointUserId == myId
            )
            startActivity(intent)
        }
        // Refresh clears the model and hides the buttons until the new details arrive, resets to
        // page 1, and returns to tab 0, where load-more is off.
        binding.mainOkrSrlcontrol.setOnRefreshListener {
            approveDetailsModel = null
            binding.llBottomButtons.gone()
            pageNum = 1
            binding.rvTabs.setCurrentItem(0, true)
            binding.detailsRecycNews.adapter = dynamicAdapter
            binding.mainOkrSrlcontrol.setEnableLoadMore(false)
            okrVm.getApprovalDetails(objId)
            okrVm.getObjCommentList(objId, pageNum, 1)
        }
        // submitterType 1 marks a submission; the action type is copied from processDynamic, and
        // the remark is the trimmed suggestion text, which may be empty.
        binding.tvCommitApprove.setOnClickListener {
            val approveInfoModel = SubmitApproveModel()
            approveInfoModel.businessId = objId
            approveInfoModel.businessActionType = approveDetailsModel?.processDynamic?.action
            approveInfoModel.appointRemark = binding.etApproveSuggest.text.toString().trim()
            approveInfoModel.submitterType = 1
            okrVm.commitApproveInfo(approveInfoModel)
        }
        // Withdrawal needs confirmation; the request is built inside the callback, so it reads the
        // suggestion text at confirm time and sends submitterType 2.
        binding.tvCancelApprove.setOnClickListener {
            val dialog = MeetingSkipOverDialog.newInstance("是否撤回审批？", "撤回后可修改OKR内容后再次提交审批", )
            dialog.sureCallback = {
                val approveInfoModel = SubmitApproveModel()
                approveInfoModel.businessId = objId
                approveInfoModel.businessActionType = approveDetailsModel?.processDynamic?.action
                approveInfoModel.appointRemark = binding.etApproveSuggest.text.toString().trim()
                approveInfoModel.submitterType = 2
                okrVm.commitApproveInfo(approveInfoModel)
            }
            dialog.show(supportFragmentManager)
        }
        // A rejection needs a non-blank reason; blank text stops with a toast and sends nothing.
        binding.tvRefuse.setOnClickListener {
            val remarks = binding.etApproveSuggest.text.toString().trim()
            if (remarks.isNullOrBlank()) {
                showToast("如要驳回，请描述审批意见")
                return@setOnClickListener
            }
            val approveProcessRequestModel = ApproveProcessRequestModel()
            approveProcessRequestModel.spNo = approveDetailsModel?.process?.spNo
            approveProcessRequestModel.businessId = objId
            approveProcessRequestModel.businessType = "1"
            approveProcessRequestModel.content = remarks
            approveProcessRequestModel.operationContent = "驳回审批"
            // operationStatus 2 rejects, and the pass handler sends 3; both use businessType "1"
            // and the process's spNo.
            approveProcessRequestModel.operationStatus = 2
            okrVm.approveProcess(approveProcessRequestModel)
        }
        binding.tvPassApprove.setOnClickListener {
            // When the action is 3, passing asks for confirmation first, because the dialog text
            // says it deletes the other user's OKR; any other action is passed at once with the
            // same request fields.
            if (approveDetailsModel?.processDynamic?.action == 3) { //删除
                val dialog = MeetingSkipOverDialog.newInstance("是否通过审批？", "通过审批后将删除对方的OKR")
                dialog.sureCallback = {
                    val approveProcessRequestModel = ApproveProcessRequestModel()
                    approveProcessRequestModel.spNo = approveDetailsModel?.process?.spNo
                    approveProcessRequestModel.businessId = objId
                    approveProcessRequestModel.businessType = "1"
                    approveProcessRequestModel.content =
                        binding.etApproveSuggest.text.toString().trim()
                    approveProcessRequestModel.operationContent = "通过审批"
                    approveProcessRequestModel.operationStatus = 3
                    okrVm.approveProcess(approveProcessRequestModel)
                }
                dialog.show(supportFragmentManager)
            } else {
                val approveProcessRequestModel = ApproveProcessRequestModel()
                approveProcessRequestModel.spNo = approveDetailsModel?.process?.spNo
                approveProcessRequestModel.businessId = objId
                approveProcessRequestModel.businessType = "1"
                approveProcessRequestModel.content = binding.etApproveSuggest.text.toString().trim()
                approveProcessRequestModel.operationContent = "通过审批"
                approveProcessRequestModel.operationStatus = 3
                okrVm.approveProcess(approveProcessRequestModel)
            }
        }
        // Only the urge child view sends a request; it targets the current process's approver,
        // number and id, not the clicked row.
        dynamicAdapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.tv_approve_urge) {
                val approveUrgeRequestModel = ApproveUrgeRequestModel()
                approveUrgeRequestModel.businessId = objId
                approveUrgeRequestModel.appointUserId = approveDetailsModel?.process?.appointUserId
                approveUrgeRequestModel.approvalProcessNumber = approveDetailsModel?.process?.spNo
                approveUrgeRequestModel.approvalProcessId = approveDetailsModel?.process?.id
                okrVm.urgeApprove(approveUrgeRequestModel)
            }
        }
        // Tab clicks swap adapters themselves instead of paging, then move the indicator.
        binding.rvTabs.setContentAdapter(object : KDTabAdapter() {
            override fun createTab(position: Int): KDTab {
                val tab = KDColorMorphingTextTab(this@ApproveDetailsActivity, data[position])
                tab.setHorizontalPadding(12f)
                tab.setSelectedTextColor(
                    ContextCompat.getColor(
                        this@ApproveDetailsActivity,
                        R.color.color_0f1331
                    )
                )
                tab.setNormalTextColor(
                    ContextCompat.getColor(
                        this@ApproveDetailsActivity,
                        R.color.color_6f7183
                    )
                )
                tab.setSelectedTextSize(16f)
                tab.setNormalTextSize(14f)
                tab.setSelectedBold(true)
                tab.setOnClickListener {
                    if (position == 0) {
                        binding.detailsRecycNews.adapter = dynamicAdapter
                        binding.mainOkrSrlcontrol.setEnableLoadMore(false)
                    } else {
                        binding.detailsRecycNews.adapter = commentAdapter
                        // Load-more is offered only when the list fills whole pages of 20: on page
                        // 1, 20 comments enable it and 13 do not.
                        binding.mainOkrSrlcontrol.setEnableLoadMore(commentList.size == pageNum * 20)
                    }
                    binding.rvTabs.setCurrentItem(position, true)
                }
                return tab
            }

            // A 24-wide, 3-high rounded bar in the accent color, accelerating at one end of the
            // move and decelerating at the other.
            override fun createIndicator(): KDTabIndicator {
                val indicator = KDRecIndicator(binding.rvTabs)
                indicator.setIndicatorHeight(3f)
                indicator.setColor(
                    ContextCompat.getColor(
                        this@ApproveDetailsActivity,
                        R.color.color_0077ff
                    )
                )
                indicator.setCornerRadius(1.5f)
                indicator.setMarginBottom(6f)
                indicator.setMode(1)
                indicator.setIndicatorWidth(24f)
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2f))
                return indicator
            }

            // Tab count follows the titles list, so createTab's positions always index into it.
            override fun getTabCount(): Int {
                return data.size
            }
        })
    }
}
