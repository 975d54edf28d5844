/*
 * Runs a consensus meeting screen: it reads a MeetingInfo from the intent, asks MeetingVm for the
 * meeting's objectives and overview, and shows one FragmentMeetingTarget page per returned item in
 * a tabbed ViewPager. The selected item lives in objectData, and the import popup, detail
 * navigation and confidence edits read it. New objectives arrive either from relatedPopup or
 * through the MyHandlerRefreshData callback. Both paths build a MeetingAddTargetBean and call
 * meetingOkrSave, and each save result reloads the details, which rebuilds every page. Editing
 * actions run only when isHavePremiss is true.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityGongshiMeetingBinding
import com.torromex.okrt.android.databinding.AdapterMeetingKrDetailsBinding
import com.torromex.okrt.android.pojo.MeetingAddTargetBean
import com.torromex.okrt.android.pojo.MeetingGongShiMeetingData
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingInfoKeyresults
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto
import com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto
import com.torromex.okrt.android.pojo.MeetingOverviewAnnexModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.ModifyConfidentDialog
import com.torromex.okrt.android.ui.login.fregment.MyHandlerRefreshData
import com.torromex.okrt.android.ui.main.okr.target.add.AddTargetActivity
import com.torromex.okrt.android.ui.main.okr.target.pojo.AddTargetPojo
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

/**
 * 共识会议
 */
class ActivityGongShiMeeting : BaseActivity(){

    /**
     * Created in initViewPager, which onCreate calls before it registers the details observer that
     * notifies this adapter.
     */
    lateinit var adapterViewPager: ViewPagerFragmentAdapter
    lateinit var databind: ActivityGongshiMeetingBinding
    lateinit var adaptermeetingkrdetailsbinding: AdapterMeetingKrDetailsBinding
    var data: MeetingInfo? = null

