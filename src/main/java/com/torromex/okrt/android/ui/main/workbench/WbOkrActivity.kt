/*
 * Shows a paged list of OKR objectives for the workbench, scoped by a business type and id. The
 * scope first comes from the role passed in the intent, and the user can change it through a
 * dropdown popup and a cycle picker. Every filter change, pull-to-refresh or resume sets pageNum
 * to 1 and calls getDataList; the objList observer then either replaces or extends okrList and
 * hands it to the adapter. Item clicks are routed by view id to like toggling, editing dialogs or
 * detail screens, and most of them edit okrList in place before redrawing that row.
 */
package com.torromex.okrt.android.ui.main.workbench

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityWbOkrBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.MaiDianIsLike
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.pojo.WorkbenchRoleModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.base.OnItemClick2Listener
import com.torromex.okrt.android.ui.dialog.MeetingSelectCycleDialog
import com.torromex.okrt.android.ui.dialog.ModifyConfidentDialog
import com.torromex.okrt.android.ui.dialog.ObjCommentListDialog
import com.torromex.okrt.android.ui.dialog.OkrAlignedDialog
import com.torromex.okrt.android.ui.dialog.OkrModifyBelongDialog
import com.torromex.okrt.android.ui.dialog.UpdateAlignObjDialog
import com.torromex.okrt.android.ui.main.AlignMy.AlignMyActivity
import com.torromex.okrt.android.ui.main.fragment.DialogWhoSeeMe
import com.torromex.okrt.android.ui.main.okr.OkrIntelligentProgressActivity
import com.torromex.okrt.android.ui.main.okr.details.ApproveDetailsActivity
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.main.okr.dialog.OkrScoreDialog
import com.torromex.okrt.android.ui.main.workbench.adapter.WbFollowObjAdapter
import com.torromex.okrt.android.ui.popup.OkrMenuPopWindow
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.UtileUseKt
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

// 工作台OKR列表
class WbOkrActivity : BaseActivity() {

