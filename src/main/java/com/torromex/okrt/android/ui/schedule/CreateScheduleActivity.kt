/*
 * Builds and submits a new schedule entry from a form of date pickers, an all-day switch, a
 * participant picker, repeat and reminder sub-screens and an HTML description editor. onCreate
 * seeds a 09:00–10:00 slot on the day passed in the "dateInfo" extra, then initClick wires every
 * listener and the ScheduleVm observers, and commit validates the title and hands the payload to
 * the view model. The millisecond pair startTime/endTime and the string pair
 * addScheduleModel.startDate/endDate describe the same range, and every handler rewrites both
 * together. The isDay flag (0 timed, 1 all-day) decides which form each handler writes. Results
 * from the repeat and reminder screens come back through onActivityResult under request codes 6
 * and 7.
 */
package com.torromex.okrt.android.ui.schedule

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityCreateScheduleBinding
import com.torromex.okrt.android.pojo.AddScheduleModel
import com.torromex.okrt.android.pojo.AddTaskCycleModel
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.ScheduleUserInfo
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.AddProjectMemberDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.vm.ScheduleVm
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.load
import com.google.gson.Gson
import java.util.Calendar
import java.util.Date

/**
 * 新建日程
 */
class CreateScheduleActivity : BaseActivity() {
    private lateinit var binding: ActivityCreateScheduleBinding
    /**
     * Lazy, so the view model is first created when initClick registers its observers, after the
     * layout is set.
     */
    val scheduleVm by lazy { ViewModelProvider(this).get(ScheduleVm::class.java) }
    /**
     * Millisecond value read from the "dateInfo" extra; 0 when the extra is absent.
     */
    var dateTime = 0L
    /**
     * A fresh picker is assigned on every tap of either date field, so this always refers to the
     * latest one.
     */
    lateinit var dialog: CustomCalendar
    /**
     * One dialog instance is reused for every tap; only its callback is replaced each time.
     */
    val addProjectMemberDialog by lazy { AddProjectMemberDialog.newInstance() }
    lateinit var editDescriptionDialog: EditHtmlBoxDialog
    /**
     * Participant list sent with the schedule. After the member dialog runs, index 0 is the
     * current user (identification "0", status "1") and the rest are invitees (identification "1",
     * status "0").
     */
    private var userlist: MutableList<ScheduleUserInfo> = mutableListOf()
    /**
     * Request payload mutated in place by every handler and sent as a whole by commit.
     */
    var addScheduleModel = AddScheduleModel()
    /**
     * Used only in onCreate to derive the default start and end.
     */
    val mCalendar: Calendar = Calendar.getInstance()
    /**
     * Read once when the activity object is constructed; may be null, which the null-safe reads
     * below tolerate.
     */
    val userInfo: UserInfo? = MyApplication.getInstance()?.userPojo?.userInfo

    //当前选中的开始时间和结束时间
    var startTime = 0L
    /**
     * After the all-day switch or an all-day date pick, this equals startTime rather than the
     * day's 23:59.
     */
    var endTime = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateScheduleBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // When the extra is missing, getLongExtra returns 0, so the calendar starts from that
        // instant rather than today; the fallback branch only runs when intent itself is null.
        intent?.run {
            dateTime = getLongExtra("dateInfo", 0)
            mCalendar.time = Date(dateTime)
        } ?: let {
            mCalendar.time = Date()
        }

        //默认时间段为 9:00 到 10:00
        mCalendar.set(Calendar.HOUR_OF_DAY, 9)
        mCalendar.set(Calendar.MINUTE, 0)
        startTime = mCalendar.timeInMillis
        addScheduleModel.startDate = DateTimeUtils.conversion2Min(startTime)

        // Adds one hour to the same calendar, so a day at 09:00 yields 10:00 on that day.
        mCalendar.add(Calendar.HOUR_OF_DAY, 1)
        endTime = mCalendar.timeInMillis
        addScheduleModel.endDate = DateTimeUtils.conversion2Min(endTime)

        // Registers listeners and observers only; none fire here, so setting isDay and remindType
        // afterwards is still in time.
        initClick()
        // Timed mode with reminder type 3 by default; the all-day switch changes these to 1 and 1.
        addScheduleModel.isDay = 0
        addScheduleModel.remindType = 3