    /**
     * Set in onCreate to true only when the meeting status is 0. Each page receives this flag, and
     * stopMeetig, importarget, addTarget and changeConfig return early when it is false.
     */
    var isHavePremiss = false//false无权限操作
    var lastPosition = 0
    var meetingOverviewAnnexModel: MeetingOverviewAnnexModel? = null
    val meetingVm by lazy { ViewModelProviders.of(this).get(MeetingVm::class.java) }
    val okrVm: OkrVm by lazy { ViewModelProviders.of(this).get(OkrVm::class.java) }
    /**
     * Index-aligned with listFragment: page j is built from lists[j], and deleteData depends on
     * this order.
     */
    val lists: MutableList<MeetingGongShiMeetingData> = ArrayList()
    /**
     * Holds the selected item. Each details load resets it to the first entry of lists.
     */
    val objectData = MutableLiveData<MeetingGongShiMeetingData>()
    val stringUnit: MutableList<String> = ArrayList()
    private val relatedPopup : DialogOkrSingleChose by lazy { DialogOkrSingleChose.newInstance() }
    /**
     * Sent with every details request. When it matches the logged-in user's id, the layout flag
     * isAttendUser is set.
     */
    var attendUserId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        databind = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_gongshi_meeting
        )as ActivityGongshiMeetingBinding
        databind.actiivtyGongshihui = this
        val intent = intent
        if (intent != null) {
            data = intent.getSerializableExtra("data") as MeetingInfo?
            val meetingName = intent.getStringExtra("meetingName")
            attendUserId = intent.getStringExtra("attendUserId") ?: ""
            databind.bean = data
            isHavePremiss = data?.status == 0

            // A missing meeting or its ids become empty strings, so the request is still made.
            meetingVm.getGongShiMeetingDetails(data?.meetingId?:"",data?.meetingInfoId?:"",attendUserId)
            val titleName = intent.getStringExtra("titleName")
            // Comma-separated titles become the switcher's entries, for example "A,B" gives
            // ["A","B"].
            UtileUseKt.initTextSwitch(databind.tvTitleTop, titleName?.split(",")?.toMutableList())
            databind.meetingName = meetingName
            databind.isAttendUser = attendUserId == MyApplication.getInstance()?.userPojo?.userInfo?.id

            meetingVm.getMeetingOverview(data?.meetingInfoId?:"","0","")
        }
        okrVm.getKrUnit()
        // initUploadOkr must run before the popup is shown, because it installs the popup's
        // callback and the observer that reloads after a save.
        initUploadOkr()
        initObserver()
        initViewPager()
        // A shared hook that other screens invoke. Only REFRESH_MEETING_DATA is handled, and its
        // payload must be an AddTargetPojo or the cast throws.
        MyHandlerRefreshData.callback = { position, data ->
            when(position){
                UtileUseKt.REFRESH_MEETING_DATA->{
                    val pojo = data as AddTargetPojo
                    val bean = MeetingAddTargetBean()
                    bean.meetingId = this@ActivityGongShiMeeting.data?.meetingId
                    bean.meetingInfoId = this@ActivityGongShiMeeting.data?.meetingInfoId
                    bean.sourceType = 1
                    // Uses the page currently on screen. When lists is empty, getOrNull gives
                    // null, so the cycle id, business id and status are sent as null.
                    val itemOkr = lists.getOrNull(databind.viewPager.currentItem)
                    val dto = MeetingInfoObjectivesKrDto(null,5,
                        0,pojo.content,pojo.contentSearch,null,itemOkr?.meetingInfoObjectivesKrDto?.cycleInfoId,"",itemOkr?.businessId
                    ,0,null,null,null,null,null,itemOkr?.meetingInfoObjectivesKrDto?.status,"0","","27",null)
                    val keyresults = ArrayList<MeetingInfoKeyresults>()
                    pojo.keyresultsList.forEach {
                        val dto = MeetingInfoKeyresultsDto(null,null, "0", null, null,null, it.quantificationActualValue,it.quantificationEnd, it.quantificationStart,it.quantificationStatus,
                            it.quantificationType,it.quantificationUnit,
                            it.sort.toString()
                            ,it.title,it.titleSearch, it.weight,null,it.collaboratorStr,null, null,it.progressRete)
                        keyresults.add(MeetingInfoKeyresults(this@ActivityGongShiMeeting.data?.meetingId,"", this@ActivityGongShiMeeting.data?.meetingInfoId,dto,1))
                    }
                    dto.meetingInfoKeyresultsList = keyresults
                    // The count is stored as text, for example three key results give "3".
                    dto.keyCount = "${keyresults.size}"
                    bean.meetingInfoObjectivesDto = dto
                    // The save is posted one second later on a Handler for the calling thread's
                    // looper, not run right away.
                    Handler().postDelayed(Runnable { meetingVm.meetingOkrSave(bean) }, 1000)
                }
            }
        }
        val krUnits = okrVm.krUnits
        krUnits.observe(this, Observer { list ->
            if (list.size == 0) return@Observer
            for (i in list) {
                // Appends every unit value, and a null value throws at the !! operator.
                stringUnit.add(i.value!!)
            }
        })
        objectData.observe(this, androidx.lifecycle.Observer {
            databind.meetinggongshimeetingdata = it
            // Points the import popup at the selected item's cycle and creator, so the next import
            // uses them.
            relatedPopup.cycleId = it?.meetingInfoObjectivesKrDto?.cycleInfoId?:""
            relatedPopup.creatUserId = it?.attendUserId?:""
        })
        meetingVm.meetingGongshiDetails.observe(this, Observer { list ->
            lists.clear()
            lists.addAll(list)
            listFragment.clear()
            // Ends the pull-to-refresh spinner that refreshData started.
            databind.mainWorkingSrlcontrol.finishRefresh()
            if (lists.size > 0) {
                lists.get(0)?.choseItem = true
                objectData.value =lists.get(0)
            }
            // False when the load returns no items.
            databind.isHaveTarget = lists.size != 0
            for (j in lists.indices) {
                val target = FragmentMeetingTarget()
                val bundle = Bundle()
                bundle.putSerializable("data", lists[j])
                bundle.putBoolean("isHavePremiss", isHavePremiss)//false无权限操作
                target.arguments = bundle
                listFragment.add(target)
            }
            adapterViewPager?.notifyDataSetChanged()
        })
        meetingVm.meetinggongshicontent.observe(this, Observer {
            // This and the overview observer both write tvDetailsContent, so whichever result
            // arrives last is what shows.
            databind.tvDetailsContent.text = it.content
        })



        databind.mainWorkingSrlcontrol.setOnRefreshListener { refreshData() }
    }
    val listFragment: MutableList<FragmentMeetingTarget> = ArrayList()
    private fun initViewPager() {
        listFragment.clear()
        for (j in lists.indices) {
            val target = FragmentMeetingTarget()
            val bundle = Bundle()
            bundle.putSerializable("data", lists[j])
            bundle.putBoolean("isHavePremiss", isHavePremiss)//false无权限操作
            target.arguments = bundle
            listFragment.add(target)
        }
        // The adapter keeps a reference to listFragment, so later changes to that list show up
        // after notifyDataSetChanged.
        adapterViewPager = ViewPagerFragmentAdapter(this, listFragment)
        databind.viewPager.adapter = adapterViewPager
        TabLayoutMediator(
            databind.tablayout, databind.viewPager
        ) { tab, position -> tab.text = "目标" + (position + 1) }.attach()
        adapterViewPager?.notifyDataSetChanged()

    }

    private fun initObserver() {
        val stopMeetingreturn = meetingVm.stopMeetingreturn
        stopMeetingreturn.observe(this, Observer {
            ToastUtils.toast(this@ActivityGongShiMeeting, "结束会议成功")
            finish()
        })
        meetingVm.meetingOverviewAnnexModel.observe(this, androidx.lifecycle.Observer {
            this.meetingOverviewAnnexModel = it
            // Content is rendered as HTML, and a null content shows the fallback text.
            databind.tvDetailsContent.text = Html.fromHtml(it.content?:"暂无会议说明")
        })

    }
    override fun onResume() {
        super.onResume()
        // Clears the flag that addTarget sets before it opens AddTargetActivity.
        MyApplication.isGetAddTargetData = false
    }

    /**
     * 结束会议
     */
    fun stopMeetig() {
        if (!isHavePremiss) return
        // The meeting is stopped only if the user confirms. The stopMeetingreturn observer then
        // shows a toast and closes the screen.
        val dialog = MeetingSkipOverDialog.newInstance("是否结束会议？", "")
        dialog.sureCallback = {
            meetingVm.meetingStop(databind.bean?.meetingInfoId?:"", "1")
        }
        dialog.show(supportFragmentManager)
    }

    fun importarget() {
        if (!isHavePremiss) return
        relatedPopup.show(supportFragmentManager)
    }

    /***
     * 保存上传OKR
     */
    fun initUploadOkr(){
        // Meeting ids and the objective are filled in only when databind.bean is set, but
        // meetingOkrSave is called either way. Cycle, adoption, objective id and status come from
        // the selected item.
        relatedPopup.callBack = {
            val bean = MeetingAddTargetBean()
            databind.bean?.let { meetingData->
                bean.meetingId = meetingData.meetingId
                bean.meetingInfoId = meetingData.meetingInfoId
                bean.sourceType = 1
                val value = objectData.value
                val dto = MeetingInfoObjectivesKrDto(null,5,2,it.content,it.contentSearch,null,value?.meetingInfoObjectivesKrDto?.cycleInfoId,"",
                    null,value?.meetingInfoObjectivesKrDto?.isAdopt,
                    null,null,null,value?.meetingInfoObjectivesKrDto?.objId,null,value?.meetingInfoObjectivesKrDto?.status,"0","","26",null)
                val keyresults = ArrayList<MeetingInfoKeyresults>()
                it.keyresultsList.forEach {
                    // Changes the key result objects passed in by the popup before they are
                    // wrapped.
                    it.attributionType = "0"
                    keyresults.add(MeetingInfoKeyresults(meetingData.meetingId,"",meetingData.meetingInfoId,it,1))
                }
                dto.meetingInfoKeyresultsList = keyresults
                dto.keyCount = "${keyresults.size}"
                bean.meetingInfoObjectivesDto = dto
            }
            meetingVm.meetingOkrSave(bean)
        }
        // Every save result triggers a full reload of the details, which resets the selection to
        // the first item.
        meetingVm.meetSaveReturnData.observe(this, androidx.lifecycle.Observer {bean->
            meetingVm.getGongShiMeetingDetails(data?.meetingId?:"",data?.meetingInfoId?:"",attendUserId)
        })
    }

    fun addTarget() {
        if(isHavePremiss){
            val intent = Intent(this, AddTargetActivity::class.java)
            MyApplication.isGetAddTargetData = true
            startActivity(intent)
        }
    }
    /**
     * 跳转详情页
     */
    fun goDetails() {
        // Opens details for the selected item's meetingInfoId. With nothing selected, an empty id
        // is passed.
        UtilUsetTurn.gotoMeetingDetails(this, objectData.value?.meetingInfoId?:"",1)
    }

    override fun finish() {
        super.finish()
    }

    override fun onDestroy() {
        // Swaps in a no-op callback so later events no longer reach this destroyed activity.
        MyHandlerRefreshData.callback = { _, _ -> }
        super.onDestroy()
    }

    fun goOverView() {
        val intent = Intent(this, MeetingDescriptionActivity::class.java)
        // The overview model is passed as a JSON string, built from whatever the overview observer
        // last stored.
        intent.putExtra("meetingOverView",Gson().toJson(meetingOverviewAnnexModel))
        startActivity(intent)
    }

    /**
     * 修改信心指数
     * index 为 -1 时修改当前目标，否则修改共识列表中对应的项
     */
    fun changeConfig(confidence:String? ,index:Int){
        if (!isHavePremiss) return
        var dialog = ModifyConfidentDialog.newInstance(confidence?.toInt()?:0)
        if(index !=-1) {
            dialog.callback = { it1 ->
                objectData.value?.meetingInfoConsensusOkrList?.let { it[index].confidence = it1
                    meetingVm.changeConfidence(it[index].meetingInfoObjectivesId?:"",it1)
                }
            }
        }else{
            dialog.callback = {
                objectData?.value?.meetingInfoObjectivesKrDto?.let {dto->
                    dto.confidence = it
                    meetingVm.changeConfidence(dto.meetingInfoObjectivesId?:"",it)
                }
            }
        }
        dialog.show(supportFragmentManager)
    }

    fun refreshData(){
        // Reloads details and overview with the same ids onCreate used.
        meetingVm.getGongShiMeetingDetails(data?.meetingId?:"",data?.meetingInfoId?:"",attendUserId)
        meetingVm.getMeetingOverview(data?.meetingInfoId?:"","0","")
    }
    fun deleteData(fragment: FragmentMeetingTarget){
        // The page and its entry in `lists` are removed together.
        val index = listFragment.indexOf(fragment)
        if (index >= 0) lists.removeAt(index)
        listFragment.remove(fragment)
        adapterViewPager.notifyDataSetChanged()
    }

}
