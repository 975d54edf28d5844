/*
 * Shows a paged list of objectives for one cycle and owner, plus a banner for the first pending
 * alignment invitation. initView reads the fragment arguments and wires every listener and
 * LiveData observer. fragmentVisit and pull-to-refresh then ask OkrVm for the objective list and
 * the invitations, and the observers copy each result into roomList or inviteList and redraw the
 * adapter or banner. pageNum is shared by the request methods and the observers, so it must be
 * updated before a request is sent. Item clicks are routed by view id; several edits change the
 * local row first and then send the change through OkrVm.
 */
package com.torromex.okrt.android.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentOkrListBinding
import com.torromex.okrt.android.pojo.InvitaionAlignModel
import com.torromex.okrt.android.pojo.MaiDianIsLike
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.base.OnItemClick2Listener
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.ModifyConfidentDialog
import com.torromex.okrt.android.ui.dialog.ObjCommentListDialog
import com.torromex.okrt.android.ui.dialog.OkrAlignedDialog
import com.torromex.okrt.android.ui.dialog.OkrModifyBelongDialog
import com.torromex.okrt.android.ui.dialog.UpdateAlignObjDialog
import com.torromex.okrt.android.ui.main.AlignMy.AlignMyActivity
import com.torromex.okrt.android.ui.main.fragment.DialogWhoSeeMe
import com.torromex.okrt.android.ui.main.okr.OkrIntelligentProgressActivity
import com.torromex.okrt.android.ui.main.okr.OkrInvitedAlignActivity
import com.torromex.okrt.android.ui.main.okr.details.ApproveDetailsActivity
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.main.okr.dialog.OkrScoreDialog
import com.torromex.okrt.android.ui.main.okr.target.align.AddAligTargetActivity
import com.torromex.okrt.android.ui.main.workbench.adapter.WbFollowObjAdapter
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.NetUtil
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.google.gson.Gson

/**
 * @Description OKR 目标列表，附带对齐邀请提示
 */
class FragmentOKrList : BaseFragment() {
    /**
     * Set in onCreateView; initView and every listener use it, so onCreateView must run before
     * initView.
     */
    lateinit var databind: FragmentOkrListBinding
    /**
     * Registered in initView; a RESULT_OK from the launched screen reloads the invitation banner.
     */
    private lateinit var startAlignActivity: ActivityResultLauncher<Intent>

    /**
     * The layout is supplied by onCreateView through data binding, so no content view is returned
     * here.
     */
    override fun getContentView(): View? {
        return null
    }

    /**
     * Created on first access and scoped to this fragment, so all observers below share one OkrVm
     * instance.
     */
    val okrVm: OkrVm by lazy {
        ViewModelProvider(this).get(OkrVm::class.java)
    }

    /**
     * Read once when the fragment is constructed; compared with businessId and chargeUserId to
     * decide which owner-only actions are allowed.
     */
    val myId: String? = MyApplication.getInstance().userPojo?.userInfo?.id

