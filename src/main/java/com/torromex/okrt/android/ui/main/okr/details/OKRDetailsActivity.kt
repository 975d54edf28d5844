/*
 * Shows one objective with its key results, alignments, attachments and paged comments, and lets
 * the owner or an approver edit them. onCreate reads the ids from the launching intent, registers
 * the observers and asks OkrVm for the objective, by target id or else by KR id. Each detailsPojo
 * emission stores the objective in pojo, rebuilds the screen through initData and reloads comment
 * page 1. Edits go through dialogs or child activities; their success observers or results either
 * re-request the details or send a "home_okr" broadcast, and some do both. Handlers that read pojo
 * rely on the first details response having arrived.
 */
package com.torromex.okrt.android.ui.main.okr.details

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityOkrDetailsBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.ChargeUser
import com.torromex.okrt.android.pojo.ContactsPojo
import com.torromex.okrt.android.pojo.FatherAlignedModel
import com.torromex.okrt.android.pojo.MaiDianIsLike
import com.torromex.okrt.android.pojo.ObjCommentItem
import com.torromex.okrt.android.pojo.ObjCommentModel
import com.torromex.okrt.android.pojo.SatisfactionDicModel
import com.torromex.okrt.android.pojo.TargetAddSeeLocal
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.adapter.DetailCommentAdapter
import com.torromex.okrt.android.ui.adapter.MainObjChildAlignAdapter
import com.torromex.okrt.android.ui.adapter.MainObjFatherAlignAdapter
import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.AddModifyKrTitleDialog
import com.torromex.okrt.android.ui.dialog.CommentReplyDeleteDialog
import com.torromex.okrt.android.ui.dialog.CopyResultDialog
import com.torromex.okrt.android.ui.dialog.CustomSatisfactionDialog
import com.torromex.okrt.android.ui.dialog.ModifyConfidentDialog
import com.torromex.okrt.android.ui.dialog.ModifyWeightDialog
import com.torromex.okrt.android.ui.dialog.ObjCommentListDialog
import com.torromex.okrt.android.ui.dialog.OkrAlignedDialog
import com.torromex.okrt.android.ui.dialog.OkrCommentDialog
import com.torromex.okrt.android.ui.dialog.OkrModifyBelongDialog
import com.torromex.okrt.android.ui.dialog.UpdateAlignObjDialog
import com.torromex.okrt.android.ui.dialog.UpdateObjTitleDialog
import com.torromex.okrt.android.ui.main.AlignMy.AlignMyActivity
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.ui.main.fragment.DialogWhoSeeMe
import com.torromex.okrt.android.ui.main.okr.KrDetailsActivity
import com.torromex.okrt.android.ui.main.okr.OkrIntelligentProgressActivity
import com.torromex.okrt.android.ui.main.okr.OkrSharerActivity
import com.torromex.okrt.android.ui.main.okr.dialog.OkrMenuDialog
import com.torromex.okrt.android.ui.main.okr.dialog.OkrScoreDialog
import com.torromex.okrt.android.ui.main.workbench.adapter.WbFollowKrAdapter
import com.torromex.okrt.android.ui.vm.MainVm
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.BitmapUtil
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.OkrLogger
import com.torromex.okrt.android.util.OkrSuggestRegistUtil
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.ess.filepicker.model.EssFile
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 * The activity is the click listener for every view wired in initClick, and onClick dispatches on
 * the view id.
 */
