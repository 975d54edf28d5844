/*
 * Shows one meeting to the signed-in user as a two-page pager: a combined page and, if the user is
 * among the attendees, a personal page. onCreate reads the intent extras and asks MeetingVm for
 * the meeting details. Each time details arrive, the observer rebuilds the page list, fills one
 * argument Bundle shared by the fragments, and may show a welcome dialog. The field type chooses
 * which personal fragment is used and which dialog text appears. The public methods are wired to
 * the layout through databind.activity, and MeetingVm results drive the reloads and the closing of
 * the screen.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityTuiJinMeetingBinding
import com.torromex.okrt.android.pojo.AttendUser
import com.torromex.okrt.android.pojo.MeetingDetailsModel
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingTuiJinSummary
import com.torromex.okrt.android.pojo.TitleSetting
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.main.fragment.ViewPageFramentOkrAdapter
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.ScheduleDateUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson

class ActivityTuiJinMeeting : BaseActivity() {
    /**
     * Comes from the "data" extra, and its meetingInfoId keys every details request and every
     * action below.
     */
    var data: MeetingInfo? = null
    /**
     * From the "type" extra, where 0 takes one branch and any other value the other. It steers the
     * fragment choice, the dialog text, goDetails and addMeetingSummary.
     */
    var type: Int = 0
    /**
     * Only one of these two lateinit fragments is assigned per details load, chosen by type and
     * isAdvance. The later reads repeat the same conditions, so they only touch the one that was
     * assigned.
     */
    private lateinit var frameetingFuPanDetails: FragmentMeetingOnselfTuijinDetails
    private lateinit var frameetingtuijinDetails: FragmentMeetingOneSelfAdvance
    var currentUser: AttendUser? = null
    val meetVm: MeetingVm by lazy { ViewModelProvider(this).get(MeetingVm::class.java) }
    val listFragment: MutableList<BaseFragment> = mutableListOf()
    val listUsers: MutableList<AttendUser> = mutableListOf()
    val databind: ActivityTuiJinMeetingBinding by lazy {
        DataBindingUtil.setContentView(
            this, R.layout.activity_tui_jin_meeting
        )
    }
    /**
     * Refreshed on every details load and forwarded by gotoOtherPeople, so it holds the value from
     * the latest load.
     */
    var lastTimeMeetingInfoId: String = ""
    /**
     * Gates stopMeeting so that repeated taps do not open new confirmations after a stop has been
     * confirmed.
     */
    private var isFirstClick = true
    /**
     * Keeps the welcome dialog to at most one showing per activity instance, even though details
     * reload on refresh and after saves.
     */
    var isShowDialog = false
    /**
     * Set from currentMeetingRecordId on each load and handed to the summary dialog.
     */
    var meetingInfoRecordId: String? = null
    var cycleId = ""
    /**
     * Becomes "1" when the details status is "3" and "0" otherwise, and is passed to the fragments
     * and to the other-people screen.
     */
    var meetingInfoStatus = "0"
    /**
     * Used by stopMeeting only when data.endDate is null.
     */
    var endTime = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        databind.meetingName = intent.getStringExtra("meetingName") ?: ""
        databind.meetingType = 0
        intent?.let { intent ->
            cycleId = intent.getStringExtra("cycleId") ?: ""
            // The cast and the details request run as side effects, and the same MeetingInfo is
            // then stored in data.
            data = intent.getSerializableExtra("data")?.let {
                it as MeetingInfo
                meetVm.getMeetingDetails("${it.meetingInfoId}")
                it
            }
            intent.getStringExtra("endTime")?.let {
                endTime = it
            }
            type = intent.getIntExtra("type", 0)
            databind.type = type
            UtileUseKt.initTextSwitch(
                databind.tvTitleTop,
                intent.getStringExtra("titleName")?.split(",")?.toMutableList()
            )
            // Fires for the first load, for pull-to-refresh and after each saved summary. Both
            // lists are cleared first so that pages and users are not appended twice.
            meetVm.meetingDetailsModel.observe(this@ActivityTuiJinMeeting) {
                listUsers.clear()
                listFragment.clear()
                // Ends the pull-to-refresh indicator whenever any load completes.
                databind.mainWorkingSrlcontrol.finishRefresh()
                var myUserId= MyApplication.getInstance().getUserPojo()?.userInfo?.id
                databind.isAdmin = myUserId == it.sponsorId

                it.attendUserList?.let { users ->
                    listUsers.addAll(users)
                }
                lastTimeMeetingInfoId = it.lastTimeMeetingInfoId ?: ""
                var comprehensive = FragmentComprehensive()
                // A versionType of 2 selects the advance fragment, but only when type is 0.
                val isAdvance = data?.versionType == 2
                if (type == 0) {
                    if (isAdvance) {
                        frameetingtuijinDetails = FragmentMeetingOneSelfAdvance()
                    } else {
                        frameetingFuPanDetails = FragmentMeetingOnselfTuijinDetails()
                    }
                } else {
                    frameetingFuPanDetails = FragmentMeetingOnselfTuijinDetails()
                }

                meetingInfoRecordId = it.currentMeetingRecordId ?: ""
                // The same Bundle instance becomes the arguments of both the combined fragment and
                // the personal fragment.
                var bundle = Bundle()
                bundle.putSerializable("data", intent.getSerializableExtra("data"))
                bundle.putSerializable("cycleId", intent.getStringExtra("cycleId"))
                bundle.putSerializable("hisSort", intent.getIntExtra("hisSort", 0))
                bundle.putSerializable("lastTimeMeetingInfoId", it.lastTimeMeetingInfoId)

                // For example, status "3" gives "1", while status "2" or a null status gives "0".
                meetingInfoStatus = if ((it.status ?: "") == "3") "1" else "0"
                bundle.putSerializable("meetingInfoStatus", meetingInfoStatus)
                databind.meetingInfoStatus = meetingInfoStatus
                bundle.putSerializable("versionType", it?.versionType)
                // Each attendee entry whose id matches the current user overwrites currentUser and
                // the user keys, so the last match wins.
                it.attendUserList?.forEach { item ->
                    if (myUserId == item.attendUserId) {
                        currentUser = item
                        bundle.putSerializable("departId", item.departId)
                        bundle.putSerializable("userId", item.attendUserId)
                        bundle.putSerializable("isPrincipal", item.isPrincipal)
                        bundle.putSerializable("isCreator", item.type == 1)
                    }
                }

                bundle.putInt("type", intent.getIntExtra("type", 0))

                // comprehensive is never null here, so this block always runs.
                comprehensive?.let { compre ->
                    compre.arguments = bundle

                    if (type == 0) {
                        if (isAdvance) {
                            frameetingtuijinDetails.arguments = bundle
                        } else {
                            frameetingFuPanDetails.arguments = bundle
                        }
                    } else {
                        frameetingFuPanDetails.arguments = bundle
                    }
                }
                listFragment.add(comprehensive)
                // The personal page is added once for each attendee entry that matches the
                // signed-in user. When the user is not an attendee, only the combined page is
                // shown.
                listUsers.forEach { item ->
                    if (myUserId != null && myUserId == item.attendUserId) {
                        if (type == 0) {
                            if (isAdvance) {
                                listFragment.add(frameetingtuijinDetails)
                            } else {
                                listFragment.add(frameetingFuPanDetails)
                            }
                        } else {
                            listFragment.add(frameetingFuPanDetails)
                        }
                    }
                }
                // The adapter is assigned later in onCreate, but LiveData delivers only once the
                // activity is started, so the adapter is already set when this line runs.
                databind.viewPagerAdapter?.setLists(listFragment)
                databind.bean = it
                databind.user = MyApplication.getInstance().getUserPojo().userInfo

                initDialog(it)
            }
        }

        databind.activity = this
        databind.isSelectcomprehensive = true
        databind.viewPagerAdapter =
            ViewPageFramentOkrAdapter(this@ActivityTuiJinMeeting)
        // Keeps isSelectcomprehensive true only while page 0 is showing.
        databind.viewpage2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                databind.isSelectcomprehensive = position == 0
            }
        })
        meetVm.stopMeetingreturn.observe(this@ActivityTuiJinMeeting) {
            isFirstClick = true
            finish()
        }
        // Swiping is disabled, so pages change only through seeCompreHenSiveOrOneself.
        databind.viewpage2.isUserInputEnabled = false
        // A saved summary triggers a fresh details load, which rebuilds the pages through the
        // observer above.
        meetVm.saveSummary.observe(this@ActivityTuiJinMeeting) {
            meetVm.getMeetingDetails(data?.meetingInfoId ?: "")
        }
        databind.mainWorkingSrlcontrol.setOnRefreshListener {
            refreshData()
        }

    }

    private fun refreshData() {
        meetVm.getMeetingDetails(data?.meetingInfoId.toString())
    }

    /**
     * Builds a dialog whose text depends on type and on the cycle name. The first callback opens
     * the personal page (1) and the second opens the combined page (0).
     */
    private fun initDialog(meetingDetailsModel: MeetingDetailsModel?) {
        var meeting: TitleSetting
        if (type == 0) {
            meeting = TitleSetting("欢迎你参加本期推进会")
            meeting.subTitle =
                "你需要添加针对${meetingDetailsModel?.cycleInfoName} 期间推进OKR的进度情况，以及完成工作任务的反馈，你也可以导入已经完成的总结哦～\"遇到问题也可以提出，大家都会为你出谋划策"
            meeting.buttonText = "去添加"
        } else {
            meeting = TitleSetting("欢迎你参加本期复盘会")
            meeting.subTitle =
                "你需要添加针对${meetingDetailsModel?.cycleInfoName} ${meetingDetailsModel?.name} 期间推进OKR的进度情况，以及完成工作任务的反馈，你也可以导入已经完成的总结哦～遇到问题也可以提出，大家都会为你出谋划策"
            meeting.buttonText = "去添加"
        }
        var show = DialogCancelAndButton(this@ActivityTuiJinMeeting, meeting, {
            seeCompreHenSiveOrOneself(1)
        }, {
            seeCompreHenSiveOrOneself(0)
        })
        // The dialog shows only when isContent is "0", the intent's own meetingInfoStatus extra
        // (not the computed field) is "0", and it has not been shown before.
        if ("0" == meetingDetailsModel?.isContent && intent.getStringExtra("meetingInfoStatus") == "0" && !isShowDialog) {
            show.show()
            isShowDialog = true
        }
        // Focus is placed on the title switcher after every load.
        databind.tvTitleTop.requestFocus()
        databind.tvTitleTop.isFocusable = true
        databind.tvTitleTop.isFocusableInTouchMode = true
    }

    /**
     * Maps type 0 to detail mode 2 and every other type to 3 before opening the details screen.
     */
    fun goDetails() {
        var type: Int = 0
        if (this.type == 0) type = 2
        else type = 3
        UtilUsetTurn.gotoMeetingDetails(
            this@ActivityTuiJinMeeting,
            data?.meetingInfoId ?: "",
            type
        )
    }

    /**
     * Status 0 means the combined page and 1 means the personal page. The binding flag, the pager
     * position and meetingType are kept together.
     */
    fun seeCompreHenSiveOrOneself(status: Int) {
        databind.isSelectcomprehensive = status == 0
        databind.viewpage2.setCurrentItem(status)
        databind.meetingType = status
    }

    fun gotoOtherPeople() {
        // Serializes the current attendee list to JSON with Gson and passes along the original
        // "data" extra unchanged.
        var intent = Intent(this@ActivityTuiJinMeeting, ActivityTuiJinOtherPeopleList::class.java)
        var listData = Gson().toJson(listUsers)
        intent.putExtra("data", listData)
        intent.putExtra("bean", getIntent().getSerializableExtra("data"))
        intent.putExtra("otherId", cycleId)
        intent.putExtra("lastTimeMeetingInfoId", lastTimeMeetingInfoId)
        intent.putExtra("meetingInfoStatus", meetingInfoStatus)
        intent.putExtra("type", type)

        startActivity(intent)
    }

    fun stopMeeting() {
        // Once the stop is confirmed, later calls are ignored until the stop result arrives, which
        // resets this flag and closes the screen.
        if (isFirstClick) {
            // Keeps the first ten characters of the end date, which is the leading date part of a
            // longer timestamp string.
            val endDay = (data?.endDate ?: endTime).take(10)
            val dialog = MeetingSkipOverDialog.newInstance("是否结束会议?", "")
            dialog.sureCallback = {
                isFirstClick = false
                // The calendar days from now to the end date are compared. For example, an end
                // date 10 days ahead gives 10 > 7, so the empty flag is sent; every other
                // case sends "1".
                if(ScheduleDateUtils.getDateInterval(DateTimeUtils.conversion2Day(System.currentTimeMillis()), endDay)>7){
                    meetVm.meetingStop(data?.meetingInfoId ?: "", "")
                }else{
                    meetVm.meetingStop(data?.meetingInfoId ?: "", "1")
                }

            }
            dialog.show(supportFragmentManager)
        }
    }

    /**
     * The type parameter is passed through to the dialog and is separate from the field this.type.
     * When the field is 0, a summary dialog saves the entered content and title. For any other
     * value, the history list screen opens instead.
     */
    fun addMeetingSummary(type: String) {
        if(this.type==0){
        var dialog = DialogChangeSummary()
        dialog.meetingInfoRecordId = meetingInfoRecordId
        dialog.type = type
        dialog.sureCallback = { content, title ->
            var meetingTuiJinSummary = MeetingTuiJinSummary(
                content,
                data?.meetingId ?: "",
                data?.meetingInfoId ?: "",
                "",
                title,
                "0"
            )
            meetVm.saveTuiJinMeetingSummary(meetingTuiJinSummary)
        }
            dialog.show(supportFragmentManager)
        }else{
            var intent = Intent(this@ActivityTuiJinMeeting, ActivityHistorySummaryList::class.java)
            intent.putExtra("meetingId",data?.meetingId)
            intent.putExtra("status",this.type)
            startActivity(intent)
        }

    }

    /**
     * Updates the bound unread count shown by the layout.
     */
    fun setUnReadNum(readNum: Int) {
        databind.readNum = readNum
    }

    /**
     * Opens a dialog for the current attendee in this meeting. The id is an empty string when the
     * user matched no attendee.
     */
    fun whoSeeMe() {
        var dialog = DialogWhoSeeMeMeeting()
        dialog.attendUserId=currentUser?.attendUserId?:""
        dialog.meetId = data?.meetingInfoId?:""
        dialog.show(supportFragmentManager)
    }

}