    /**
     * Accumulates every loaded page; the adapter is handed this same list, and item clicks index
     * into it by position.
     */
    var roomList: MutableList<TargetPojo> = mutableListOf()
    /**
     * Replaced on each invitation response; only element 0 is shown in the banner and used by the
     * ignore and align buttons.
     */
    var inviteList: MutableList<InvitaionAlignModel> = mutableListOf()
    var adapter: WbFollowObjAdapter = WbFollowObjAdapter()
    /**
     * Sent with both list and invitation requests; an argument value from initView replaces this
     * default.
     */
    var cycleId: String? = ""
    /**
     * A null or non-zero value enables scoring in the adapter. A missing key in non-null arguments
     * reads as 0, which disables it.
     */
    var canBeScored: Int? = 0
    /**
     * Defaults to the current user id, but initView replaces it with the businessId argument.
     * Equality with myId marks the list as the user's own.
     */
    var businessId: String? =
        MyApplication.getInstance().userPojo?.userInfo?.id.toString()
    /**
     * Chooses the list type passed to getObjList in getTargetData.
     */
    var businessType: Int = 1
    /**
     * One-based page for getTargetData. It is reset to 1 on refresh, raised on load-more and
     * lowered again when a load-more fails.
     */
    var pageNum: Int = 1
    /**
     * Total invitation count from the server, passed to the full invitation screen.
     */
    var invitionSize: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the container only supplies layout parameters.
        databind = DataBindingUtil.inflate<FragmentOkrListBinding>(
            inflater,
            R.layout.fragment_okr_list, container, false
        )
        return databind.root
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        // If arguments is null, canBeScored becomes null (scoring enabled) and businessType falls
        // back to 1.
        cycleId = arguments?.getString("cycleId")
        canBeScored = arguments?.getInt("canBeScored")
        businessId = arguments?.getString("businessId")
        businessType = arguments?.getInt("businessType") ?: 1
        databind.setId(cycleId)
        // Activity-result registration has to happen during setup, before the fragment is started,
        // which is why it is done here rather than in a click handler.
        startAlignActivity =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                if (Activity.RESULT_OK == it.resultCode) {
                    getInvitedData()
                }
            }
        initDataRecyc()
    }

    /**
     * Reloads the list on each visit. Invitations are fetched only for the user's own list,
     * because the banner is shown only there.
     */
    override fun fragmentVisit() {
        getTargetData()
        if (businessId == myId) {
            getInvitedData()
        }
    }

    /**
     * 列表
     */
    fun initDataRecyc() {
        // Clears the accumulated rows and resets to page 1 before requesting, so the okrList
        // observer replaces rather than appends.
        databind.mainOkrSrlcontrol.setOnRefreshListener {
            pageNum = 1
            roomList.clear()
            if (NetUtil.hasNetWorkConnection(context)) {
                getInvitedData()
                getTargetData()
            } else {
                showToast("网络连接不可用")
                databind.mainOkrSrlcontrol.finishRefresh()
            }
            // Closes the spinner after 3 seconds even if no response arrives; in the offline
            // branch it was already closed.
            databind.mainOkrSrlcontrol.finishRefresh(3000)
        }
        // The okrList observer appends this next page to roomList.
        databind.mainOkrSrlcontrol.setOnLoadMoreListener {
            pageNum += 1
            getTargetData()
        }
        // Opens the full invitation list for the current cycle.
        databind.tvMoreInvite.setOnClickListener {
            val intent = Intent(requireContext(), OkrInvitedAlignActivity::class.java)
            intent.putExtra("cycleInfoId", cycleId.toString())
            intent.putExtra("invitionSize", invitionSize)
            startActivity(intent)
        }
        // After confirmation, the first invitation is cancelled; the cancelState observer then
        // reloads the invitations.
        databind.invitaionPopupIngore.setOnClickListener {
            val dialog = MeetingSkipOverDialog.newInstance("是否忽略邀请，将会删除邀请，不再显示", "")
            dialog.sureCallback = {
                okrVm.cancelInvited(inviteList[0].id, 0)
            }
            dialog.show(parentFragmentManager)
        }
        // Acts on the first invitation. It is marked read first unless status is already 1, which
        // is the value readState sets.
        databind.invitaionPopupAlignNow.setOnClickListener {
            val data = inviteList[0]
            if (data.status != 1) {
                okrVm.setInvitedRead(data.id, 0)
            }
            val intent = Intent(requireContext(), AddAligTargetActivity::class.java)
            // Type 0 means the invitation points at the objective itself (objId equals
            // businessId); otherwise it points at a key result. initInviteInfo uses the same test.
            intent.putExtra("type", if (data.objId == data.businessId) 0 else 1)
            intent.putExtra("invitation", data.businessId)
            startActivity(intent)
        }
        // A changed parent alignment alters the row's data, so the list is requested again.
        okrVm.updateFatherAlignSucc.observe(this, {
            getTargetData()
        })
        okrVm.commentSucc.observe(this) {
            getTargetData()
        }
        // Replaces the invitation list and updates the count label, then redraws the banner from
        // the new data.
        okrVm.inviteAlignList.observe(this) {
            inviteList.clear()
            it.rows?.let { rows -> inviteList.addAll(rows) }
            databind.tvMoreInvite.text = "${it.total}个邀请待对齐"
            invitionSize = it.total ?: 0

            initInviteInfo()
        }
        // Page 1 replaces the rows and ends the refresh; later pages append and end load-more.
        okrVm.okrList.observe(this) {
            if (pageNum == 1) {
                roomList.clear()
                databind.mainOkrSrlcontrol.finishRefresh()
            } else {
                databind.mainOkrSrlcontrol.finishLoadMore()
            }
            it.rows?.let { rows ->
                roomList.addAll(rows)
            }
            adapter.setList(roomList)
            adapter.canBeScored = canBeScored == null || canBeScored != 0
            // Pages hold 10 rows, so load-more stays enabled only while every page came back full.
            // For example, on page 2, 20 rows keep it on and 17 rows turn it off.
            databind.mainOkrSrlcontrol.setEnableLoadMore(roomList.size == pageNum * 10)
        }
        okrVm.state.observe(this) {
            // Errors with status 54003 get no toast, but the refresh and load-more spinners are
            // still stopped. A failed load-more steps pageNum back so the page is requested again.
            if (it.status != 54003){
                showToast(it.message)
            }
            if (databind.mainOkrSrlcontrol.isLoading && pageNum > 1) {
                pageNum -= 1
            }
            databind.mainOkrSrlcontrol.finishRefresh()
            databind.mainOkrSrlcontrol.finishLoadMore()
        }
        // After an invitation is cancelled, the banner is rebuilt from a fresh request.
        okrVm.cancelState.observe(this) {
            getInvitedData()
        }
        // The emitted value is the index of the invitation that was marked read. It is 0 from the
        // align button, which reads inviteList[0].
        okrVm.readState.observe(this) {
            inviteList[it].status = 1
            databind.gouImg.gone()
        }
        databind.mainOkrSrlcontrol.setEnableRefresh(true)
        // The empty layout is shown by the adapter whenever roomList has no rows.
        databind.mainRecyc.adapter = adapter
        adapter.setEmptyView(R.layout.data_null_layout_okr)
        adapter.onItemClick2Listener = object : OnItemClick2Listener {
            override fun onSelected(view: View, position0: Int, position1: Int) {
                // Ignores clicks whose position no longer exists, for example after the list was
                // cleared by a refresh.
                if (roomList.size <= position0)return
                when (view.id) {
                    //点赞
                    R.id.main_okr_item_give -> {
                        // Toggles the like on the row immediately, without waiting for the server.
                        // isLaud 0 means not yet liked. A tracking record with event code 37
                        // carries the new liked state.
                        if (roomList[position0].isLaud == 0) {
                            okrVm.postLaudZan(roomList[position0].id)
                            roomList[position0].isLaud = 1
                            adapter.notifyItemChanged(position0)
                            showToast("点赞成功")
                            val maiDianIsLike = MaiDianIsLike(true)
                            MaiDianUtil.sendTrackData(
                                37,
                                maiDianIsLike
                            )
                        } else {
                            okrVm.deleteLaudZan(roomList[position0].id)
                            roomList[position0].isLaud = 0
                            adapter.notifyItemChanged(position0)
                            showToast("取消点赞")
                            val maiDianIsLike = MaiDianIsLike(false)
                            MaiDianUtil.sendTrackData(
                                37,
                                maiDianIsLike
                            )
                        }
                    }
                    //设置目标信心值
                    R.id.main_okr_item_xin -> {
                        // Only the objective's responsible user may change confidence. The dialog
                        // result is written to the row, sent through OkrVm and redrawn.
                        if (roomList[position0].chargeUserId == myId) {
                            val theME1 =
                                ModifyConfidentDialog.newInstance(roomList[position0].confidence)
                            theME1.callback = {
                                roomList[position0].confidence = it
                                okrVm.updateConfident(roomList[position0].id, it)
                                adapter.notifyItemChanged(position0)
                            }
                            theME1.show(parentFragmentManager)
                        } else
                            showToast("只有目标创建人才能修改信心值!")
                    }
                    //设置目标类型
                    R.id.okr_type -> {
                        // Same owner check as confidence. cycleId is force-unwrapped here, so a
                        // null cycleId would throw when the label is saved.
                        if (roomList[position0].chargeUserId == myId) {
                            val theME = OkrModifyBelongDialog.newInstance(
                                roomList[position0].labelType
                            )
                            theME.callback = {
                                roomList[position0].labelType = it
                                okrVm.updateLabelType(roomList[position0].id, cycleId!!, it)
                                adapter.notifyItemChanged(position0)
                            }
                            theME.show(childFragmentManager)
                        } else
                            showToast("只有目标创建人才能修改目标标签!")
                    }
                    //评论
                    R.id.main_okr_item_news -> {
                        // Opens the comments for this objective. A posted comment reaches the
                        // commentSucc observer, which reloads the list.
                        val dialog = ObjCommentListDialog.getInstance(roomList[position0].id)
                        dialog.show(parentFragmentManager)
                    }
                    R.id.main_okr_item_task -> {
                        // Shows who viewed this objective, identified by its id.
                        val dialog = DialogWhoSeeMe()
                        dialog.objId = roomList[position0].id
                        dialog.show(childFragmentManager)
                    }
                    R.id.topic_item -> {
                        // Opens the objective's details, passing its responsible user along with
                        // its id.
                        val intent = Intent(activity, OKRDetailsActivity::class.java)
                        intent.putExtra("targetId", roomList[position0].id)
                        intent.putExtra("chargeUserId", roomList[position0].chargeUserId)
                        startActivity(intent)
                    }
                    R.id.ll_father_align -> {
                        // With no parent alignment, only the owner gets the dialog that creates
                        // one. Otherwise everyone sees the existing alignments, and the boolean
                        // tells the dialog whether the viewer owns the objective.
                        if (roomList[position0].fatherObjectivesAssociationObjectivesList.isNullOrEmpty()) {
                            if (roomList[position0].chargeUser?.id == myId) {
                                val dialog =
                                    UpdateAlignObjDialog.getInstance(Gson().toJson(roomList[position0]))
                                dialog.callback = { _, _ ->
                                    getTargetData()
                                }
                                dialog.show(parentFragmentManager)
                            }
                        } else {
                            val dialog = OkrAlignedDialog.getInstance(
                                Gson().toJson(roomList[position0]),
                                roomList[position0].chargeUser?.id == myId
                            )
                            dialog.callback = {
                                getTargetData()
                            }
                            dialog.show(parentFragmentManager)
                        }
                    }
                    R.id.okr_details_item_line_ll -> {
                        // Opens the objectives aligned to this one, titled with the owner's name.
                        val intent = Intent(context, AlignMyActivity::class.java)
                        intent.putExtra("targetId", roomList[position0].id)
                        intent.putExtra("userName", roomList[position0].chargeUser?.name)
                        startActivity(intent)
                    }
                    //智能计算进度
                    R.id.iv_intelligent_progress -> {
                        // The whole row is serialized to JSON for the progress screen; label 1 is
                        // passed with it.
                        val intent = Intent(
                            requireContext(),
                            OkrIntelligentProgressActivity::class.java
                        )
                        intent.putExtra("label", 1)
                        intent.putExtra("okrData", Gson().toJson(roomList[position0]))
                        startActivity(intent)
                    }
                    R.id.okr_item_score, R.id.tv_go_score -> {
                        // Scoring is offered only on the user's own list. The dialog's result is
                        // written to the local row and redrawn.
                        if (myId == businessId) {
                            val scoreDialog =
                                OkrScoreDialog.getInstance(roomList[position0])
                            scoreDialog.callBack = {
                                roomList[position0].score = it.toDouble()
                                adapter.notifyItemChanged(position0)
                            }
                            scoreDialog.show(parentFragmentManager)
                        }
                    }
                    R.id.tv_go_approve -> {
                        // Opens approval details, passing the objective text and id.
                        val intent =
                            Intent(requireContext(), ApproveDetailsActivity::class.java)
                        intent.putExtra("targetInfo", roomList[position0].content)
                        intent.putExtra("targetId", roomList[position0].id)
                        startActivity(intent)
                    }
                }
            }
        }


    }

    /**
     * Rebuilds the banner from inviteList[0]. An empty list hides both the banner and the "more"
     * label and skips the rest.
     */
    private fun initInviteInfo() {
        if (inviteList.size == 0) {
            databind.clInvite.gone()
            databind.tvMoreInvite.gone()
            return
        }
        val current = inviteList[0]
        // The avatar comes from createUserDto when it is present; otherwise the flat
        // createUserAvatar field is used.
        if (current.createUserDto == null) {
            databind.invitaionPopupUserHeadImg.load(current.createUserAvatar)
        } else {
            databind.invitaionPopupUserHeadImg.load(current.createUserDto!!.avatar)
        }

        // Formats the invitation's creation date for display.
        databind.invitaionPopupDateTv.text = DateTimeUtils.getDateShow(current.createDate)

        // The unread marker shows unless status is 1.
        databind.gouImg.show(current.status != 1)
        // When businessId differs from objId, the invitation targets a key result. It is looked up
        // by that id in the objective's key results; if none matches, the type, title and
        // background are left as they were.
        if (current.businessId != current.objId) {
            current.objectivesDto?.keyresultsList?.filter {
                it.id == current.businessId
            }?.getOrNull(0)?.let {
                databind.tvType.text = "KR"
                databind.tvTitle.text = AtTextTransUtils.matcher(it.title).toString()
                databind.ivTitleBg.show(it.isVisible == 1)
            }
            databind.invitaionPopupUserNameTv.text = "${current.createUserName} 邀请你对齐「Ta」的目标KR"
        } else {
            // Objective invitations show the objective content, with mention markup converted by
            // AtTextTransUtils.
            databind.tvType.text = "O"
            databind.tvTitle.text = AtTextTransUtils.matcher(current.objectivesDto?.content.toString()).toString()
            databind.ivTitleBg.show(current.objectivesDto?.isVisible == 1)
            databind.invitaionPopupUserNameTv.text = "${current.createUserName} 邀请你对齐「Ta」的目标"
        }
        // The banner appears only on the user's own list. The "more" label appears only when the
        // response held more than one invitation.
        databind.clInvite.show(businessId == myId && inviteList.size > 0)
        databind.tvMoreInvite.show(businessId == myId && inviteList.size > 1)
    }

    //刷新数据
    fun refreshData() {
        // Public entry point that reloads both invitations and objectives for the current pageNum.
        getInvitedData()
        getTargetData()
    }

    /**
     * Maps businessType to the type argument of getObjList: 1, 4, 5 and 6 send 1; 2 and 7 send 2;
     * 3 sends 3. Any other value sends no request, so the observers never fire. The fourth
     * argument is always 1.
     */
    fun getTargetData() {
        when (businessType) {
            1 -> {
                okrVm.getObjList(
                    cycleId ?: "",
                    businessId.toString(), 1, 1, pageNum
                )
            }
            2 -> okrVm.getObjList(
                cycleId ?: "", businessId.toString(),
                2, 1, pageNum
            )
            3 -> okrVm.getObjList(
                cycleId ?: "",
                businessId.toString(), 3, 1, pageNum
            )
            4 -> {
                okrVm.getObjList(
                    cycleId ?: "",
                    businessId.toString(), 1, 1, pageNum
                )
            }
            5 -> {
                okrVm.getObjList(
                    cycleId ?: "",
                    businessId.toString(), 1, 1, pageNum
                )
            }
            6 ->{
                okrVm.getObjList(
                    cycleId ?: "",
                    businessId.toString(), 1, 1, pageNum
                )
            }
            7 ->{
                okrVm.getObjList(
                    cycleId ?: "",
                    businessId.toString(), 2, 1, pageNum
                )
            }

        }
    }
    //刷新邀请数据
    private fun getInvitedData() {
        // Requests invitations for the cycle with fixed arguments 1 and 3; the result arrives
        // through the inviteAlignList observer.
        okrVm.getInviteAlignList(
            cycleId.toString(),
            1, 3
        )
    }

}