@SuppressLint("NonConstantResourceId")
class OKRDetailsActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Action of the broadcast this screen listens for; any broadcast carrying it makes the
         * receiver re-request details for the current targetId.
         */
        const val DETAIL_REFRESH = "detail_refresh"
    }

    private lateinit var binding: ActivityOkrDetailsBinding
    /**
     * Activity-scoped view model that carries nearly all details, comment and edit traffic for
     * this screen.
     */
    val okrVm by lazy { ViewModelProvider(this)[OkrVm::class.java] }
    /**
     * Used here only to post the see-record in onCreate.
     */
    val mainVm by lazy { ViewModelProvider(this)[MainVm::class.java] }
    /**
     * One adapter instance reused across rebuilds; initDataKR reattaches it and replaces its list
     * on each details load.
     */
    val krAdapter by lazy { WbFollowKrAdapter() }
    val commentAdapter by lazy { DetailCommentAdapter() }
    /**
     * Attached to alignedInfoList in onCreate and filled by initData with one row per distinct
     * father charge user, when there is more than one alignment.
     */
    val fatherAlignAdapter = MainObjFatherAlignAdapter()
    /**
     * Filled from the krUnits observer and copied into each AddModifyKrTitleDialog when it opens.
     */
    val stringUnit: MutableList<String> = ArrayList()
    /**
     * Assigned by the detailsPojo observer and by a request-51 result that returns data.
     */
    lateinit var pojo: TargetPojo
    /**
     * Starts as the intent value, then is overwritten with the returned objective id on every
     * details load, so a screen opened by krId uses the objective id afterwards.
     */
    lateinit var targetId: String
    lateinit var chargeUserId: String
    /**
     * Holds the comment rows gathered across pages; responses only append to or clear its rows,
     * never replace it.
     */
    var commentPojo: ObjCommentModel? = ObjCommentModel()
    lateinit var myId: String
    var list: List<ContactsPojo>? = ArrayList()
    /**
     * Read from the intent; grants the same edit paths as ownership even when the viewer is not
     * the charge user.
     */
    var approvePower = false
    /**
     * Recomputed in initData as "the objective's charge user is me"; it decides ownership checks
     * in the click handlers.
     */
    var canModify = false
    /**
     * Either 0 or 2, derived in the detailsPojo observer and sent with every comment list request.
     */
    private var commentType = 0
    /**
     * One-based comment page; reset to 1 whenever details or comments are reloaded from the start.
     */
    var pageNum = 1
    private val selectedFiles = ArrayList<EssFile>()
    private val fileAdapter by lazy { SelectedFileAdapter() }
    /**
     * Set when a top-level comment of type 3 is tapped, and passed to OkrCommentDialog as the item
     * being replied to.
     */
    var selectedCommentItem: ObjCommentItem? = null

    /**
     * Attachment last chosen for preview; the previewUrl observer fills in its URL and hands it to
     * WebActivity.
     */
    private var selectedAnnex: AnnexInfoModel? = null
    val companyId: String by lazy { MyApplication.getInstance().userPojo?.userInfo?.companyId ?: "" }
    /**
     * Write-rule ids read once at construction from the third and fourth entries of objRuleModels,
     * taking the first rule info of each; both stay null when a list is too short. initData checks
     * them against the ignore list when deciding the underline.
     */
    val objR2 = MyApplication.objRuleModels?.getOrNull(2)?.writeRuleInfoList?.getOrNull(0)?.writeRuleId
    val objR3 = MyApplication.objRuleModels?.getOrNull(3)?.writeRuleInfoList?.getOrNull(0)?.writeRuleId


    /**
     * Order matters: the binding must exist before any view is touched, and the observers, comment
     * adapter and click wiring are set up before the first details request is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityOkrDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Gives the comment list a layout manager that does not scroll by itself, so the outer
        // refresh layout does the scrolling.
        mRecyclerSlideConflict(binding.detailsRecycNews)
        targetId = intent.getStringExtra("targetId") ?: ""
        chargeUserId = intent.getStringExtra("chargeUserId") ?: ""
        approvePower = intent.getBooleanExtra("approvePower", false)
        val krId = intent.getStringExtra("krId") ?: ""
        // Falls back from the in-memory user to the shared-preferences user; when both ids are
        // missing, toString yields the text "null".
        myId =
            MyApplication.getInstance()?.userPojo?.userInfo?.id
                ?: OkrCommonSp.commonSp.userPojo?.userInfo?.id.toString()
        // A see-record is posted only when the viewer differs from the chargeUserId passed in the
        // intent, not the one returned later in the details.
        if (myId != chargeUserId) mainVm.addTargetSeeRecord(
            TargetAddSeeLocal(
                MyApplication.getInstance()?.two?.id ?: "",
                targetId
            )
        )
        // Attached once here; initData only replaces this adapter's list.
        binding.alignedInfoList.adapter = fatherAlignAdapter
        smartRefresh()
        initComment()
        initObserver()
        initClick()
        okrVm.getKrUnit()
        MaiDianUtil.sendTrackData(11, "")
        //注册广播
        val filter = IntentFilter()
        with(filter) { addAction(DETAIL_REFRESH) }
        registerReceiver(receiver, filter)
        // A target id takes precedence over a KR id; with neither the screen closes before any
        // request is sent.
        when {
            targetId.isEmpty() && krId.isEmpty() -> finish()
            targetId.isNotEmpty() -> okrVm.getObjDetails(targetId)
            else -> okrVm.getObjDetailsByKrId(krId)
        }

        // Child clicks inside a KR row; every branch indexes pojo.keyresultsList by the adapter
        // position, so the adapter list and pojo must match.
        krAdapter.setOnItemChildClickListener { _, view, position ->
            when (view!!.id) {
                // The owner always opens KR details. Others are stopped when the objective's
                // isVisible is 1, or else when that KR's isVisible is 1; for example a non-owner
                // with objective isVisible 0 and KR isVisible 0 still gets the KR screen.
                R.id.details_con_pk1, R.id.kr_task -> {
                    if (canModify) {
                        updateKrProgress(position)
                    } else {
                        if (pojo.isVisible == (1).toInt()) {
                            showToast("您无权查看")
                        } else {
                            if (pojo.keyresultsList?.get(position)?.isVisible == 1)
                                showToast("您无权查看")
                            else {
                                updateKrProgress(position)
                            }
                        }

                    }

                }
                // Editing needs ownership without a pending approval, or approvePower. Otherwise
                // the approval message wins whenever canChange is false, even for a non-owner;
                // only a non-owner with canChange true sees the no-permission message.
                R.id.details_kr_content, R.id.details_kr_index -> {
                    if ((canModify && canChange) || approvePower) {
                        val keyresult = pojo.keyresultsList[position]
                        val instance = AddModifyKrTitleDialog.getInstance(keyresult, pojo.cycleId)
                        instance.stringUnit.addAll(stringUnit)
                        // The callback gets this activity and the tapped position; cancelling
                        // re-requests the objective.
                        instance.callback = KeyresultUpdateCallback(this, position)
                        instance.cancelCallback = {
                            okrVm.getObjDetails(targetId)
                        }
                        instance.show(supportFragmentManager)
                    } else if (!canChange) {
                        showToast("目标正在审核中，暂时无法修改")
                    } else showToast("您无权修改")
                    // Drops the keyboard opened by the comment field so it does not stay over the
                    // dialog.
                    hideKeyboard(binding.etComment.windowToken)
                }
                R.id.kr_weight -> {
                    if ((canModify && canChange) || approvePower) {
                        // The weight dialog receives the whole KR list serialized, not only the
                        // tapped row.
                        val keyresultsJson = Gson().toJson(pojo.keyresultsList)
                        val instance = ModifyWeightDialog.newInstance(keyresultsJson)
                        instance.callback = UpdateWeightHandler(this)
                        instance.show(supportFragmentManager)
                    } else if (!canChange) {
                        showToast("目标正在审核中，暂时无法修改")
                    } else showToast("您无权修改")
                    hideKeyboard(binding.etComment.windowToken)
                }
            }
        }
    }

    /**
     * Sends the full objective as JSON plus the row position; request code 51 is handled in
     * onActivityResult, which re-reads the objective afterwards.
     */
    private fun updateKrProgress(position: Int) {
        val intent = Intent(this@OKRDetailsActivity, KrDetailsActivity::class.java)
        intent.putExtra("targetId", targetId)
        intent.putExtra("canModify", canModify)
        intent.putExtra("data", Gson().toJson(pojo))
        intent.putExtra("position", position)
        startActivityForResult(intent, 51)
    }

    private fun initObserver() {
        // Acts only when an attachment was chosen; the URL is written into selectedAnnex and the
        // whole model goes to WebActivity as JSON.
        okrVm.previewUrl.observe(this) {
            if (null == selectedAnnex) return@observe
            val intent = Intent(this, WebActivity::class.java)
            selectedAnnex?.previewUrl = it
            val json = Gson().toJson(selectedAnnex)
            intent.putExtra("model", json)
            startActivity(intent)
        }

        // Status 62001 shows a toast and closes the screen; every other status goes to the shared
        // default handling.
        okrVm.state.observe(this) {
            when (it.status) {
                62001 -> {
                    showToast("目标已被删除")
                    finish()
                }
                else -> {
                    ApiState.handleDefaultState(this, it)
                }
            }

        }
        // Re-requests by pojo.id, which assumes the details were loaded before approval succeeded.
        okrVm.approveModifySucc.observe(this) {
            okrVm.getObjDetails(pojo.id)
        }
        // Care state and icon are flipped locally without a refetch; the okr_follow click reads
        // careState to choose care or uncare, so this keeps the toggle consistent.
        okrVm.careSucc.observe(this) {
            pojo.careState = 1
            binding.okrFollow.setImageResource(R.drawable.follow)
        }

        okrVm.uncareSucc.observe(this) {
            pojo.careState = 0
            binding.okrFollow.setImageResource(R.drawable.unfollow)
        }
        // Central refresh path: store the objective, log each KR, adopt the returned id, work out
        // commentType, stop the refresh indicator, rebuild the views, then restart comments at
        // page 1.
        okrVm.detailsPojo.observe(this) {
            pojo = it
            it.keyresultsList.forEach { k ->
                OkrLogger.e(Gson().toJson(k))
            }
            targetId = it.id
            // commentType is 0 only when the objective's isVisible is 0 and every KR's isVisible
            // is 0; for example an objective with 0 and KRs with 0 and 1 gives 2, as does any
            // objective whose isVisible is not 0.
            commentType = if (it.isVisible == 0) {
                if (pojo.keyresultsList.filter { it.isVisible != 0 }.isEmpty()) 0 else {
                    2
                }
            } else 2
            // Load-more is finished only when a later page is active and no pull refresh is
            // running; every other case finishes the refresh.
            when {
                pageNum != 1 && !Refresh -> binding.mainOkrSrlcontrol.finishLoadMore()
                else -> binding.mainOkrSrlcontrol.finishRefresh()
            }
            initData()
            // Clearing before the page-1 request keeps the reloaded comments from being appended
            // to the old rows.
            commentPojo?.rows?.clear()
            pageNum = 1
            okrVm.getObjCommentList(targetId, pageNum, commentType)

        }
        // Unit values are kept as strings for the KR title dialog; a null value becomes the text
        // "null".
        okrVm.krUnits.observe(this) {
            stringUnit.clear()
            stringUnit.addAll(it.map { it.value.toString() })
        }
        // Stops the indicator, clears rows on page 1, appends the new rows and then refreshes the
        // adapter and the load-more switch.
        okrVm.objCommentModel.observe(this) {
            srlControl()
            if (pageNum == 1) commentPojo?.rows?.clear()
            it.rows?.let { rows -> commentPojo?.rows?.addAll(rows) }
            setCommentnotifyData()
        }

        // Tells other screens to reload and re-reads this objective.
        okrVm.updateSucc.observe(this) {
            sendBroad2Okr()
            okrVm.getObjDetails(targetId)
        }

        // After a comment is posted, details and comment page 1 are both requested again, and the
        // input field is emptied.
        okrVm.commentSucc.observe(this) {
            sendBroad2Okr()
            okrVm.getObjDetails(targetId)
            pageNum = 1
            okrVm.getObjCommentList(targetId, pageNum, commentType)
            showToast("操作成功")
            commentPojo?.rows?.clear()
            binding.etComment.setText("")
            hideKeyboard(binding.etComment.windowToken)

        }

        // The page reset here precedes the details request, whose observer reloads comments from
        // page 1.
        okrVm.updateFatherAlignSucc.observe(this) {
            sendBroad2Okr()
            showToast("对齐成功")
            pageNum = 1
            okrVm.getObjDetails(targetId)
        }

        // The objective is gone, so the screen closes after notifying other screens.
        okrVm.deleteSucc.observe(this) {
            sendBroad2Okr()
            showToast("删除成功")
            finish()
        }

        // Re-reads the objective so the KR list and swipe menu reflect the removal.
        okrVm.deleteKRSucc.observe(this) {
            okrVm.getObjDetails(targetId)
            sendBroad2Okr()
            showToast("删除成功")
        }

        // These only notify other screens; this screen keeps its current data.
        okrVm.modifySucc.observe(this) {
            sendBroad2Okr()
        }

        okrVm.moveSucc.observe(this) {
            showToast("移动成功")
            sendBroad2Okr()
        }

        // Notifies other screens, then lets the user choose whether to switch to the copy.
        okrVm.copyResult.observe(this) {
            sendBroad2Okr()
            showCopyResultDialog(it)
        }

        // After a transfer the screen closes.
        okrVm.transferSucc.observe(this) {
            showToast("转让成功")
            sendBroad2Okr()
            finish()
        }
    }

    /**
     * Callback type 1 switches this screen to the copy by replacing targetId and fetching its
     * details; any other type leaves the current objective shown.
     */
    private fun showCopyResultDialog(targetPojo: TargetPojo) {
        val instance: CopyResultDialog =
            CopyResultDialog.getInstance()
        instance.callback = { type ->
            if (type == 1) {
                targetId = targetPojo.id
                okrVm.getObjDetails(targetId)
            }
        }
        instance.show(this.supportFragmentManager)
    }

    /**
     * False only while the approval business type is 1, as set in initData; together with
     * canModify it gates title, KR, weight, type, alignment and score edits.
     */
    var canChange = true
    /**
     * Rebuilds every section from pojo. canModify is set first because the add-alignment
     * visibility, the KR swipe menu and the click handlers all read it.
     */
    fun initData() {
        canModify = pojo.chargeUser?.id == myId
        // init父向
        if (pojo.fatherObjectivesAssociationObjectivesList.isEmpty()) {
            binding.flBgTarget.gone()
            // With no alignment, only the owner or an approver sees the controls to add one.
            binding.llFatherAlign.show(myId == pojo.chargeUser?.id || approvePower)
            binding.okrDetailsAddTv.show(myId == pojo.chargeUser?.id || approvePower)
            binding.rlTarget.gone()
            binding.alignedInfoList.gone()
        } else {
            // Single alignment: businessType 1 marks an alignment to one of the father's KRs,
            // shown with a "KR:" prefix; any other type shows the father objective with "O:".
            if (pojo.fatherObjectivesAssociationObjectivesList.size == 1
                && pojo.fatherObjectivesAssociationObjectivesList.getOrNull(0)?.childObjectivesAssociationList?.size == 1
            ) {
                // 对齐O或者KR
                binding.rlTarget.visible()
                binding.flBgTarget.visible()
                binding.alignedInfoList.gone()
                binding.okrDetailsAddTv.gone()
                val childBean =
                    pojo.fatherObjectivesAssociationObjectivesList.getOrNull(0)?.childObjectivesAssociationList?.getOrNull(
                        0
                    )
                //父目标
                binding.okrDetailsItemTitleHeadImg.load(pojo.fatherObjectivesAssociationObjectivesList.getOrNull(0)?.chargeUser?.avatar)
                if (childBean?.businessType == 1) {
                    val target =
                        pojo.fatherObjectivesAssociationObjectivesList.getOrNull(0)?.keyresultsList?.filter { k -> k.id == childBean.businessId }
                            ?.getOrNull(0)
                    target?.title?.let { title ->
                        binding.okrDetailsItemTitleTxtTv.text = "KR:" + AtTextTransUtils.matcher(
                            title,
                            pojo.fatherObjectivesAssociationObjectivesList.filter {
                                it.childObjectivesAssociationList?.any { k -> k.businessType == 1 } == true
                            }.toMutableList()
                        )
                    }
                    // A missing target compares as not 0, so the align icon is then shown.
                    binding.ivBgTargetAlign.show(target?.isVisible != 0)
                    binding.okrTargetPrivate.show((target?.objectivesPower?.lookRulesType ?: 0) != 0)
                } else {
                    val target = pojo.fatherObjectivesAssociationObjectivesList.getOrNull(0)
                    target?.content?.let { content ->
                        binding.okrDetailsItemTitleTxtTv.text = "O:" + AtTextTransUtils.matcher(
                            content,
                            pojo.fatherObjectivesAssociationObjectivesList.filter {
                                it.childObjectivesAssociationList?.any { k -> k.businessType == 0 } == true
                            }.toMutableList()
                        )
                    }
                    binding.ivBgTargetAlign.show(target?.isVisible != 0)
                    binding.okrTargetPrivate.show((target?.objectivesPower?.lookRulesType ?: 0) != 0)
                }
            } else {
                // 对齐别人
                binding.rlTarget.gone()
                binding.flBgTarget.gone()
                binding.okrDetailsAddTv.gone()
                binding.alignedInfoList.visible()
                // Distinct owners come from a set, so grouping depends on ChargeUser equality.
                // Each row sums the association counts of that owner's fathers; for example two
                // fathers with 2 and 1 associations give one row of 3. Every group contains at
                // least the father the owner came from, so reduce never sees an empty list.
                val users = pojo.fatherObjectivesAssociationObjectivesList.map { t -> t.chargeUser }
                val list_user: MutableList<ChargeUser?> = users.toMutableSet().toMutableList()//去重
                val list_fatherAlignedModel: MutableList<FatherAlignedModel> = mutableListOf()
                list_user.forEach { user ->
                    val group =
                        pojo.fatherObjectivesAssociationObjectivesList.filter { it.chargeUser == user }
                    val size = group.map { it.childObjectivesAssociationList?.size ?: 0 }.reduce { a, b -> a + b }
                    list_fatherAlignedModel.add(FatherAlignedModel(user, size))
                }
                fatherAlignAdapter.setList(list_fatherAlignedModel)
            }
        }
        // 目标是否可见
        binding.ivBgTarget.show(pojo.isVisible == null || pojo.isVisible != 0)
        // Values 1 and 200, 2 and 100, 3 and 300 share a label, and anything else gets the
        // personal label. Only the text is set here; colour and the shared variant come from
        // showOkrType.
        when (pojo.labelType) {
            1 -> binding.tvOkrType.text = "部门"
            2 -> binding.tvOkrType.text = "公司"
            3 -> binding.tvOkrType.text = "团队"
            100 -> binding.tvOkrType.text = "公司"
            200 -> binding.tvOkrType.text = "部门"
            300 -> binding.tvOkrType.text = "团队"
            else -> binding.tvOkrType.text = "个人"
        }

        // Rule ids the objective is exempt from; they suppress the underline hints below.
        val ignoreObjectivesRuleMatchDtoList = ArrayList<String>()
        pojo.ignoreObjectivesRuleMatchDtoList?.forEach {
            ignoreObjectivesRuleMatchDtoList.add(it.writeRuleId)
        }

        // Despite its name, this keeps the children aligned to the objective itself (businessType
        // 0), which are passed to the content matcher.
        val keyResultList =
            pojo.childObjectivesAssociationObjectivesList.filter { it.fatherObjectivesAssociationList?.any { k -> k.businessType == 0 } == true }
                .toMutableList()
        pojo.content.let {
            binding.okrDetailsItemContentTv.text =
                AtTextTransUtils.matcher(
                    it,
                    keyResultList
                )
        }
        // Only the owner's view changes the underline. It is added when matchObj returns anything
        // but "-1", else when keyCount is at most 1 (null counts as 0) and objR2 is not ignored,
        // else when keyCount exceeds 5 and objR3 is not ignored; otherwise it is cleared. For
        // example, keyCount 6 with objR3 not ignored is underlined.
        pojo.content.let {
            if (pojo.chargeUserId == myId) {
                if (OkrSuggestRegistUtil.matchObj(it, ignoreObjectivesRuleMatchDtoList) != "-1") {
                    binding.okrDetailsItemContentTv.paintFlags =
                        binding.okrDetailsItemContentTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                } else {
                    if ((pojo.keyCount
                            ?: 0) <= 1 && !ignoreObjectivesRuleMatchDtoList.contains(objR2)
                    ) {
                        binding.okrDetailsItemContentTv.paintFlags =
                            binding.okrDetailsItemContentTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                    } else if ((pojo.keyCount
                            ?: 0) > 5 && !ignoreObjectivesRuleMatchDtoList.contains(objR3)
                    ) {
                        binding.okrDetailsItemContentTv.paintFlags =
                            binding.okrDetailsItemContentTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    } else {
                        binding.okrDetailsItemContentTv.paintFlags =
                            binding.okrDetailsItemContentTv.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                    }
                }
            }
        }

        // With 0 or 1 sharers both views show the charge user's avatar; with 2 a two-image
        // composite is drawn, and with more a three-image one. A missing avatar becomes the text
        // "null".
        val sharedAvatars = ArrayList<String>()
        for (i in pojo.objectivesSharedUserList.indices) {
            sharedAvatars.add(pojo.objectivesSharedUserList[i].user?.avatar.toString())
        }
        when (pojo.objectivesSharedUserList.size) {
            0, 1 -> {
                binding.okrDetailsItemLine2.load(pojo.chargeUser?.avatar)
                binding.okrDetailsHead.load(pojo.chargeUser?.avatar)
            }
            2 -> {
                BitmapUtil.displayAvatar(
                    this,
                    sharedAvatars,
                    2,
                    binding.okrDetailsItemLine2
                )
                BitmapUtil.displayAvatar(
                    this,
                    sharedAvatars,
                    2,
                    binding.okrDetailsHead
                )
            }
            else -> {
                BitmapUtil.displayAvatar(
                    this,
                    sharedAvatars,
                    3,
                    binding.okrDetailsItemLine2
                )
                BitmapUtil.displayAvatar(
                    this,
                    sharedAvatars,
                    3,
                    binding.okrDetailsHead
                )
            }
        }
        // A null progress is shown as 0.
        binding.mainOkrItemProgress.percent = ((pojo.progressRete) ?: 0F).toFloat()
        binding.mainOkrItemProgress.okrStatus = pojo.status
        binding.mainOkrItemGive.text = pojo.laudCount.toString()
        binding.mainOkrItemNews.text = pojo.commentCount.toString()
        binding.okrDetailsFile.text = pojo.resourceCount.toString()
        binding.mainOkrItemTask.text = (pojo.objectivesLookRecordingDto?.lookCount ?: 0).toString()
        // A score counts only when it is non-null and not 0.00; otherwise the go-score entry is
        // offered when canBeScored is 1.
        if (pojo.score != null && pojo.score != 0.00) {
            binding.tvGoScore.gone()
            binding.okrItemScore.visible()
            binding.okrItemScore.text = pojo.score.toString() + "分"
        } else {
            binding.tvGoScore.show(pojo.canBeScored == 1)
            binding.okrItemScore.gone()
        }
        // Each approval business type picks its icon; only type 1 blocks edits by setting
        // canChange false.
        when (pojo.objectivesProcessDataDto?.businessType) {
            0 -> {
                binding.tvGoApprove.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.iv_waiting_approve
                    )
                )
                canChange = true
            }
            1 -> {
                binding.tvGoApprove.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.iv_approving
                    )
                )
                canChange = false
            }
            2 -> {
                binding.tvGoApprove.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.iv_approve_refuse
                    )
                )
                canChange = true
            }
            3 -> {
                binding.tvGoApprove.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.iv_approve_passed
                    )
                )
                canChange = true
            }
            else -> {
                binding.tvGoApprove.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.iv_approve_cancel
                    )
                )
                canChange = true
            }
        }
        // With processState 1 and the switch at 0 the approval entry shows. With the switch at 1
        // it is hidden for business type 0 and shown whenever process data exists otherwise; for
        // example type 2 shows it. Every other case hides it.
        if (pojo.processState == 1 && MyApplication.approveInfoModel?.onOff == 0) {
            binding.tvGoApprove.visible()
        } else if (MyApplication.approveInfoModel?.onOff == 1) {
            if (pojo.objectivesProcessDataDto?.businessType == 0) {
                binding.tvGoApprove.gone()
            } else {
                if (pojo.objectivesProcessDataDto != null) binding.tvGoApprove.visible() else binding.tvGoApprove.gone()
            }
        } else {
            binding.tvGoApprove.gone()
        }
        binding.tvConfident.text = "${pojo.confidence}分"
        // Also shown when lookRulesType is null.
        binding.okrDetailsPrivate.show(!(pojo.objectivesPower?.lookRulesType == 0))
        // A missing key count shows a badge of 1.
        binding.mainOkrKrCount.setBadgeNum(pojo.keyCount ?: 1)
        // For editors with at least one KR, the adapter is removed before the swipe menu is
        // installed, and initDataKR sets krAdapter again afterwards. Non-editors lose the menu
        // button; editors with no KRs keep it without a swipe menu.
        if (canModify || approvePower) pojo.keyresultsList.let {
            if (it.size > (0).toInt()) {
                binding.rvKrs.adapter = null
                initKRSwipe()
            }
        } else {
            binding.okrDetailsRight1.gone()
        }
        initDataChild()
        initDataKR()
        krAdapter.showSuggest = true
        binding.ivIntelligentProgress.show(pojo.automationState == 1)

    }

    /**
     * In the callback parentPosition is the top-level comment, position is a reply index or a file
     * index, and childPosition is the reply's file index, or -1 for a file of the top-level
     * comment.
     */
    fun initComment() {
        binding.detailsRecycNews.adapter = commentAdapter
        commentAdapter.setOnViewClickListener(object : DetailCommentAdapter.onViewClickListener {
            override fun onViewClick(
                parentPosition: Int,
                position: Int,
                childPosition: Int,
                view: View
            ) {
                when (view.id) {
                    R.id.detail_head_item_img, R.id.detail_name_item_tv, R.id.comment_item, R.id.detail_context_item_tv -> {
                        // Only type-3 rows react. Others' comments open a reply at once; one's own
                        // comment first shows the reply/delete dialog, whose callback opens the
                        // reply.
                        if (commentPojo?.rows?.get(parentPosition)?.type == 3) {
                            selectedCommentItem =
                                commentPojo?.rows?.get(parentPosition)
                            if (selectedCommentItem?.createUserid != myId) {
                                replyComment()
                            } else {
                                CommentReplyDeleteDialog.newInstance()
                                    .apply {
                                        setCallback { replyComment() }
                                    }.show(this@OKRDetailsActivity.supportFragmentManager)
                            }
                        }
                    }
                    // Only one's own replies can be deleted, compared as text so a missing creator
                    // id becomes "null"; after deletion comments reload from page 1.
                    R.id.obj_reply -> {
                        if (TextUtils.equals(
                                myId,
                                commentPojo?.rows?.get(parentPosition)?.children?.get(position)?.createUserid.toString()
                            )
                        ) {
                            CommentReplyDeleteDialog.newInstance(true)
                                .apply {
                                    setCallback {
                                        pageNum = 1
                                        okrVm.getObjCommentList(targetId, pageNum, commentType)
                                    }
                                }.show(this@OKRDetailsActivity.supportFragmentManager)
                        } else showToast("只能删除自己的回复")

                    }
                    // With childPosition -1 the file belongs to the top-level comment at position;
                    // otherwise it belongs to reply position and sits at childPosition. A null
                    // file is ignored by go2Preview.
                    R.id.annex_item -> {
                        if (childPosition == -1) {
                            commentPojo?.rows?.get(parentPosition)?.getOssFile()?.get(position).let {
                                go2Preview(it)
                                selectedAnnex = it
                            }
                        } else {
                            commentPojo?.rows?.get(parentPosition)?.children?.get(position)?.getOssFile()?.get(
                                childPosition
                            ).let {
                                go2Preview(it)
                                selectedAnnex = it
                            }
                        }

                    }
                }
            }
        })
    }

    /**
     * Load-more stays on only while the row count exceeds pageNum times 10; for example 10 rows on
     * page 1 turn it off and 11 turn it on.
     */
    private fun setCommentnotifyData() {
        commentAdapter.setList(commentPojo?.rows)
        commentPojo?.rows?.let {
            if (it.size > pageNum * 10) {
                binding.mainOkrSrlcontrol.setEnableLoadMore(true)
            } else {
                binding.mainOkrSrlcontrol.setEnableLoadMore(false)
            }
        }
    }

    /**
     * A new adapter and a horizontal layout manager are created on each rebuild; the align-me row
     * opens AlignMyActivity with request code 1, and only a RESULT_OK result from it triggers a
     * refetch.
     */
    private fun initDataChild() {
        if (pojo.childCount > 0) {
            binding.okrDetailsItemLineLl.visible()
            binding.okrDetailsItemLine3.visible()
            val userList = ArrayList<ChargeUser>()
            // Child objective owners are marked aligned, and collaborators not already listed are
            // marked not aligned. A child without a chargeUser or a collaborator without a
            // userDto is skipped.
            for (child in pojo.childObjectivesAssociationObjectivesList) {
                child.chargeUser?.isAligned = true
                child.chargeUser?.let { userList.add(it) }
            }
            for (coll in pojo.objectivesCollaboratorList) {
                val userDto = coll.userDto
                if (userDto != null && !userList.contains(userDto)) {
                    userDto?.isAligned = false
                    userList.add(userDto!!)
                }
            }
            val adapter = MainObjChildAlignAdapter()
            val manager = LinearLayoutManager(this)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            binding.okrDetailsItemAlignmentRecyc.layoutManager = manager
            binding.okrDetailsItemAlignmentRecyc.adapter = adapter
            adapter.setList(userList)

            binding.rlAlignMe.setOnClickListener {
                val intent = Intent(this@OKRDetailsActivity, AlignMyActivity::class.java)
                intent.putExtra("targetId", pojo?.id)
                intent.putExtra("userName", pojo?.chargeUser?.name)
                intent.putExtra("canBeScored", pojo?.canBeScored)
                startActivityForResult(intent, 1)
            }
        } else {
            binding.okrDetailsItemLineLl.gone()
            binding.okrDetailsItemLine3.gone()
        }

    }

    /**
     * Children aligned to this objective's KRs (businessType 1) are passed to krAdapter so rows
     * can mark them; the rvKrs layout manager is replaced on every call.
     */
    private fun initDataKR() {
        val keyResultList =
            pojo.childObjectivesAssociationObjectivesList.filter { it.fatherObjectivesAssociationList?.any { k -> k.businessType == 1 } == true }
                .toMutableList()
        binding.rvKrs.adapter = krAdapter
        krAdapter.alignedList = keyResultList
        mRecyclerSlideConflict(binding.rvKrs)
        krAdapter.setList(pojo.keyresultsList)
    }

    /**
     * Implicit broadcast with no extras, sent after each change that other screens need to reload
     * for.
     */
    internal fun sendBroad2Okr() {
        val intent = Intent()
        intent.action = "home_okr"
        sendBroadcast(intent)
    }

    /**
     * The type is matched exactly and case-sensitively. Images open the picture preview; office
     * and text documents request a preview URL that arrives through the previewUrl observer, and
     * nothing happens without a download URL; all other types open the unsupported-file screen.
     */
    private fun go2Preview(fileBean: AnnexInfoModel?) {
        fileBean ?: return
        when ((fileBean.mimeType)) {
            "jpg", "png", "jpeg" -> {//图片格式
                val intent = Intent(this, PreviewPictureActivity::class.java)
                intent.putExtra("model", Gson().toJson(fileBean))
                startActivity(intent)
            }
            "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" -> {//预览
                okrVm.getPreviewFile(fileBean.downloadUrl ?: return)
            }
            else -> {//其他类型
                val intent = Intent(this, PreviewUnsupportedActivity::class.java)
                intent.putExtra("model", Gson().toJson(fileBean))
                startActivity(intent)
            }

        }

    }

    /**
     * On success comments reload from page 1. On failure the typed content goes back into the
     * comment field and the chosen files are kept for the next attempt.
     */
    internal fun replyComment() {
        OkrCommentDialog.getInstance(
            targetId, null,
            selectedItem = selectedCommentItem,
            files = selectedFiles,
            showAddFile = selectedFiles.size > 0
        ).apply {
            callback = { isSuccess, content, files ->
                if (isSuccess) {
                    pageNum = 1
                    this@OKRDetailsActivity.okrVm.getObjCommentList(targetId, pageNum, commentType)
                } else {
                    binding.etComment.setText(AtTextTransUtils.matcher(content ?: ""))
                    selectedFiles.clear()
                    selectedFiles.addAll(files)
                    fileAdapter.setList(selectedFiles)
                }
            }
        }.show(this@OKRDetailsActivity.supportFragmentManager)
    }

    /**
     * Every listed view is routed to onClick; the menu button alone gets its own listener.
     */
    private fun initClick() {
        binding.black.setOnClickListener(this)
        binding.llModifyType.setOnClickListener(this)
        binding.llModifyConfident.setOnClickListener(this)
        binding.okrDetailsAddLl.setOnClickListener(this)
        binding.okrDetailsItemContentTv.setOnClickListener(this)
        binding.ivShowHideKr.setOnClickListener(this)
        binding.okrDetailsFile.setOnClickListener(this)
        binding.mainOkrItemGive.setOnClickListener(this)
        binding.mainOkrItemNews.setOnClickListener(this)
        binding.mainOkrItemTask.setOnClickListener(this)
        binding.ivIntelligentProgress.setOnClickListener(this)
        binding.okrDetailsItemLine2.setOnClickListener(this)
        binding.okrFollow.setOnClickListener(this)
        binding.okrItemScore.setOnClickListener(this)
        binding.tvGoScore.setOnClickListener(this)
        binding.tvGoApprove.setOnClickListener(this)
        binding.llComment.setOnClickListener(this)

        // The menu dialog's callback gets this activity so it can act on the current objective.
        binding.okrDetailsRight1.setOnClickListener(View.OnClickListener {
            val instance = OkrMenuDialog.getInstance()
            instance.callBack = OKRDetailsMenuClick(this)
            instance.show(this.getSupportFragmentManager())

        })

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_intelligent_progress -> {
                val intent = Intent(this, OkrIntelligentProgressActivity::class.java)
                intent.putExtra("label", 1)
                intent.putExtra("okrData", Gson().toJson((pojo)))
                startActivity(intent)
            }
            R.id.black -> finish()
            R.id.iv_show_hide_kr -> {
                // Toggles the KR list and swaps the arrow icon to match.
                if (binding.rvKrs.visibility == View.GONE) {
                    binding.ivShowHideKr.setImageResource(R.drawable.iv_kr_open)
                    binding.rvKrs.visibility = View.VISIBLE
                } else {
                    binding.ivShowHideKr.setImageResource(R.drawable.iv_kr_close)
                    binding.rvKrs.visibility = View.GONE
                }
            }
            // New top-level comment with no reply target; a failure keeps the chosen files but,
            // unlike replyComment, does not restore the text.
            R.id.ll_comment -> {
                OkrCommentDialog.getInstance(
                    targetId, null, null,
                    files = selectedFiles,
                    showAddFile = selectedFiles.size > 0
                ).apply {
                    callback = { isSuccess, _, files ->
                        if (isSuccess) {
                            pageNum = 1
                            this@OKRDetailsActivity.okrVm.getObjCommentList(targetId, pageNum, commentType)
                        } else {
                            selectedFiles.clear()
                            selectedFiles.addAll(files)
                            fileAdapter.setList(selectedFiles)
                        }
                    }
                }.show(this.supportFragmentManager)
            }
            // Owner only, and not blocked by a pending approval; pojo and the label are updated at
            // once without waiting for the server.
            R.id.ll_modify_confident -> {
                if (canModify) {
                    ModifyConfidentDialog.newInstance(pojo.confidence)
                        .apply {
                            callback = {
                                okrVm.updateConfident(targetId, it)
                                pojo.confidence = it
                                binding.tvConfident.text = "${it}分"
                            }
                        }
                        .show(this.supportFragmentManager)
                } else {
                    showToast("您没有操作权限")
                }
            }
            // Needs ownership without a pending approval; cycleId must be non-null or the call
            // throws.
            R.id.ll_modify_type -> {
                if (canModify && canChange) {
                    OkrModifyBelongDialog.newInstance(pojo.labelType)
                        .apply {
                            callback = {
                                okrVm.updateLabelType(targetId, pojo.cycleId!!, it)
                                showOkrType(it)
                                pojo.labelType = it
                            }
                        }
                        .show(this.supportFragmentManager)
                } else
                    showToast("您没有操作权限")
            }
            // Chooses like or unlike from isLaud; pojo is not changed here.
            R.id.main_okr_item_give -> {
                if (pojo.isLaud != 1) {
                    okrVm.postLaudZan(targetId)
                    MaiDianUtil.sendTrackData(37, MaiDianIsLike(true))
                } else {
                    okrVm.deleteLaudZan(targetId)
                    MaiDianUtil.sendTrackData(37, MaiDianIsLike(false))
                }
            }
            R.id.main_okr_item_news -> {
                ObjCommentListDialog.getInstance(targetId)
                    .show(this.supportFragmentManager)
            }
            R.id.main_okr_item_task -> {
                DialogWhoSeeMe().apply {
                    objId = this@OKRDetailsActivity.targetId
                }.show(this@OKRDetailsActivity.supportFragmentManager)
            }
            // Without a father alignment only editors get the align dialog, and others get
            // nothing; with one, the aligned dialog opens for everyone, with editing allowed for
            // owner or approver.
            R.id.okr_details_add_ll -> {
                if (pojo.fatherObjectivesAssociationObjectivesList.isEmpty()) {
                    if ((canModify && canChange) || approvePower)
                        UpdateAlignObjDialog.getInstance(Gson().toJson(pojo))
                            .apply {
                                callback = { _, _ -> okrVm.getObjDetails(this@OKRDetailsActivity.pojo.id) }
                            }
                            .show(supportFragmentManager)

                } else {
                    OkrAlignedDialog.getInstance(
                        Gson().toJson(pojo),
                        canModify || approvePower
                    )
                        .apply {
                            callback = {
                                okrVm.getObjDetails(pojo.id)
                            }
                        }
                        .show(supportFragmentManager)
                }
            }
            // Non-owners are passed role 0x02 and the owner 0x00; sharerEnable is true when myId
            // appears among the sharers' user ids.
            R.id.okr_details_file -> {
                startActivity(
                    Intent(
                        this,
                        OKRDetailFileActivity::class.java
                    ).apply {
                        putExtra("targetId", targetId)
                        putExtra(
                            "userRoleType",
                            if (pojo.chargeUser?.id != myId) 0x02 else 0x00
                        )
                        putExtra("sharerEnable",
                        pojo.objectivesSharedUserList.map { t -> t.user?.id.toString() }
                                .contains(myId))
                    }
                )
            }
            // The new title is shown at once and sent after AtUserTranslateUtils.updateObjTitle
            // converts it; the objective is re-read only when the dialog reports success.
            R.id.okr_details_item_content_tv -> {
                if ((canModify && canChange) || approvePower) {
                    UpdateObjTitleDialog.getInstance(null, pojo).apply {
                        callback = { text, isSuccess ->
                            binding.okrDetailsItemContentTv.text =
                                AtTextTransUtils.matcher(text, pojo.childObjectivesAssociationObjectivesList)
                            val updateObjTitle = AtUserTranslateUtils.updateObjTitle(text)
                            this@OKRDetailsActivity.okrVm.updateObjTitle(targetId, updateObjTitle)
                            if (isSuccess) this@OKRDetailsActivity.okrVm.getObjDetails(targetId)
                        }
                        cancelCallback = { isSuccess ->
                            if (isSuccess) this@OKRDetailsActivity.okrVm.getObjDetails(targetId)
                        }
                    }.show(this.supportFragmentManager)
                } else {
                    showToast("您没有操作权限")
                }
            }
            // The sharer screen opens only with more than one sharer; request code 53 reapplies
            // the type label on return.
            R.id.okr_details_item_line2 -> {
                if (pojo.objectivesSharedUserList.size > 1) {
                    val intent = Intent(this, OkrSharerActivity::class.java)
                    intent.putExtra("targetId", targetId)
                    intent.putExtra("canModify", canModify)
                    startActivityForResult(intent, 53)
                }
            }
            // careState 0 means not followed; the observers above flip it after the server
            // answers.
            R.id.okr_follow -> {
                if (pojo.careState == 0) {
                    okrVm.careObj(myId, pojo.id)
                } else {
                    okrVm.uncareObj(myId, pojo.id)
                }
            }
            // Owner only, without a pending approval; the callback updates pojo and the score
            // views directly.
            R.id.okr_item_score, R.id.tv_go_score -> {
                if (canModify && canChange) {
                    OkrScoreDialog.getInstance(pojo).apply {
                        callBack = {
                            pojo.score = it.toDouble()
                            if (pojo.score==null){
                                binding.tvGoScore.show(pojo.canBeScored!=null&&pojo.canBeScored==1)
                                binding.okrItemScore.gone()
                            }else {
                                binding.tvGoScore.gone()
                                binding.okrItemScore.visible()
                                binding.okrItemScore.text = "${pojo.score}分"
                            }
                        }
                    }.show(this.supportFragmentManager)
                } else {
                    showToast("您没有操作权限")
                }
            }
            // Opens the approval screen with the objective content and id.
            R.id.tv_go_approve -> {
                val intent = Intent(this, ApproveDetailsActivity::class.java)
                intent.putExtra("targetInfo", pojo.content)
                intent.putExtra("targetId", pojo.id)
                startActivity(intent)
            }
        }
    }

    /**
     * Uses targetId at delivery time, so it follows a switch to a copied objective.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, DETAIL_REFRESH))
                okrVm.getObjDetails(targetId)
        }
    }

    /**
     * Adds one right-side delete item 200 px wide; menu position 0 is that item. adapterPosition
     * indexes pojo.keyresultsList, which matches krAdapter's list, and the last remaining KR
     * cannot be deleted.
     */
    fun initKRSwipe() {
        val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
            val deleteItem = SwipeMenuItem(this)
            deleteItem.text = "删除"
            deleteItem.textSize = 20
            deleteItem.setTextColor(ContextCompat.getColor(this, R.color.white))
            deleteItem.height = RecyclerView.LayoutParams.MATCH_PARENT
            deleteItem.width = 200
            deleteItem.setBackground(R.color.gules)
            rightMenu.addMenuItem(deleteItem)
        }
        binding.rvKrs.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            if (menuBridge.position == 0) {
                if (pojo.keyresultsList.size > 1) {
                    //删除处理
                    val id = pojo.keyresultsList.get(adapterPosition).id
                    okrVm.deleteKr(id)
                } else showToast("至少要保留一个关键结果")

            }
        }
        binding.rvKrs.setSwipeMenuCreator(mSwipeMenuCreator)
    }

    private fun showStaisfaction() {
        val string = SPHandle.newInstance(this).getString("satisfactionModel&" + myId)
        if (string != null && string.isNotEmpty()) {
            try {
                val objectivesPojo =
                    Gson().fromJson<List<SatisfactionDicModel>>(string)
                if (objectivesPojo.isNotEmpty()) {
                    val list =
                        objectivesPojo.filter { it.satisfactionType == 1 && it.satisfactionStatus != 1 }
                    if (list.getOrNull(0) == null) {
                        return
                    }
                    CustomSatisfactionDialog.newInstance(1).apply {
                    }.show(this.supportFragmentManager)
                }
            } catch (e: Exception) {
                OkrLogger.e(e.message)
            }

        }
    }

    /**
     * The same value pairs as initData pick the colour and label; with more than one sharer the
     * shared variant is shown instead of the plain type name.
     */
    @SuppressLint("ResourceAsColor")
    private fun showOkrType(type: Int) {
        val consensus = pojo.objectivesSharedUserList.size > (1).toInt()
        val typeName: String
        var pervade: String
        val color: Int
        when (type) {
            1, 200 -> {
                color = R.color.color_f89500
                typeName = "部门"
                pervade = "部门共享"
            }
            2, 100 -> {
                color = R.color.color_0076ff
                typeName = "公司"
                pervade = "公司共享"
            }
            3, 300 -> {
                color = R.color.color_ed2e7e
                typeName = "团队"
                pervade = "团队共享"
            }
            else -> {
                color = R.color.color_00ba88
                typeName = "个人"
                pervade = "共享"
            }

        }
        TextUtil.dynamicSetColor(ContextCompat.getColor(this, color), binding.tvOkrType)
        binding.tvOkrType.text = if (consensus) pervade else typeName
    }

    /**
     * Pull-to-refresh restarts at page 1 and re-reads the objective, whose observer then reloads
     * comments; load-more bumps the page and requests only the next comment page.
     */
    fun smartRefresh() {
        binding.mainOkrSrlcontrol?.let {
            it.setOnRefreshListener { refreshLayout ->
                Refresh = true
                pageNum = 1
                okrVm.getObjDetails(targetId)
            }
            it.setEnableLoadMore(true)
            it.setOnLoadMoreListener { refreshLayout ->
                Refresh = false
                pageNum++
                okrVm.getObjCommentList(targetId, pageNum, commentType)
            }
        }
    }

    /**
     * True while a pull refresh is pending; it decides which indicator is finished.
     */
    private var Refresh = true
    /**
     * Finishes the pending indicator, then clears the flag so later responses are treated as
     * load-more unless a new refresh sets it again.
     */
    fun srlControl() {
        binding.mainOkrSrlcontrol.let {
            when (Refresh) {
                true -> it.finishRefresh()
                false -> it.finishLoadMore()
            }
        }
        Refresh = false
    }

    /**
     * RESULT_OK from any request re-reads the objective. Otherwise request 51 adopts a returned
     * objective JSON, re-reads details and comments and refreshes the KR list, and request 53
     * reapplies the type label and notifies other screens.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            okrVm.getObjDetails(targetId)
        } else {
            when (requestCode) {
                51 -> {
                    val string = data?.getStringExtra("data")
                    if (string != null)
                        pojo = Gson().fromJson(string, TargetPojo::class.java)
                    okrVm.getObjDetails(targetId)
                    pageNum = 1
                    okrVm.getObjCommentList(targetId, pageNum, commentType)
                    // pojo may still be unset when no data came back and the first details
                    // response has not arrived.
                    if (this::pojo.isInitialized)
                        krAdapter.setList(pojo.keyresultsList)
                }
                53 -> {
                    showOkrType(pojo.labelType)
                    sendBroad2Okr()
                }

            }
        }
    }

    /**
     * Views that are not RecyclerViews are left untouched; lists also get a fixed size and no
     * focus, so they do not pull scroll position when rebuilt.
     */
    fun mRecyclerSlideConflict(v: View) {
        if (v is RecyclerView) {
            // 禁止内部列表自身滚动，交由外层滚动处理
            v.layoutManager =
                object : LinearLayoutManager(this) {
                    override fun canScrollVertically(): Boolean = false
                }
            v.isNestedScrollingEnabled = false
            v.setHasFixedSize(true)
            v.setFocusable(false)
            v.setFocusableInTouchMode(false)
        }

    }

    /**
     * The receiver registered once in onCreate is removed before the base class is destroyed; the
     * comment model is dropped with it.
     */
    override
    fun onDestroy() {
        list = null
        commentPojo = null
        unregisterReceiver(receiver)
        super.onDestroy()
    }
}