        // The clock part of both labels is fixed text matching the 9:00 and 10:00 set above.
        binding.tvStartDatetime.setText(
            DateTimeUtils.getMd(startTime) + "  " +
                    DateTimeUtils.getWeek(
                        startTime
                    )
                    + "\n" + "09:00"
        )
        binding.tvEndDatetime.setText(
            DateTimeUtils.getMd(endTime) + "  " +
                    DateTimeUtils.getWeek(
                        endTime
                    ) + "\n" + "10:00"
        )
        binding.sdcAdminHead.load(userInfo?.avatar)
        binding.sdcAdminName.text = userInfo?.name

    }

    private fun initClick() {
        binding.csaBack.setOnClickListener {
            finish()
        }
        binding.csaDone.setOnClickListener {
            commit()
        }
        // On: both labels show startTime's day without a clock, the payload spans 00:00 to 23:59
        // of that day, and endTime collapses onto startTime. Off: the range resets to 09:00–10:00
        // on startTime's day. A 14:30–16:00 pick that is switched on and then off comes back as
        // 09:00–10:00.
        binding.switchAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.tvRemindTime.text = "当天(9:00)"
                binding.tvStartDatetime.setText(
                    DateTimeUtils.getMd(startTime) + "\n" +
                            DateTimeUtils.getWeek(
                                startTime
                            )
                )
                binding.tvEndDatetime.setText(
                    DateTimeUtils.getMd(startTime) + "\n" +
                            DateTimeUtils.getWeek(
                                startTime
                            )
                )
                addScheduleModel.startDate =
                    DateTimeUtils.conversion2Day(startTime) + " 00:00"
                addScheduleModel.endDate =
                    DateTimeUtils.conversion2Day(startTime) + " 23:59"
                addScheduleModel.isDay = 1
                addScheduleModel.remindType=1
                // Keeps the end picker's check against startTime meaningful while in all-day mode.
                endTime = startTime
            } else {
                binding.tvRemindTime.text = "15分钟前"
                binding.tvStartDatetime.setText(
                    DateTimeUtils.getMd(startTime) + "  " +
                            DateTimeUtils.getWeek(
                                startTime
                            ) + "\n" + "09:00"
                )
                binding.tvEndDatetime.setText(
                    DateTimeUtils.getMd(endTime) + "  " +
                            DateTimeUtils.getWeek(
                                endTime
                            ) + "\n" + "10:00"
                )
                addScheduleModel.startDate =
                    DateTimeUtils.conversion2Day(startTime) + " 09:00"
                addScheduleModel.endDate =
                    DateTimeUtils.conversion2Day(startTime) + " 10:00"
                // Re-parses the millis from the new strings so both pairs again describe the same
                // 09:00–10:00 range.
                startTime = DateTimeUtils.conversionYmdHm2Long(addScheduleModel.startDate)
                endTime = DateTimeUtils.conversionYmdHm2Long(addScheduleModel.endDate)
                addScheduleModel.isDay = 0
                addScheduleModel.remindType = 3
            }
        }

        //开始时间选择
        binding.tvStartDatetime.setOnClickListener {
            // The start field passes true and the end field passes false, with both current bounds
            // parsed from the payload strings.
            dialog = CustomCalendar.newInstance(
                true,
                DateTimeUtils.conversionDate2Long(addScheduleModel.startDate),
                DateTimeUtils.conversionDate2Long(addScheduleModel.endDate)
            )
            dialog.callback = {
                it?.let {
                    // In timed mode a start at or after the current endTime is rejected and nothing is changed.
                    if (addScheduleModel.isDay != 1 && it >= endTime) {
                        showToast("开始时间不能大于结束时间")
                        return@let
                    }
                    // Timed mode moves only the start. All-day mode moves the whole day, so both
                    // ends and both labels follow the chosen date.
                    if (addScheduleModel.isDay != 1) {
                        addScheduleModel.startDate =
                            DateTimeUtils.conversion2Min(it)
                        binding.tvStartDatetime.setText(
                            DateTimeUtils.getMd(it) + "  " +
                                    DateTimeUtils.getWeek(it) + "\n" + DateTimeUtils.getHourMins(it)
                        )
                        startTime = it
                    } else {
                        addScheduleModel.startDate =
                            DateTimeUtils.conversion2Day(it) + " 00:00"
                        addScheduleModel.endDate =
                            DateTimeUtils.conversion2Day(it) + " 23:59"
                        binding.tvStartDatetime.setText(
                            DateTimeUtils.getMd(it) + "\n" +
                                    DateTimeUtils.getWeek(it)
                        )
                        binding.tvEndDatetime.setText(
                            DateTimeUtils.getMd(it) + "\n" +
                                    DateTimeUtils.getWeek(it)
                        )
                        startTime = DateTimeUtils.conversionYmdHm2Long(addScheduleModel.startDate)
                        // Both millis become the chosen day's 00:00.
                        endTime = startTime
                    }
                    // The first ten characters of each string are compared. Any range that now
                    // spans two of them, such as a timed end past midnight, resets the repeat rule
                    // to 0 ("不重复"), because the rule is kept only for single-day ranges.
                    val substring1 = addScheduleModel.startDate?.substring(0, 10)
                    val substring2 = addScheduleModel.endDate?.substring(0, 10)
                    if(substring1!=substring2){
                        addScheduleModel.repeatType =0
                        binding.tvRepeatWay.text="不重复"
                    }
                }
            }
            dialog.show(supportFragmentManager)
        }

        //结束时间选择
        binding.tvEndDatetime.setOnClickListener {
            dialog = CustomCalendar.newInstance(
                false,
                DateTimeUtils.conversionDate2Long(addScheduleModel.startDate),
                DateTimeUtils.conversionDate2Long(addScheduleModel.endDate)
            )
            dialog.callback = {
                it?.let {
                    // Applies in both modes. In all-day mode startTime is the current day's 00:00,
                    // so a chosen value at or before it is rejected.
                    if (it <= startTime) {
                        showToast("结束时间不能小于开始时间")
                        return@let
                    }
                    if (addScheduleModel.isDay != 1) {
                        addScheduleModel.endDate =
                            DateTimeUtils.conversion2Min(it)

                        binding.tvEndDatetime.setText(
                            DateTimeUtils.getMd(it) + "  " +
                                    DateTimeUtils.getWeek(it) + "\n" + DateTimeUtils.getHourMins(it)
                        )

                        endTime = it
                    } else {
                        // In all-day mode picking an end moves the whole day, so the start follows
                        // the end.
                        addScheduleModel.startDate =
                            DateTimeUtils.conversion2Day(it) + " 00:00"
                        addScheduleModel.endDate =
                            DateTimeUtils.conversion2Day(it) + " 23:59"
                        binding.tvStartDatetime.setText(
                            DateTimeUtils.getMd(it) + "\n" +
                                    DateTimeUtils.getWeek(it)
                        )
                        binding.tvEndDatetime.setText(
                            DateTimeUtils.getMd(it) + "\n" +
                                    DateTimeUtils.getWeek(it)
                        )
                        // Both millis become the chosen day's 00:00.
                        endTime = DateTimeUtils.conversionYmdHm2Long(addScheduleModel.startDate)
                        startTime = endTime
                    }
                    val substring1 = addScheduleModel.startDate?.substring(0, 10)
                    val substring2 = addScheduleModel.endDate?.substring(0, 10)
                    if(substring1!=substring2){
                        addScheduleModel.repeatType =0
                        binding.tvRepeatWay.text="不重复"
                    }
                }
            }
            dialog.show(supportFragmentManager)
        }

        //邀请参与人
        binding.llSelectReceiver.setOnClickListener {
            // The callback rebuilds the list from scratch on every selection and leaves out the
            // current user. It sets the count text, then inserts the current user at index 0.
            // Picking three employees including yourself shows "邀请了2人参与" and leaves three entries.
            // The `!!` means this path needs a logged-in user and throws otherwise.
            addProjectMemberDialog.callback = {
                userlist.clear()
                for (emp: EmployeeItem in it) {
                    var scheduleUserInfo = ScheduleUserInfo()
                    scheduleUserInfo.avatar = emp.avatar
                    scheduleUserInfo.userId = emp.id
                    scheduleUserInfo.identification = "1"
                    scheduleUserInfo.name = emp.name
                    scheduleUserInfo.status = "0"
                    if (emp.id != MyApplication.getInstance().userPojo.userInfo?.id) {
                        userlist.add(scheduleUserInfo)
                    }
                }

                binding.tvHintReceiver.text = "邀请了${userlist.size}人参与"

                var scheduleUserInfo = ScheduleUserInfo()
                val currentUser = MyApplication.getInstance().userPojo.userInfo
                scheduleUserInfo.avatar = currentUser?.avatar
                scheduleUserInfo.userId = currentUser!!.id
                scheduleUserInfo.identification = "0"
                scheduleUserInfo.name = currentUser.name
                scheduleUserInfo.status = "1"
                userlist.add(0, scheduleUserInfo)

            }
            addProjectMemberDialog.show(supportFragmentManager)
        }

        //重复规则
        binding.tvRepeatWay.setOnClickListener {
            // Request code 6 is handled in onActivityResult; a null repeatType is sent as 0.
            var intent = Intent(this, ScheduleRepeatActivity::class.java)
            intent.putExtra("cycleType", addScheduleModel.repeatType ?: 0)
            startActivityForResult(intent, 6)
        }

        //提醒时间
        binding.tvRemindTime.setOnClickListener {
            // Request code 7. isDay is passed along because all-day and timed modes use different
            // reminder lists.
            var intent = Intent(this, ScheduleRemindActivity::class.java)
            intent.putExtra("remindType", addScheduleModel.remindType)
            intent.putExtra("isDay", addScheduleModel.isDay)
            startActivityForResult(intent, 7)
        }

        //描述
        binding.tvScheduleDesc.setOnClickListener {
            // A new dialog is made per tap and seeded with the current HTML, or an empty string
            // when there is none. The callback stores the raw HTML in the payload and shows the
            // rendered form.
            editDescriptionDialog = EditHtmlBoxDialog.newInstance(
                "描述", addScheduleModel.content ?: "", true
            )
            editDescriptionDialog?.callback = {
                binding.tvScheduleDesc?.setText(
                    Html.fromHtml(
                        it
                    )
                )
                addScheduleModel.content = it
            }
            editDescriptionDialog?.show(supportFragmentManager)
        }

        // Any state emission re-enables the Done button that commit disabled and shows the emitted
        // message.
        scheduleVm.state.observe(this) {
            binding.csaDone?.isEnabled = true
            showToast(it.message)
        }

        // A created schedule also re-enables Done, broadcasts a refresh signal, returns the result
        // as JSON under "dateInfo" and closes the screen.
        scheduleVm.scheduleInfoModel.observe(this) {
            binding.csaDone?.isEnabled = true
            UtileUseKt.sendData(UtileUseKt.SCHEDULE_REFRESH, true)
            var intent = Intent()
            intent.putExtra("dateInfo", Gson().toJson(it))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The title must be non-blank after trimming, but the stored name is the untrimmed text. Done
     * stays disabled until one of the view model observers fires, which blocks repeated
     * submissions.
     */
    private fun commit() {
        if (TextUtils.isEmpty(binding.etScheduleTitle.text?.trim())) {
            showToast("请输入日程标题")
            return
        }

        addScheduleModel.name = binding.etScheduleTitle.text.toString()
        // When no one was invited, the current user becomes the sole participant with the same
        // owner flags the member dialog uses.
        if (userlist.size == 0) {
            var scheduleUserInfo = ScheduleUserInfo()
            scheduleUserInfo.avatar = userInfo?.avatar
            scheduleUserInfo.userId = userInfo?.id
            scheduleUserInfo.identification = "0"
            scheduleUserInfo.name = userInfo?.name
            scheduleUserInfo.status = "1"
            userlist.add(0, scheduleUserInfo)
        }

        addScheduleModel.scheduleUserList = userlist
        scheduleVm.addSchedule(addScheduleModel)
        Log.e("schedule",Gson().toJson(addScheduleModel))
        binding.csaDone?.isEnabled = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                6 -> {
                    // The repeat result arrives as JSON under "RepeatType". Its type indexes the
                    // schedule_repeat array, with a null type reading entry 0.
                    val weekdays = resources.getStringArray(R.array.schedule_repeat).toList()
                    val run = data?.getStringExtra("RepeatType").let {
                        Gson().fromJson(it, AddTaskCycleModel::class.java)
                    }
                    addScheduleModel.repeatType = run.type
                    // Type 6 is the custom rule and copies unit, cycle count and interval. Any
                    // other type clears all three, so the payload never carries custom fields for
                    // a preset rule.
                    if (run.type != 6) {
                        addScheduleModel.repeatFrequencyUnit = null
                        addScheduleModel.repeatCycleNum = null
                        addScheduleModel.repeatFrequencyNum = null
                        binding.tvRepeatWay.text = weekdays[run.type ?: 0]

                    } else {
                        addScheduleModel.repeatFrequencyUnit = run.customType.toString()
                        addScheduleModel.repeatCycleNum = run.customCycleNum
                        addScheduleModel.repeatFrequencyNum = run.customInterval.toString()
                        binding.tvRepeatWay.text = "自定义重复"
                    }


                    // Choosing a repeat rule also resets the times on startTime's day. Timed mode
                    // returns to 09:00–10:00, so a 14:30–16:00 pick is discarded.
                    if (addScheduleModel.isDay != 1) {
                        addScheduleModel.startDate =
                            DateTimeUtils.conversion2Day(startTime) + " 09:00"
                        addScheduleModel.endDate =
                            DateTimeUtils.conversion2Day(startTime) + " 10:00"

                        startTime = DateTimeUtils.conversionYmdHm2Long(addScheduleModel.startDate)
                        endTime = DateTimeUtils.conversionYmdHm2Long(addScheduleModel.endDate)

                        binding.tvEndDatetime.setText(
                            DateTimeUtils.getMd(endTime) + "  " +
                                    DateTimeUtils.getWeek(
                                        endTime
                                    ) + "\n" + DateTimeUtils.getHourMins(endTime)
                        )
                        binding.tvStartDatetime.setText(
                            DateTimeUtils.getMd(startTime) + "  " +
                                    DateTimeUtils.getWeek(
                                        startTime
                                    ) + "\n" + DateTimeUtils.getHourMins(startTime)
                        )
                    } else {
                        addScheduleModel.startDate =
                            DateTimeUtils.conversion2Day(startTime) + " 00:00"
                        addScheduleModel.endDate =
                            DateTimeUtils.conversion2Day(startTime) + " 23:59"
                        binding.tvStartDatetime?.setText(
                            DateTimeUtils.getMd(startTime) + "\n" +
                                    DateTimeUtils.getWeek(startTime)
                        )
                        binding.tvEndDatetime.setText(
                            DateTimeUtils.getMd(startTime) + "\n" +
                                    DateTimeUtils.getWeek(startTime)
                        )
                        // Unlike the switch and picker paths, this sets endTime to 23:59 of the
                        // day instead of equal to startTime.
                        startTime = DateTimeUtils.conversionYmdHm2Long(addScheduleModel.startDate)
                        endTime = DateTimeUtils.conversionYmdHm2Long(addScheduleModel.endDate)
                    }


                }
                7 -> {
                    // When the extra is missing, the default follows the mode: 3 for timed, 1 for
                    // all-day.
                    var remindType: Int? = data?.getIntExtra(
                        "RemindType",
                        if (addScheduleModel.isDay == 0) 3 else 1
                    )
                    addScheduleModel.remindType = remindType
                    remindType?.let {
                        // 0 means no reminder. Other values are one-based into the mode's array,
                        // so timed type 3 shows schedule_remind[2] and all-day type 1 shows
                        // schedule_remind_day[0].
                        binding.tvRemindTime.text = if (it == 0) {
                            getString(R.string.no_remind)
                        } else {
                            if (addScheduleModel.isDay == 1) {
                                resources.getStringArray(R.array.schedule_remind_day)[it - 1]
                            } else {
                                resources.getStringArray(R.array.schedule_remind)[it - 1]
                            }

                        }
                    }

                }
            }

        }
    }

}
