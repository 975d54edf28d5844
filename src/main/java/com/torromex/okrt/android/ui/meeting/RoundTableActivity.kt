/*
 * Runs the screen for one round-table meeting, where a leader and group members draft objectives
 * and key results in one of two modes, chosen by the meeting details' isOkrTalk flag. Start-up
 * reads the meeting from the intent and asks MeetingVm for its details and overview. The details
 * observer calls initSettle, which sets views and menu listeners by role and status. It then loads
 * either the round-table lists (separate mode, drawn by initdata) or the per-objective group lists
 * (consensus mode, shown as tabs by showObjInfo). Menu taps open dialogs whose callbacks build
 * request beans or pass the choice to action objects. Save, adopt, sync and add-KR results
 * observed from MeetingVm each trigger a reload of the current mode's data, and currentPosi,
 * objGroupKrModel and mainList tie the tabs, menus and dialogs to the same loaded objective.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityRoundTableBinding
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.MainOkrModel
import com.torromex.okrt.android.pojo.MeetingAddTargetBean
import com.torromex.okrt.android.pojo.MeetingDetailsModel
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingInfoKeyresults
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto
import com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto
import com.torromex.okrt.android.pojo.MeetingOverviewAnnexModel
import com.torromex.okrt.android.pojo.RoundTableModel
import com.torromex.okrt.android.pojo.RtObjGroupKrModel
import com.torromex.okrt.android.ui.adapter.MeetingGroupKrAdapter
import com.torromex.okrt.android.ui.adapter.MeetingGroupObjAdapter
import com.torromex.okrt.android.ui.adapter.MeetingLeaderOkrAdapter
import com.torromex.okrt.android.ui.adapter.MeetingMainOkrAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.AddModifyKrTitleDialog
import com.torromex.okrt.android.ui.dialog.AddRelationDialog
import com.torromex.okrt.android.ui.dialog.MeetingEditDeleteDialog
import com.torromex.okrt.android.ui.dialog.MeetingGetObjDialog
import com.torromex.okrt.android.ui.dialog.MeetingGotoGroupDialog
import com.torromex.okrt.android.ui.dialog.MeetingGroupEditDeleteDialog
import com.torromex.okrt.android.ui.dialog.MeetingGroupInfoDialog
import com.torromex.okrt.android.ui.dialog.MeetingMakeObjDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.MeetingSyncModifyDialog
import com.torromex.okrt.android.ui.dialog.MeetingWaitGroupDialog
import com.torromex.okrt.android.ui.dialog.MeetingWeightDialog
import com.torromex.okrt.android.ui.dialog.ModifyConfidentDialog
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.AndroidWorkaround
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.UtilUsetTurn.gotoMeetingDetails
import com.torromex.okrt.android.util.UtileUseKt.initTextSwitch
import com.torromex.okrt.android.util.UtileUseKt.setFullWindow
import com.google.gson.Gson
import com.wellerel.kdtablayout.KDTabAdapter
import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator
import com.wellerel.kdtablayout.widget.indicator.KDRecIndicator
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab

/**
 * Holds the view model, adapters, dialogs and loaded models for one meeting. Most fields are not
 * private, and the action objects used in the menu callbacks receive this activity as an argument.
 */
class RoundTableActivity : BaseActivity() {
    private lateinit var binding: ActivityRoundTableBinding
    /**
     * Activity-scoped view model. The requests issued in this file go through it, and their
     * results come back through the observers set in initObserver.
     */
    val meetingVm: MeetingVm by lazy { ViewModelProvider(this)[MeetingVm::class.java] }
    /**
     * Created once and reused on each tap of the import button. Its cycle id and callback are set
     * again before every show.
     */
    val importOkrDialog:DialogOkrSingleChose by lazy { DialogOkrSingleChose.newInstance() }

    /**
     * The leader and main adapters are attached in onCreate. recyclerGroup gets the objective or
     * KR group adapter later, in initSettle, depending on the mode.
     */
    val leaderOkrAdapter by lazy { MeetingLeaderOkrAdapter() }
    val mainOkrAdapter by lazy { MeetingMainOkrAdapter() }
    val groupObjAdapter by lazy { MeetingGroupObjAdapter() }
    val groupKrAdapter by lazy { MeetingGroupKrAdapter() }
    val waitGroupDialog by lazy { MeetingWaitGroupDialog() }
    /**
     * Shown to non-creators whose first group has no objectives yet. Its model is set just before
     * each show.
     */
    val groupInfoDialog by lazy { MeetingGroupInfoDialog() }
    /**
     * Compared with the details' createUserid to decide whether the current user gets the leader
     * controls.
     */
    val myId by lazy { RoundTableMyId() }