    private lateinit var binding: ActivityWbOkrBinding
    val workBenchVm by lazy { ViewModelProvider(this).get(WorkBenchVm::class.java) }
    val okrVm by lazy { ViewModelProvider(this).get(OkrVm::class.java) }
    /**
     * Read once when the activity is constructed; it is null when no user info is loaded, and the
     * owner checks below then compare chargeUserId against null.
     */
    val myId = MyApplication.getInstance().userPojo?.userInfo?.id
    val okrAdapter by lazy { WbFollowObjAdapter() }
    /**
     * The single backing list for the adapter; click positions index straight into it, so it must
     * stay in step with what the adapter shows.
     */
    val okrList = mutableListOf<TargetPojo>()
    /**
     * One-based page counter; the observer treats page 1 as a fresh list and any higher page as an
     * append.
     */
    var pageNum = 1
    var currentRole: WorkbenchRoleModel? = null //当前身份
    var cycleInfo: CycleInfo? = null
    /**
     * Scope type sent with each query (1 = personal, 2 = department, 3 = company, per the popup
     * callback); businessId holds the matching id.
     */
    var businessType = 1
    var businessId: String? = ""
    /**
     * Created only when tvSelectDepart is first clicked, so the show and hide helpers must not run
     * before that.
     */
    private lateinit var popWindow: OkrMenuPopWindow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityWbOkrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The role arrives as a JSON string; if the extra is absent, currentRole stays null and
        // the scope below falls back to personal.
        val roleJson = intent?.getStringExtra("currentRole")
        if (roleJson != null) {
            val gson = Gson()
            currentRole = gson.fromJson<WorkbenchRoleModel>(roleJson)
        }
        binding.tvFinish.setOnClickListener { finish() }
        binding.rvList.adapter = okrAdapter
        okrAdapter.setEmptyView(R.layout.data_null_layout_custom)
        // Increments pageNum before fetching so that the observer appends the next page instead of
        // clearing the list.
        binding.swipelayout.setOnLoadMoreListener {
            pageNum++
            getDataList()
        }
        binding.swipelayout.setOnRefreshListener {
            pageNum = 1
            getDataList()
        }
        binding.tvSelectCycle.setOnClickListener {
            val mDialog = MeetingSelectCycleDialog.newInstance()
            // Choosing a cycle restarts at page 1, so the observer replaces the list rather than
            // appending to it.
            mDialog.selectCallback = {
                cycleInfo = it
                binding.tvSelectCycle?.text = it.name
                pageNum = 1
                getDataList()
            }
            mDialog.show(supportFragmentManager)
        }
        okrAdapter.onItemClick2Listener = object : OnItemClick2Listener {
            override fun onSelected(view: View, position: Int, status: Int) {
                // Positions at or past the end of okrList are ignored so that indexing cannot
                // throw.
                if (okrList.size <= position) return
                when (view.id) {
                    //点赞
                    R.id.main_okr_item_give -> {
                        // Any non-zero isLaud counts as liked. The local flag flips right away
                        // while okrVm sends the request, and tracking event 37 records the new
                        // state.
                        if (okrList[position].isLaud != 0) {
                            okrVm.deleteLaudZan(okrList[position].id)
                            okrList[position].isLaud = 0
                            showToast("取消点赞")
                            MaiDianUtil.sendTrackData(37, MaiDianIsLike(false))
                        } else {
                            okrVm.postLaudZan(okrList[position].id)
                            okrList[position].isLaud = 1
                            showToast("点赞成功")
                            MaiDianUtil.sendTrackData(37, MaiDianIsLike(true))
                        }
                    }
                    //任务
                    R.id.main_okr_item_task -> {
                        val fragment = DialogWhoSeeMe()
                        fragment.objId = okrList[position].id
                        fragment.show(supportFragmentManager)
                    }
                    //信心值
                    R.id.main_okr_item_xin -> {
                        // Only the objective's charge user may edit confidence. The callback
                        // updates the local value, sends it to the server and redraws only that
                        // row.
                        if (okrList[position].chargeUserId == myId) {
                            val modifyConfidentDialog = ModifyConfidentDialog.newInstance(okrList[position].confidence)
                            modifyConfidentDialog.callback = {
                                okrList[position].confidence = it
                                okrVm.updateConfident(okrList[position].id, it)
                                okrAdapter.notifyItemChanged(position)
                            }
                            modifyConfidentDialog.show(supportFragmentManager)
                        } else showToast("只有目标创建人才能修改信心值!")
                    }
                    //消息
                    R.id.main_okr_item_news -> {
                        val objCommentListDialog = ObjCommentListDialog.getInstance(okrList[position].id)
                        objCommentListDialog.show(supportFragmentManager)
                    }
                    //目标详情
                    R.id.topic_item -> {
                        val intent = Intent(this@WbOkrActivity, OKRDetailsActivity::class.java)
                        intent.putExtra("targetId", okrList[position].id)
                        intent.putExtra("chargeUserId", okrList[position].chargeUserId)
                        startActivity(intent)
                    }
                    //打分
                    R.id.okr_item_score, R.id.tv_go_score -> {
                        // Scoring opens only when businessId equals the user's own id, which
                        // happens in personal scope; in other scopes the click does nothing.
                        if (myId == businessId) {
                            val scoreDialog = OkrScoreDialog.getInstance(okrList[position])
                            scoreDialog.callBack = {
                                okrList[position].score = it.toDouble()
                                okrAdapter.notifyItemChanged(position)
                            }
                            scoreDialog.show(supportFragmentManager)
                        }
                    }
                    //对齐我的
                    R.id.okr_details_item_line_ll -> {
                        val intent = Intent(this@WbOkrActivity, AlignMyActivity::class.java)
                        intent.putExtra("targetId", okrList[position].id)
                        intent.putExtra("userName", okrList[position].chargeUser?.name)
                        startActivity(intent)
                    }
                    //修改目标归属
                    R.id.okr_type -> {
                        // Same owner check as confidence. The new label is sent together with the
                        // selected cycle's id turned into a string.
                        if (okrList[position].chargeUserId == myId) {
                            val modifyBelongDialog = OkrModifyBelongDialog.newInstance(okrList[position].labelType)
                            modifyBelongDialog.callback = {
                                okrList[position].labelType = it
                                okrVm.updateLabelType(okrList[position].id, cycleInfo?.id.toString(), it)
                                okrAdapter.notifyItemChanged(position)
                            }
                            modifyBelongDialog.show(supportFragmentManager)
                        } else showToast("只有目标创建人才能修改目标标签!")
                    }
                    // With no parent alignments, only the owner can open the dialog to add one,
                    // and its callback reloads from page 1. With alignments, the aligned dialog
                    // opens for anyone, is told whether the viewer owns the objective, and its
                    // callback refetches at the current pageNum.
                    R.id.ll_father_align -> {
                        //父目标对齐
                        if (okrList[position].fatherObjectivesAssociationObjectivesList.isNullOrEmpty()) {
                            // 为空,且目标是我的
                            if (okrList[position].chargeUser?.id == myId) {
                                // The whole objective is handed to the dialog as a Gson JSON
                                // string.
                                val instance = UpdateAlignObjDialog.getInstance(Gson().toJson(okrList[position]))
                                instance.callback = { _, _ -> pageNum = 1; getDataList() }
                                instance.show(supportFragmentManager)
                            }
                        } else {
                            val instance = OkrAlignedDialog.getInstance(Gson().toJson(okrList[position]), okrList[position].chargeUser?.id == myId)
                            instance.callback = {
                                getDataList()
                            }
                            instance.show(supportFragmentManager)
                        }
                    }
                    //智能进度
                    R.id.iv_intelligent_progress -> {
                        val intent = Intent(this@WbOkrActivity, OkrIntelligentProgressActivity::class.java)
                        intent.putExtra("label", 1)
                        intent.putExtra("okrData", Gson().toJson(okrList[position]))
                        startActivity(intent)
                    }
                    //立即审批
                    R.id.tv_go_approve -> {
                        val intent = Intent(this@WbOkrActivity, ApproveDetailsActivity::class.java)
                        intent.putExtra("targetInfo", okrList[position].content)
                        intent.putExtra("targetId", okrList[position].id)
                        startActivity(intent)
                    }
                }
            }
        }

