/*
 * Screen that gathers a meeting's name, cycle, attendees, start date and reminder type, then asks
 * MeetingVm to create the meeting. Each row's click listener opens a dialog whose callback writes
 * into an activity field (selectCycle, attendUserList, startDate, remindType) and refreshes the
 * matching view. commitMeeting reads those fields back into a CreateMeetingModel. The observers
 * set up in initObserver react to the view model's results by toasting and finishing.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityCreateMeetingBinding
import com.torromex.okrt.android.datePick.dialog.CardDatePickerDialog
import com.torromex.okrt.android.pojo.AttendUser
import com.torromex.okrt.android.pojo.CreateMeetingModel
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.AddProjectMemberDialog
import com.torromex.okrt.android.ui.dialog.MeetingRemindDialog
import com.torromex.okrt.android.ui.dialog.MeetingSelectCycleDialog
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.load
import java.util.Calendar

class CreateMeetingActivity : BaseActivity() {

    lateinit var binding: ActivityCreateMeetingBinding

    /**
     * Created lazily by a ViewModelProvider scoped to this activity, so it is first built when
     * initObserver runs inside onCreate.
     */
    val meetingVm by lazy {
        ViewModelProvider(this).get(MeetingVm::class.java)
    }

    //选择周期
    private val selectCycleDialog by lazy {
        MeetingSelectCycleDialog.newInstance()
    }

    //提醒方式弹窗
    private val remindDialog by lazy {
        MeetingRemindDialog.newInstance()
    }

    /**
     * 参与人员弹窗
     */
    val addProjectMemberDialog by lazy {
        AddProjectMemberDialog.newInstance()
    }

    /**
     * Read once, on first access. If the application holds no user pojo it is null: the current
     * user is then not filtered out of attendees, and the organizer avatar and name are left
     * unset.
     */
    val userInfo by lazy { MyApplication.getInstance().userPojo?.userInfo }

    /**
     * Attendees picked in the member dialog, never including the current user. The whole list is
     * rebuilt on each selection and handed to the model as is.
     */
    var attendUserList = mutableListOf<AttendUser>()

    /**
     * Day string from DateTimeUtils.conversion2Day. onCreate sets it to today, and the date picker
     * replaces it.
     */
    var startDate: String? = ""

    // 默认提醒方式：不提醒
    var remindType = 0

    /**
     * Stays uninitialized until a cycle is chosen. commitMeeting checks isInitialized before
     * reading it, because reading it earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var selectCycle: CycleInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityCreateMeetingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {
            backFinish.setOnClickListener {
                finish()
            }
            launchMeeting.setOnClickListener {
                commitMeeting()
            }
            //选择周期
            llMeetingCycle.setOnClickListener {
                // The callback is assigned again before every show, so the dialog always writes
                // into this activity's current views and selectCycle.
                selectCycleDialog.selectCallback = {
                    selectCycle = it
                    tvCycleInfo.text = it.name
                }
                selectCycleDialog.show(supportFragmentManager)
            }
            //选择参与人员
            addProjectMemberDialog.isShowAdmin = false
            llParticipant.setOnClickListener {
                // The list is cleared before refilling, so deselected members do not linger, and
                // the current user's id is skipped. For example, three returned users including
                // yourself leave two attendees and two avatars, and the hint is cleared.
                addProjectMemberDialog.callback = { userList ->
                    attendUserList.clear()
                    for (userItem in userList) {
                        val attendUser = AttendUser()
                        attendUser.attendUserId = userItem.id
                        attendUser.avatar = userItem.avatar
                        attendUser.name = userItem.name
                        if (userItem.id != userInfo?.id) {
                            attendUserList.add(attendUser)
                        }
                    }
                    davHeads.initDatas(attendUserList.map { it.avatar.toString() }.toMutableList())
                    collaboratorNum.hint =
                        if (attendUserList.size != 0) "" else resources.getString(R.string.unsettle)
                }
                addProjectMemberDialog.show(supportFragmentManager)
            }
            //选择提醒时间
            llStartTime.setOnClickListener {
                showDateRemindDialog()
            }
            //选择提醒方式
            llRemindWay.setOnClickListener {
                // A value of 0 shows the fixed text. Any other value n reads entry n-1 of
                // schedule_remind_day, so 2 reads the second entry.
                remindDialog.callback = {
                    remindType = it
                    remindWay.text = if (it == 0) {
                        "不提醒"
                    } else {
                        resources.getStringArray(R.array.schedule_remind_day)
                            .toList()[it - 1]
                    }
                }
                remindDialog.show(supportFragmentManager)
            }
            // The start date defaults to today, formatted to a day, until the picker changes it.
            val organizerCalendar = Calendar.getInstance()
            startDate = DateTimeUtils.conversion2Day(organizerCalendar.timeInMillis)
            startTime.text = startDate
            //头像
            userInfo?.avatar?.let {
                organizerHeadImg.load(it)
            }
            organizerName.text = userInfo?.name
        }
        initObserver()

        // Enter key events are consumed, which keeps the name field from acting on them. Every
        // other action returns false and gets default handling.
        binding.meetingName.setOnEditorActionListener { v, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                true
            } else {
                false
            }
        }
    }

    private fun showDateRemindDialog() {
        // 显示年、月、日
        val dateDisplayType = ArrayList<Int>()
        dateDisplayType.add(0)
        dateDisplayType.add(1)
        dateDisplayType.add(2)
        // The picker defaults to the current time and shows the year, month and day fields listed
        // above. Choosing a date overwrites both startDate and the start time label.
        CardDatePickerDialog.builder(this)
            .setTitle("选择提醒日期")
            .setDisplayType(dateDisplayType)
            .setBackGroundModel(2)
            .showBackNow(false)
            .setDefaultTime(Calendar.getInstance().timeInMillis)
            .setThemeColor(resources.getColor(R.color.color_1b1b4e))
            .showDateLabel(true)
            .showFocusDateInfo(true)
            .setLabelText("年", "月", "日")
            .setOnChoose("选择") {
                startDate = DateTimeUtils.conversion2Day(it)
                binding.startTime.text = startDate
            }
            .setOnCancel("关闭") {
            }.build().show()
    }

    private fun initObserver() {
        meetingVm.addSucc.observe(this) {
            showToast("创建成功")
            finish()
        }
        // The new meetingId is passed back to the calling screen with RESULT_OK before the
        // activity closes.
        meetingVm.createResponseModel.observe(this) {
            showToast("创建成功")
            val intent = Intent()
            intent.putExtra("meetingId", it.meetingId)
            setResult(RESULT_OK, intent)
            finish()
        }
        meetingVm.state.observe(this) {
            showToast(it.message)
        }
    }

    /**
     * 提交会议
     */
    private fun commitMeeting() {
        // Checks run in order, name first and then attendees, and only the first failure is
        // toasted before returning.
        if (TextUtils.isEmpty(binding.meetingName.text)) {
            showToast("请输入会议名称")
            return
        } else if (attendUserList.isEmpty()) {
            showToast("参会人不能为空哦！！")
            return
        }
        // isCalendar is always sent as 0 and isAuto as 1, whatever the user chose.
        var createMeetingPojo = CreateMeetingModel()
        createMeetingPojo.isCalendar = 0
        createMeetingPojo.isAuto = 1
        createMeetingPojo.remindType = remindType
        createMeetingPojo.name = binding.meetingName.text?.toString()
        createMeetingPojo.attendUserList = attendUserList
        createMeetingPojo.startDate = startDate
        // With no cycle chosen, nothing is sent and a toast asks for one. Otherwise the cycle id,
        // the info id as a string, and the start and end dates are copied into the model before
        // the request.
        if (::selectCycle.isInitialized) {
            createMeetingPojo.cycleId = selectCycle.cycleId
            createMeetingPojo.cycleInfoId = selectCycle.id.toString()
            createMeetingPojo.cycleInfoStartDate = selectCycle.startDate
            createMeetingPojo.cycleInfoEndDate = selectCycle.endDate
            meetingVm.createMeeting(createMeetingPojo)
        } else {
            ToastUtils.showToastShort(this, "请选择周期")
        }


    }
}