    /**
     * Separate-mode main objectives. initdata clears and refills this list and hands it to
     * mainOkrAdapter by reference.
     */
    var mainOkrList = mutableListOf<MainOkrModel>()
    /**
     * Holds exactly one entry: the selected tab's objective, wrapped as a MainOkrModel by
     * showObjInfo. This is why the consensus-mode menu code reads mainList[0].
     */
    val mainList = mutableListOf<MainOkrModel>()
    /**
     * Index of the selected objective tab in objGroupKrModel. Menu handlers index with it, so it
     * must stay below the list size, and it is reset to 0 when a reload shrinks the list.
     */
    var currentPosi = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullWindow()
        binding = ActivityRoundTableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if(AndroidWorkaround.checkDeviceHasNavigationBar(this)){
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content))
        }
          // The details request below uses !! on the meeting id, so the screen requires a
          // MeetingInfo with an id under the "data" extra.
          intent.run {
              if(this@run!=null){
                  getSerializableExtra("data")?.run {
                      meetingInfo=this as MeetingInfo
                  }
                  attendUserId=getStringExtra("attendUserId")
                  meetingName=getStringExtra("meetingName")
                  memberInfo=getStringExtra("memberInfo")
                  // Falls back to an empty string. It is later sent with imports and with new main
                  // objectives.
                  cycleId=getStringExtra("cycleId") ?: ""
                  /*获取会议信息*/
                  meetingVm.getMeetingDetails(meetingInfo?.meetingInfoId!!)
                  meetingVm.getMeetingOverview(meetingInfo?.meetingInfoId ?: "", "0", "")
              }
          }
          // Click handlers and adapters are set after the first requests start, and observers come
          // next. The menu listeners are registered only later, by initSettle, once the details
          // have arrived.
          initClick()
          binding.recyclerLeader.adapter=leaderOkrAdapter
          binding.recyclerMain.adapter=mainOkrAdapter
        initObserver()
        // The comma-separated titleName extra becomes the switcher's list, so "A,B" gives
        // ["A","B"]. A missing extra passes null.
        binding.roundMeetingName.initTextSwitch(intent.getStringExtra("titleName")?.split(",")?.toMutableList())
        // Pull-to-refresh repeats the start-up requests, and the details observer ends the refresh
        // animation.
        binding.mainWorkingSrlcontrol.setOnRefreshListener { refreshData() }

    }

    /**
     * Re-fetches the details and the overview. The details result reruns initSettle, which reloads
     * the lists of the current mode.
     */
    private fun refreshData() {
        meetingVm.getMeetingDetails(meetingInfo?.meetingInfoId!!)
        meetingVm.getMeetingOverview(meetingInfo?.meetingInfoId ?: "", "0", "")
    }

    /**
     * Registered only for the creator, and only when status is neither "1" nor "3" (see
     * initSettle). Tapping a child of a leader-OKR item opens the edit/delete dialog, and its
     * result goes with the item position to RemoveLeaderOkrAction.
     */
    private fun initMainLeaderAdapter(){
        leaderOkrAdapter.setOnItemChildClickListener { _, _, position ->
            if(meetingDetailsModel?.createUserid==myId){
                val dialog = MeetingEditDeleteDialog.newInstance(1)
                dialog.callback = {
                    RemoveLeaderOkrAction(this@RoundTableActivity, position)(it)
                }
                dialog.show(supportFragmentManager)
            }
        }

        // The adapter reports posi (the objective index) and position (the KR index inside it).
        // Which of the two matters depends on the tapped view.
        mainOkrAdapter.setOnMenuListener(object : MeetingMainOkrAdapter.OnMenuListener{
            override fun onMenuClick(posi: Int, position: Int, view: View?) {
                when(view?.id){
                    R.id.kr_title ->{
                        // The KR list comes from the selected tab's objective, with mainList[0]
                        // used when that objective dto is null. The menu opens only when there is
                        // more than one KR, so a lone KR cannot be edited or deleted from its
                        // title.
                        val cuKr=objGroupKrModel[currentPosi].meetingInfoObjectivesKrDto ?:mainList[0].meetingInfoObjectivesKrDto
                        if ((cuKr?.meetingInfoKeyresultsDtoList?.size ?: 0) > 1) {
                            val dialog = MeetingGroupEditDeleteDialog.newInstance()
                            // Type 3 opens the KR edit dialog. Any other type is passed unchanged
                            // to MenuClickKrDelete as the operation.
                            dialog.callback = { type ->
                                if (type == 3) modifyMainKrInfo(position)
                                else MenuClickKrDelete(cuKr, position, this@RoundTableActivity)(type)
                            }
                            dialog.show(supportFragmentManager)
                        }
                    }
                    R.id.kr_weight ->{
                        // Weights can be edited only with two or more KRs. The KR list is sent to
                        // the dialog as JSON, and the returned weights go to MenuClickKeyWeight.
                        val cuKr=objGroupKrModel[currentPosi].meetingInfoObjectivesKrDto ?:mainList[0].meetingInfoObjectivesKrDto
                        if ((cuKr?.meetingInfoKeyresultsDtoList?.size ?: 0) > 1){
                            val dialog = MeetingWeightDialog.newInstance(Gson().toJson(cuKr?.meetingInfoKeyresultsDtoList))
                            dialog.callback = { weights ->
                                MenuClickKeyWeight(this@RoundTableActivity)(weights)
                            }
                            dialog.show(supportFragmentManager)
                        }
                    }
                    R.id.okr_add_kr ->{
                        val model = objGroupKrModel[currentPosi]
                        // Limits an objective to ten KRs. With ten already present, the toast is
                        // shown and no dialog opens.
                        if((model.meetingInfoObjectivesKrDto?.meetingInfoKeyresultsDtoList?.size ?: 0) >= 10){
                            showToast("目标下最多添加十个KR")
                            return
                        }
                        val dialog = AddRelationDialog.newInstance()
                        // Files the new KR under the first group entry of the selected objective,
                        // not adopted and with attributionType "1". title holds the text returned
                        // by AtTextTransUtils.matcher, and titleSearch holds the raw editor text.
                        // The save type is 0.
                        dialog.callback = { title, bean ->
                            meetingVm.saveKr(MeetingInfoKeyresults().apply {
                                meetingId=model.meetingId
                                meetingInfoId=model.meetingInfoId
                                meetingInfoGroupId=model.meetingAttendGroupUserListDtoList?.get(0)?.meetingAttendGroupId
                                sourceType=0
                                meetingInfoKeyresultsDto=MeetingInfoKeyresultsDto().also { dataObj->
                                    dataObj.meetingInfoObjectivesId=model.meetingInfoObjectivesKrDto?.meetingInfoObjectivesId
                                    dataObj.quantificationType=bean.quantificationType
                                    dataObj.quantificationStatus=bean.quantificationStatus
                                    dataObj.quantificationUnit=bean.quantificationUnit ?: ""
                                    dataObj.quantificationStart=bean.quantificationStart
                                    dataObj.quantificationEnd=bean.quantificationEnd
                                    dataObj.quantificationActualValue=bean.quantificationActualValue
                                    dataObj.title= AtTextTransUtils.matcher(title).toString()
                                    dataObj.titleSearch=title.text.toString()
                                    dataObj.isAdopt="0"
                                    dataObj.attributionType="1"
                                }
                            },0)
                        }
                        dialog.show(supportFragmentManager)
                    }
                    // Tapping the done state or the progress opens the same KR edit dialog as type
                    // 3 of the title menu.
                    R.id.kr_done_state,R.id.kr_process ->{
                        modifyMainKrInfo(position)
                    }
                    R.id.okr_confident ->{
                        // isR picks the model. In consensus mode that is the single entry of
                        // mainList; otherwise it is the main objective at posi in the round-table
                        // model.
                        val isR = meetingDetailsModel?.isOkrTalk==1  //当前模式
                        val model = if(isR)
                            mainList[0]  //融合模式
                        else roundTableModel?.mainOkrList?.get(posi) //单独模式
                        var isCanChange=false
                        if(isR){
                            val datar=objGroupKrModel[currentPosi].meetingInfoObjectivesKrDto
                            isCanChange = datar?.consensusStatus!=2 //已达成共识，不让再选择
                        }else{ //不是融合模式就不判断是否达成共识
                            isCanChange=true
                        }
                        if(isCanChange) {
                            // The dialog starts at the stored confidence, or at 5 when none is
                            // set. The save sends sourceType 0 with the objective's own meeting,
                            // group and info ids.
                            val dialog = ModifyConfidentDialog.newInstance(model?.meetingInfoObjectivesKrDto?.confidence ?: 5)
                            dialog.callback = { index ->
                                /*修改目标信心指数*/
                                model?.also { okr ->
                                    meetingVm.meetingOkrSave(MeetingAddTargetBean().also{bdata->
                                        bdata.meetingId=okr.meetingId
                                        bdata.meetingInfoGroupId=okr.meetingInfoGroupId
                                        bdata.sourceType=0
                                        bdata.meetingInfoId=okr.meetingInfoId
                                        // also() returns the same dto object, so the list item
                                        // itself is changed before the save. The dialog gives the
                                        // score itself (1..10).
                                        bdata.meetingInfoObjectivesDto=okr.meetingInfoObjectivesKrDto?.also { dto ->
                                            dto.confidence=index
                                        }
                                    })
                                }
                            }
                            dialog.show(supportFragmentManager)
                        }
                    }
                    R.id.okr_name -> {  //目标点击
                        val isR = meetingDetailsModel?.isOkrTalk==1  //当前模式
                        if(isR){
                            if(objGroupKrModel[currentPosi].meetingInfoObjectivesKrDto?.consensusStatus!=2){//已达成共识，不让再修改
                                if((objGroupKrModel[currentPosi].meetingInfoObjectivesKrDto?.isAdopt ?: 0)==0){ // 未被采纳的可以修改
                                    // In consensus mode, the type chosen in the sync/modify dialog
                                    // is passed to MenuClickSkipOrTitle.
                                    val dialog = MeetingSyncModifyDialog.newInstance()
                                    dialog.callback = { type ->
                                        MenuClickSkipOrTitle(this@RoundTableActivity)(type)
                                    }
                                    dialog.show(supportFragmentManager)
                                } else {
                                    showToast("已采纳的目标不能修改")
                                }
                            }
                        }else{ //单独模式下已达成共识的目标不能修改
                            // Separate mode works on the main objective at posi of the round-table
                            // model.
                            if(roundTableModel?.mainOkrList?.get(posi)?.meetingInfoObjectivesKrDto?.consensusStatus!=2) {
                                val dialog = MeetingEditDeleteDialog.newInstance()
                                dialog.callback = { type ->
                                    when(type){
                                        // Type 0 edits the title and explanation in place and
                                        // saves with sourceType 1. Type 1 goes to
                                        // MenuClickMakeOrDelete.
                                        0 -> {
                                            val objDto = roundTableModel?.mainOkrList?.get(posi)?.meetingInfoObjectivesKrDto
                                            val editDialog = MeetingMakeObjDialog.newInstance(objDto?.content ?: "", objDto?.explain ?: "")
                                            editDialog.callback = { objTitle, objExplain ->
                                                roundTableModel?.mainOkrList?.get(posi)?.also{ data->
                                                    meetingVm.meetingOkrSave(MeetingAddTargetBean().also{bdata->
                                                        bdata.meetingId=data.meetingId
                                                        bdata.meetingInfoGroupId=data.meetingInfoGroupId
                                                        bdata.sourceType=1
                                                        bdata.meetingInfoId=data.meetingInfoId
                                                        bdata.meetingInfoObjectivesDto=data.meetingInfoObjectivesKrDto?.also { dto ->
                                                            dto.content=objTitle
                                                            // contentSearch is derived from objTitle through
                                                            // AtTextTransUtils.matcher. Unlike the two
                                                            // new-objective paths, it is not trimmed here.
                                                            dto.contentSearch= AtTextTransUtils.matcher(objTitle).toString()
                                                            dto.explain=objExplain
                                                        }
                                                    })
                                                }
                                            }
                                            editDialog.show(supportFragmentManager)
                                        }
                                        1 -> {
                                            // posi is passed as both index arguments.
                                            MenuClickMakeOrDelete(this@RoundTableActivity, posi, posi)(type)
                                        }
                                    }
                                }
                                dialog.show(supportFragmentManager)
                            }
                        }

                    }
                }
            }
        })
    }
    /**
     * Reads the KR at position in the selected tab's objective and copies it into a KeyresultsPojo
     * for the edit dialog. Numeric fields fall back to 0 or 0.0 when absent. The dialog result
     * goes to RoundTableModifyMainKrInfo together with the original KR and its position. Called
     * from type 3 of the title menu and from the done-state and progress taps.
     */
    internal fun modifyMainKrInfo(position: Int){
        val krInfo=objGroupKrModel[currentPosi].meetingInfoObjectivesKrDto?.meetingInfoKeyresultsDtoList?.get(position)
        val dialog = AddModifyKrTitleDialog.getInstance(KeyresultsPojo().also { data->
            data.id=krInfo?.id.toString()
            data.objId=krInfo?.objId.toString()
            data.title=krInfo?.title.toString()
            data.progressRete=krInfo?.progressRete ?:0.0
            data.weight=krInfo?.weight ?:0.0
            data.quantificationActualValue=krInfo?.quantificationActualValue ?:0.0
            data.quantificationStatus=krInfo?.quantificationStatus ?:0
            data.quantificationUnit=krInfo?.quantificationUnit.toString()
            data.quantificationStart=krInfo?.quantificationStart ?:0.0
            data.quantificationEnd=krInfo?.quantificationEnd ?:0.0
            data.quantificationType=krInfo?.quantificationType ?:0
        })
        dialog.callback = RoundTableModifyMainKrInfo(krInfo, this, position)
        dialog.show(supportFragmentManager)
    }


    /**
     * Sets the menu listeners of both group adapters. Only the one that initSettle attaches to
     * recyclerGroup can receive taps. Called for every role unless the status is "1" or "3".
     */
    fun initGroupAdapter(){
        groupObjAdapter.setOnMenuListener(object : MeetingGroupObjAdapter.OnMenuListener{
            override fun onMenuClick(posi: Int, position: Int, view: View?) {
                when(view?.id){
                    R.id.item_meeting_okr-> { // 小组制定的目标
                        // posi indexes the group and position indexes the objective inside it. An
                        // objective whose isAdopt is not 0 opens nothing.
                        val data=roundTableModel?.groupObjList?.get(posi)?.meetingInfoObjectivesDtoList?.get(position)
                        if(data?.isAdopt==0){//只有没被采纳的才能修改
                            if(meetingDetailsModel?.createUserid==myId) {  // 领导人
                                val dialog = MeetingGetObjDialog.newInstance()
                                dialog.callback = {
                                    AdoptObjectiveAction(this@RoundTableActivity, posi, data)()
                                }
                                dialog.show(supportFragmentManager)
                            } else if(posi==0) {
                                val dialog = MeetingEditDeleteDialog.newInstance()
                                dialog.callback = { type ->
                                    when(type){
                                        0 -> updateMemberObjName(posi, position)
                                        1 -> ObjectiveMenuAction(this@RoundTableActivity, posi, position)(type)
                                    }
                                }
                                dialog.show(supportFragmentManager)
                            }
                        }

                    }

                    R.id.group_add_okr->{ // 小组添加目标
                        // The creator's add button here does not create an objective: it urges
                        // the group to make one (UrgeGroupAction).
                        if(meetingDetailsModel?.createUserid==myId) {  // 领导人
                            // Confirming passes the group index to UrgeGroupAction as the
                            // callback.
                            val dialog = MeetingGetObjDialog.newInstance("催一下")
                            dialog.callback = UrgeGroupAction(this@RoundTableActivity, posi)
                            dialog.show(supportFragmentManager)
                        } else{
                            // A non-creator can add an objective only through the group at index
                            // 0.
                            if(posi==0)
                                memberMakeObj()
                        }

                    }

                }
            }
        })


        groupKrAdapter.setOnMenuListener(object :MeetingGroupKrAdapter.OnMenuListener{
            override fun onMenuClick(posi: Int, position: Int, view: View) {
                when(view.id){
                    // Here isAdopt is compared with the string "0", while objectives compare it
                    // with the number 0.
                    R.id.item_group_kr->{
                        if(meetingDetailsModel?.createUserid==myId){
                            val  datar=objGroupKrModel[currentPosi].meetingAttendGroupUserListDtoList?.get(posi)?.meetingInfoKeyresultsDtoList?.get(position)
                            if(datar?.isAdopt=="0"&&objGroupKrModel[currentPosi].meetingInfoObjectivesKrDto?.consensusStatus!=2) {  // 未被采纳的，且当前目标未达成共识才能采纳
                                val dialog = MeetingGetObjDialog.newInstance("采纳关键结果")
                                dialog.callback = {
                                    AdoptGroupKrAction(this@RoundTableActivity, posi, datar)()
                                }
                                dialog.show(supportFragmentManager)
                            }
                        }else{  //小组成员
                            if(posi==0){ //制定KR权限
                                val  datar=objGroupKrModel[currentPosi].meetingAttendGroupUserListDtoList?.get(posi)?.meetingInfoKeyresultsDtoList?.get(position)
                                if(datar?.isAdopt=="0"&&objGroupKrModel[currentPosi].meetingInfoObjectivesKrDto?.consensusStatus!=2) {  // 未被采纳的，且当前目标未达成共识才能修改
                                    val dialog = MeetingGroupEditDeleteDialog.newInstance()
                                    // Type 3 edits through updateMemberKrName. Any other type
                                    // goes, with the KR and both indices, to GroupKrMenuAction.
                                    dialog.callback = { type ->
                                        if (type == 3) updateMemberKrName(posi, position)
                                        else GroupKrMenuAction(datar, this@RoundTableActivity, posi, position)(type)
                                    }
                                    dialog.show(supportFragmentManager)
                                }
                            }

                        }
                    }

                    // For the creator, the urge request is a saveKr that carries only the group id
                    // and sourceType 0, with type argument 3 instead of the 0 used when a KR is
                    // created.
                    R.id.group_add_okr->{ // 小组添加关键结果
                        if(meetingDetailsModel?.createUserid==myId) {  // 领导人
                            val dialog = MeetingGetObjDialog.newInstance("催一下")
                            dialog.callback = {
                                meetingVm.saveKr(
                                    MeetingInfoKeyresults().apply {
                                        meetingInfoGroupId=objGroupKrModel[currentPosi].meetingAttendGroupUserListDtoList?.get(posi)?.meetingAttendGroupId
                                        sourceType=0
                                    },
                                    3
                                )
                            }
                            dialog.show(supportFragmentManager)
                        } else{
                            if(posi==0)
                                memberMakeKr()
                        }

                    }
                }
            }
        })
    }

    /**
     * Creates a KR for the selected tab's objective in that objective's group entry at index 0. It
     * builds the same request as the main menu's add-KR item and is used by the member button in
     * consensus mode and by the group add button of group 0.
     */
    private fun memberMakeKr(){
        val dialog = AddRelationDialog.newInstance()
        dialog.callback = { title, bean ->
            val data=objGroupKrModel[currentPosi]
            meetingVm.saveKr(MeetingInfoKeyresults().apply {
                meetingId=data.meetingId
                meetingInfoId=data.meetingInfoId
                meetingInfoGroupId=data.meetingAttendGroupUserListDtoList?.get(0)?.meetingAttendGroupId
                sourceType=0
                meetingInfoKeyresultsDto=MeetingInfoKeyresultsDto().also { dataObj->
                    dataObj.meetingInfoObjectivesId=data.meetingInfoObjectivesKrDto?.meetingInfoObjectivesId
                    dataObj.quantificationType=bean.quantificationType
                    dataObj.quantificationStatus=bean.quantificationStatus
                    dataObj.quantificationUnit=bean.quantificationUnit ?: ""
                    dataObj.quantificationStart=bean.quantificationStart
                    dataObj.quantificationEnd=bean.quantificationEnd
                    dataObj.quantificationActualValue=bean.quantificationActualValue
                    dataObj.title= AtTextTransUtils.matcher(title).toString()
                    dataObj.titleSearch=title.text.toString()
                    dataObj.isAdopt="0"
                    dataObj.attributionType="1"
                }

            },0)
        }
        dialog.show(supportFragmentManager)
    }
     //修改小组成员的目标
    fun updateMemberObjName(posi: Int, position: Int) {
        // Prefills the objective edit dialog from the group objective at posi/position, with empty
        // strings when a value is absent. The result goes to RoundTableUpdateMemberObjName with
        // the original dto and the group index.
        val objDto = roundTableModel?.groupObjList?.get(posi)?.meetingInfoObjectivesDtoList?.get(position)
        val dialog = MeetingMakeObjDialog.newInstance(objDto?.content ?: "", objDto?.explain ?: "")
        dialog.callback = RoundTableUpdateMemberObjName(objDto, this, posi)
        dialog.show(supportFragmentManager)
    }
      // 修改共识版中小组成员的关键结果
    fun updateMemberKrName(posi: Int, position: Int) {
        // Copies the group KR at posi/position of the selected objective into a KeyresultsPojo, in
        // the same way as modifyMainKrInfo. The result is passed with both indices to
        // RoundTableUpdateMemberKrName.
        val  datar=objGroupKrModel[currentPosi].meetingAttendGroupUserListDtoList?.get(posi)?.meetingInfoKeyresultsDtoList?.get(position)
        val dialog = AddModifyKrTitleDialog.getInstance(KeyresultsPojo().also { data->
            data.id=datar?.id.toString()
            data.objId=datar?.objId.toString()
            data.title=datar?.title.toString()
            data.progressRete=datar?.progressRete ?:0.0
            data.weight=datar?.weight ?:0.0
            data.quantificationActualValue=datar?.quantificationActualValue ?:0.0
            data.quantificationStatus=datar?.quantificationStatus ?:0
            data.quantificationUnit=datar?.quantificationUnit.toString()
            data.quantificationStart=datar?.quantificationStart ?:0.0
            data.quantificationEnd=datar?.quantificationEnd ?:0.0
            data.quantificationType=datar?.quantificationType ?:0
        })
        dialog.callback = RoundTableUpdateMemberKrName(datar, this, posi, position)
        dialog.show(supportFragmentManager)
    }

    /**
     * Wires the fixed buttons once, whatever the role. Role and status decide only which of these
     * buttons are visible.
     */
    private fun initClick() {
  binding.run {
      backFinish.setOnClickListener{  finish()  }

         // Opens the details view with the loaded details' id, or with an empty id if the details
         // have not arrived yet.
         ivDetails.setOnClickListener { gotoMeetingDetails(this@RoundTableActivity, meetingDetailsModel?.meetingInfoId?:"", 0) }

      // The overview model is passed as JSON. An OK result for request 0x13 reloads the overview
      // in onActivityResult.
      totalTips.setOnClickListener {
          Intent(this@RoundTableActivity,MeetingDescriptionActivity::class.java).run {
              putExtra("meetingOverView",Gson().toJson(meetingOverviewAnnexModel))
              startActivityForResult(this,0x13)
          }
      }

      // The member button creates a KR in consensus mode and an objective otherwise.
      memberMakeOkr.setOnClickListener {
          if (meetingDetailsModel?.isOkrTalk==1){
              memberMakeKr()
          }else memberMakeObj()
      }
      importOkr.setOnClickListener{
          // The imported OKR is saved as a new objective with its key results (SaveTargetAction).
          importOkrDialog.withCycleId(cycleId).callBack = SaveTargetAction(this@RoundTableActivity)
          importOkrDialog.show(supportFragmentManager)
      }
      makeMainObj.setOnClickListener {
          // The leader's new main objective uses the group id of the first member entry of the
          // first group, sponsor "1", the current cycle and a trimmed contentSearch.
          val dialog = MeetingMakeObjDialog.newInstance()
          dialog.callback = { objTitle, explain ->
              meetingVm.meetingOkrSave(MeetingAddTargetBean().apply {
                  meetingId=meetingInfo?.meetingId
                  meetingInfoId=meetingInfo?.meetingInfoId
                  meetingInfoGroupId=roundTableModel?.groupObjList?.get(0)?.meetingAttendGroupUserNameDtoList?.get(0)?.meetingInfoGroupId
                  sourceType=0
                  sponsor="1"
                  meetingInfoObjectivesDto=MeetingInfoObjectivesKrDto().also { dto ->
                      dto.content=objTitle
                      dto.contentSearch= AtTextTransUtils.matcher(objTitle).toString().trim()
                      dto.cycleInfoId =cycleId
                      dto.explain=explain
                  }
              })
          }
          dialog.show(supportFragmentManager)
      }
      // Confirming starts the KR discussion. The startDiscusss observer then switches this screen
      // to consensus mode.
      startDiscussKr.setOnClickListener {
          val dialog = MeetingSkipOverDialog.newInstance("是否开启关键结果讨论？","")
          dialog.sureCallback = {
              meetingVm.startKrDiscuss(meetingInfo?.meetingInfoId!!,
                  meetingInfo?.meetingInfoId!!)
          }
          dialog.show(supportFragmentManager)
      }
      finishMeeting.setOnClickListener {
          val dialog = MeetingSkipOverDialog.newInstance("是否结束会议？","")
          dialog.sureCallback = {
              // The meeting is closed from the end-meeting dialog. On success, closeSucc finishes
              // the screen.
              meetingVm.closeMeeting(meetingInfo?.meetingInfoId!!)
          }
          dialog.show(supportFragmentManager)
      }

  }

    }

    /**
     * Saves a member objective with the same ids, sponsor and trimmed search text as makeMainObj.
     * The dto is built through its positional constructor from the title, search text, cycle and
     * explanation.
     */
    private fun memberMakeObj(){
        val dialog = MeetingMakeObjDialog.newInstance()
        dialog.callback = { objTitle, explain ->
            val bean = MeetingAddTargetBean()
            meetingInfo?.let { info ->
                bean.meetingId=info.meetingId
                bean.meetingInfoId=info.meetingInfoId
                bean.meetingInfoGroupId=roundTableModel?.groupObjList?.get(0)?.meetingAttendGroupUserNameDtoList?.get(0)?.meetingInfoGroupId
                bean.sourceType=0
                bean.sponsor="1"
                val titleSearch = AtTextTransUtils.matcher(objTitle).toString().trim()
                bean.meetingInfoObjectivesDto=MeetingInfoObjectivesKrDto(null, 5, null, objTitle, titleSearch, null,
                    cycleId, explain, null, null, null, null, null, null, null, null, null, null, "21")
            }
            meetingVm.meetingOkrSave(bean)
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Meeting context from the intent extras. Every list request in this file sends attendUserId,
     * or an empty string when it is absent.
     */
    var attendUserId:String?=null
    var memberInfo:String?=null
    var cycleId:String=""
    var meetingName:String?=null
    var meetingInfo:MeetingInfo?=null
    /**
     * Set by the details observer. Its createUserid, isOkrTalk and status drive the role, the mode
     * and whether editing is allowed.
     */
    var meetingDetailsModel:MeetingDetailsModel?=null
    /**
     * Kept so that it can be sent to MeetingDescriptionActivity as JSON.
     */
    var meetingOverviewAnnexModel:MeetingOverviewAnnexModel?=null
    /**
     * Separate-mode data, set by the round-table observer and read by index in the menu handlers.
     */
    var roundTableModel:RoundTableModel ?=null
    /**
     * Consensus-mode objectives, one per tab. Each load replaces the contents in place, so the
     * adapters and handlers keep seeing the same list instance.
     */
    var objGroupKrModel=mutableListOf<RtObjGroupKrModel>()
    private fun initObserver() {
        // Every state message from the view model is shown as a toast.
        meetingVm.state.observe(this) {
           showToast(it.message)
        }
      // After an objective or KR save, the list of the current mode is reloaded. That is the group
      // list when isOkrTalk is 1, and the round-table details otherwise, including before the
      // details arrive.
      meetingVm.meetSaveReturnData.observe(this){
          if(meetingDetailsModel?.isOkrTalk==1)
            meetingVm.getObjGroupKrList(meetingInfo?.meetingId ?: "",meetingInfo?.meetingInfoId ?: "",attendUserId ?: "")
               else  meetingVm.getRoundTableDetails(meetingInfo?.meetingId ?: "",meetingInfo?.meetingInfoId ?: "",attendUserId ?: "")
       }
        meetingVm.roundTableMeeting.observe(this){
             roundTableModel=it
            initdata()
        }
      // Switches to consensus mode locally, without waiting for new details. It hides the start
      // and import buttons, sets isOkrTalk to 1 and reruns initSettle, which requests the group
      // list.
      meetingVm.startDiscusss.observe(this){
          binding.run {
              startDiscussKr.visibility=View.GONE
              importOkr.visibility=View.GONE
          }
          meetingDetailsModel?.isOkrTalk=1
          initSettle()
      }
 meetingVm.syncOkrReturn.observe(this){
     meetingVm.getObjGroupKrList(meetingInfo?.meetingId ?: "",meetingInfo?.meetingInfoId ?: "",attendUserId ?: "")
 }
   meetingVm.adoptSucc.observe(this){
      // This check is for 0, so a null details model, or any other value, reloads the group list.
      // That is the opposite default to the save observer.
      if(meetingDetailsModel?.isOkrTalk==0)
          meetingVm.getRoundTableDetails(meetingInfo?.meetingId ?: "",meetingInfo?.meetingInfoId ?: "",attendUserId ?: "")
       else  meetingVm.getObjGroupKrList(meetingInfo?.meetingId ?: "",meetingInfo?.meetingInfoId ?: "",attendUserId ?: "")
     }
        meetingVm.addKrReturn.observe(this){
            meetingVm.getObjGroupKrList(meetingInfo?.meetingId ?: "",meetingInfo?.meetingInfoId ?: "",attendUserId ?: "")
        }
        // Once the view model reports the meeting closed, a toast is shown and the screen
        // finishes.
        meetingVm.closeSucc.observe(this){
            showToast("会议已结束")
            finish()
        }
        /*会议说明*/
        meetingVm.meetingOverviewAnnexModel.observe(this){
            // The content is rendered as HTML, and a null content shows the fixed placeholder text
            // instead.
            meetingOverviewAnnexModel=it
            binding.totalTips.text = Html.fromHtml(it.content ?: "暂无会议说明")
        }
        /*会议详情*/
        meetingVm.meetingDetailsModel.observe(this){
            // Details drive the rest of the screen. They end a pull-to-refresh and rerun
            // initSettle, which applies the role and requests the list for the mode.
            binding.mainWorkingSrlcontrol.finishRefresh()
            meetingDetailsModel=it
            initSettle()
        }

        /*共识模式下的目标分组数据*/
        meetingVm.objGroupKrModel.observe(this){
            binding.rvTabs.visibility=View.VISIBLE
            binding.recyclerLeader.visibility=View.GONE
            binding.totalTips.visibility=View.GONE
            // Cleared and refilled instead of reassigned, so objGroupKrModel stays the same
            // instance.
            objGroupKrModel.clear()
            objGroupKrModel.addAll(it)
            if (currentPosi >= it.size) currentPosi = 0
            dataTabs.clear()
            // Makes one tab label per objective, numbered from 1, so three objectives give 目标1,
            // 目标2 and 目标3. initTabs then rebuilds the tab strip.
            it.size.run{
                for (i in 1..this){
                    dataTabs.add("目标"+i)
                }
                initTabs()
            }
            // Keeps the user on the same tab after a reload, or the first tab when the list got
            // shorter. An empty list shows no objective.
            if (it.isNotEmpty()) showObjInfo(currentPosi)
        }
    }
    var dataTabs= mutableListOf<String>()
    /**
     * Rebuilds mainList from the objective at posi and shows it in the main adapter, with that
     * objective's group entries in the KR group adapter. posi must be a valid index.
     */
    private fun showObjInfo(posi:Int) {
        mainList.clear()
        objGroupKrModel[posi].run {  //融合模式下的目标和领导人目标数据结构不同，所以这里做一个兼容
            mainList.add(MainOkrModel(this.meetingInfoGroupOkrId,this.meetingId,this.meetingInfoId,this.meetingInfoGroupId,this.attendUserId,this.businessId,this.businessType,this.sourceType,this.meetingInfoObjectivesKrDto))
            mainOkrAdapter.setList(mainList)
            groupKrAdapter.setList(this.meetingAttendGroupUserListDtoList)
        }

    }

    /**
     * Applies role and status to the views and listeners, then picks the mode and requests its
     * data. The creator gets the bottom controls and the real isOkrTalk on the main adapter.
     * Others get the member button and isOkrTalk 0.
     */
    private fun initSettle() {
        if(meetingDetailsModel?.createUserid==myId){  //领导人
            binding.bottomTabs.visibility=View.VISIBLE
            binding.memberMakeOkr.visibility=View.GONE
            mainOkrAdapter.isOkrTalk=meetingDetailsModel?.isOkrTalk ?:0
        }else  { //组员
            binding.bottomTabs.visibility=View.GONE
            binding.memberMakeOkr.visibility=View.VISIBLE
            mainOkrAdapter.isOkrTalk=0
        }
        // The adapter receives the status as text and is redrawn with the new role flags.
        mainOkrAdapter.status=meetingDetailsModel?.status.toString()
        mainOkrAdapter.notifyDataSetChanged()
        // Status "1" or "3" hides both button areas and skips registering the menu listeners.
        // Every other status registers them, with the leader menus only for the creator.
        if(meetingDetailsModel?.status=="3"||meetingDetailsModel?.status=="1"){
            binding.bottomTabs.visibility=View.GONE
            binding.memberMakeOkr.visibility=View.GONE
        }else if(meetingDetailsModel?.createUserid==myId){
            initMainLeaderAdapter()
            initGroupAdapter()
        }else{
            initGroupAdapter()
        }

      // In consensus mode, tabs replace the leader list and the overview text, the KR group
      // adapter is attached, import is hidden and the member button is relabelled. The group list
      // is then requested.
      if (meetingDetailsModel?.isOkrTalk==1) { //达成共识模式的展示
          binding.run {
              totalTips.visibility=View.GONE
               recyclerLeader.visibility=View.GONE
              rvTabs.visibility=View.VISIBLE
              recyclerGroup.adapter=groupKrAdapter
              importOkr.visibility=View.GONE
              memberMakeOkr.text = "制定关键结果"
              meetingVm.getObjGroupKrList(meetingInfo?.meetingId ?: "",meetingInfo?.meetingInfoId ?: "",attendUserId ?: "")
          }


      } else  //代表单独模式
          binding.run {
              // In separate mode, the leader list, overview and import button are shown without
              // tabs, the objective group adapter is attached and the round-table details are
              // requested.
              totalTips.visibility=View.VISIBLE
              recyclerLeader.visibility=View.VISIBLE
              importOkr.visibility=View.VISIBLE
              rvTabs.visibility=View.GONE
              recyclerGroup.adapter=groupObjAdapter
              meetingVm.getRoundTableDetails(meetingInfo?.meetingId ?: "",meetingInfo?.meetingInfoId ?: "",attendUserId ?: "")
          }

    }



    /**
     * Draws the separate-mode round-table model: leader OKRs, main objectives and groups. A null
     * model shows an error toast and closes the screen.
     */
    private fun initdata() {
        mainOkrList.clear()
        roundTableModel?.apply {
            this.leaderOkrList?.run {
                 leaderOkrAdapter.setList(this)
            }
            // The start-KR-discussion button appears only when main objectives exist.
            if(this.mainOkrList.isNullOrEmpty()){
                binding.startDiscussKr.visibility=View.GONE
            }else{
                this@RoundTableActivity.mainOkrList.addAll(this.mainOkrList!!)
                mainOkrAdapter.setList(this@RoundTableActivity.mainOkrList)
                binding.startDiscussKr.visibility=View.VISIBLE
            }
            // When no groups exist yet and the meeting is open, the session's creator (from its
            // details, loaded before this list) may go and create groups. Choosing type 0 closes
            // this screen instead. Everyone else can only wait, and the wait dialog's callback
            // closes the screen.
            if (this.groupObjList.isNullOrEmpty()){
                val status = meetingDetailsModel?.status
                // With status "1" or "3", an empty group list shows no dialog.
                if (status!="1"&&status!="3") {
                      if(meetingDetailsModel?.createUserid==myId) {
                          val dialog = MeetingGotoGroupDialog.newInstance()
                          dialog.callback = { type ->
                              if(type==0) finish()  else Intent(this@RoundTableActivity,ActivityMeetingGrouping::class.java).run {
                                  putExtra("memberInfo",Gson().toJson(meetingDetailsModel))
                                  // Uses request 0x2. An OK result reloads the round-table
                                  // details.
                                  startActivityForResult(this,0x2)
                              }
                          }
                          dialog.show(supportFragmentManager)
                      } else {
                          waitGroupDialog.callback = {
                              finish()
                          }
                          waitGroupDialog.show(supportFragmentManager)
                      }

                }

            }else{
                groupObjAdapter.setList(this.groupObjList)
                // Non-creators whose group at index 0 has an empty objective list see the group
                // info dialog for that group. Its callback does nothing.
                if (meetingDetailsModel?.createUserid!=myId&&this.groupObjList?.get(0)?.meetingInfoObjectivesDtoList?.isEmpty()==true) {
                    groupInfoDialog.groupObjModel = this.groupObjList!![0]
                    groupInfoDialog.callback = { }
                    groupInfoDialog.show(supportFragmentManager)
                }
            }
        }?:  run { showToast("圆桌会数据异常！！");finish()}

    }

    /**
     * Sets a new adapter on the tab strip from dataTabs each time the group list loads. It then
     * selects currentPosi, so the selected tab survives a reload.
     */
    private fun initTabs() {
        binding.rvTabs.setContentAdapter(object : KDTabAdapter() {
            override fun getTabCount(): Int {
                return dataTabs.size
            }

            override fun createTab(position: Int): KDTab {
                return KDColorMorphingTextTab(this@RoundTableActivity, dataTabs[position]).apply {
                    setHorizontalPadding(12f)
                    selectedTextColor =Color.parseColor("#3a78f6")
                    normalTextColor =Color.parseColor("#6e7491")
                    selectedTextSize =18f
                    normalTextSize =16f
                    selectedBold =true
                    // A tab tap updates currentPosi before showObjInfo runs, so later menu taps
                    // act on this objective.
                    setOnClickListener {
                        currentPosi = position
                        showObjInfo(position)
                        binding.rvTabs.setCurrentItem(position, true)
                    }
                }
            }

            override fun createIndicator(): KDTabIndicator {
                return KDRecIndicator(binding.rvTabs).apply {
                    indicatorHeight =3f
                    color=(Color.parseColor("#3A78F6"))
                    cornerRadius =1.5f
                    marginBottom =6f
                    mode = 1
                    indicatorWidth = 22f
                    startInterpolator =AccelerateInterpolator()
                    endInterpolator =DecelerateInterpolator(2f)
                }
            }
        })
        binding.rvTabs.setCurrentItem(currentPosi, true)
    }

    /**
     * Only OK results lead to a reload: 0x02 reloads the round-table details and 0x13 reloads the
     * overview. Any other result code, from either screen, finishes this activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(RESULT_OK==resultCode){
            when(requestCode){
                0x02 ->{ meetingVm.getRoundTableDetails(meetingInfo?.meetingId ?: "",meetingInfo?.meetingInfoId ?: "",attendUserId ?: "")}
            0x13 -> meetingVm.getMeetingOverview(meetingInfo?.meetingInfoId ?: "","0","")
            }
        }else finish()
    }
}