        // 默认查询个人
        val userInfo = MyApplication.getInstance().userPojo.userInfo
        val currentRoleName = currentRole?.name
        // Maps the role name to a scope. For example, "boss" uses the company id, "管理者" uses the
        // department id, and any other name, or a null role, uses the user's own id.
        businessId = when (currentRoleName) {
            "boss" -> userInfo?.companyId
            "管理者" -> userInfo?.departId
            else -> userInfo?.id
        }
        // Type codes follow the same role mapping: 3 for company, 2 for department and 1
        // otherwise.
        businessType = when (currentRoleName) {
            "boss" -> 3
            "管理者" -> 2
            else -> 1
        }

        binding.tvSelectDepart.setOnClickListener {
            // A new popup is built on each click. Its callback replaces both scope fields, shows
            // the chosen name and reloads from page 1.
            popWindow = OkrMenuPopWindow(this)
            // 使用 callback 设置回调函数，并自定义回调函数内容
            popWindow.setCallback { type, id, name ->
                //1=个人,2=部门,3=公司
                businessType = type
                businessId = id
                binding.tvSelectDepart.text = name
                pageNum = 1
                getDataList()
            }
            if (popWindow.isShowing) {
                hideSpinWindow()
            } else {
                showSpinWindow()
            }
        }

        // No data is requested here; the first load happens in onResume, which runs after
        // onCreate.
        initObserver()
    }

    private fun initObserver() {
        workBenchVm.objList.observe(this) {
            // Page 1 clears the old rows and ends the refresh animation; any other page only ends
            // the load-more animation.
            if (pageNum == 1) {
                okrList.clear()
                binding.swipelayout.finishRefresh()
            } else binding.swipelayout.finishLoadMore()
            it.rows?.let { it1 -> okrList.addAll(it1) }
            // Load-more stays enabled while fewer rows are held than the server total. For
            // example, with a total of 23, it switches off once the third page brings the list to
            // 23 rows.
            it.total?.let { total -> binding.swipelayout.setEnableLoadMore(okrList.size < total) }
            // The same okrList object is passed on every update.
            okrAdapter.setList(okrList)
        }
        workBenchVm.state.observe(this) {
            ApiState.handleDefaultState(this, it)
        }

        // A successful comment triggers a reload at whatever pageNum is current.
        okrVm.commentSucc.observe(this) {
            getDataList()
        }
    }

    fun getDataList() {
        // Requests pages of 10. The id arguments go through toString, so a null businessId or
        // cycle is sent as the text "null".
        workBenchVm.getObjList(
            businessType,
            businessId.toString(),
            cycleInfo?.id.toString(),
            pageNum,
            10
        )
    }

    override fun onResume() {
        super.onResume()
        // Each resume takes the cycle from the application-level value and reloads from page 1,
        // replacing any cycle picked in the dialog earlier.
        cycleInfo = MyApplication.getInstance().two
        binding.tvSelectCycle.text = cycleInfo?.name
        pageNum = 1
        getDataList()
    }

    //展示popupwindow
    private fun showSpinWindow() {
        if (!popWindow.isShowing) {
            // -1 and -2 are the layout constants for match-parent width and wrap-content height,
            // so the popup spans the screen width below the anchor.
            popWindow.width = -1
            popWindow.height = -2
            // Lets the popup take input-method focus, and the adjust-resize mode resizes the
            // window when the keyboard opens.
            popWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            popWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            //点其他消失
            popWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    android.R.color.transparent
                )
            )
            // Anchors the dropdown directly under the department selector text.
            popWindow.showAsDropDown(binding.tvSelectDepart)
        }
    }

    //隐藏popupwindow
    private fun hideSpinWindow() {
        // Dismisses only if the popup is showing, so a second call does nothing.
        if (popWindow.isShowing) {
            popWindow.dismiss()
        }
    }
}
