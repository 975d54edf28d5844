/*
 * An Activity for editing an existing schedule. It parses the schedule from intent JSON, shows its
 * fields and lets the user change the title, description, start and end, the all-day flag, the
 * repeat rule and the reminder, then submits the record through ScheduleVm.updateSchedule. Every
 * editor writes into the one shared infoModel. startTime and endTime hold the chosen range as
 * Longs for the picker comparisons. onCreate parses the extras, attaches the listeners and
 * observers, works out the range and then calls initData. A successful update broadcasts a
 * refresh, returns RESULT_OK and finishes.
 */
package com.torromex.okrt.android.ui.schedule

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityScheduleDetailsBinding
import com.torromex.okrt.android.pojo.AddTaskCycleModel
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.vm.ScheduleVm
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson
import androidx.lifecycle.ViewModelProvider

class ModifyScheduleDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityScheduleDetailsBinding
    /**
     * Holds whichever picker was opened last. The start and end pickers both assign a new instance
     * here before showing it.
     */
    lateinit var dialog: CustomCalendar
    val scheduleVm: ScheduleVm by lazy { ViewModelProvider(this)[ScheduleVm::class.java] }
    lateinit var infoModel: ScheduleInfoModel
    lateinit var editTitleDialog: EditDescriptionDialog
    lateinit var editDescriptionDialog: EditHtmlBoxDialog
    /**
     * Start of the chosen range in the Long form produced by DateTimeUtils. The pickers compare
     * new picks against it and endTime, so any edit to the date strings must keep these two in
     * step.
     */
    var startTime = 0L
    var endTime = 0L
    /**
     * These three intent values are copied back onto infoModel whenever the view model emits a new
     * scheduleInfoModel.
     */
    var modifyType: String? = ""
    var changeDate: String? = ""
    /**
     * Stays 0 when the intent has no "currentTimelong" extra, because 0 is the default given to
     * getLongExtra.
     */
    var currentTimelong: Long? = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent != null) {
            // Every listener below mutates this same instance, and the Done button submits it as
            // it stands.
            infoModel =
                Gson().fromJson(intent.getStringExtra("scheduleInfo"), ScheduleInfoModel::class.java)
            modifyType = intent.getStringExtra("modifyType")
            changeDate = intent.getStringExtra("changeDate")
            currentTimelong = intent.getLongExtra("currentTimelong", 0L)
        }
        binding.sdaBack.setOnClickListener {
            finish()
        }
        binding.sdaDone.text = getString(R.string.done)
        binding.sdaDone.setTextColor(resources.getColor(R.color.color_3068ff))
        binding.rlAllDay.visibility = View.VISIBLE
        initClick()
        initObserver()
        // This reads modifyType from the parsed JSON, not from the modifyType field, which
        // initObserver copies onto infoModel only when the view model emits.
        if (infoModel.modifyType == "1" || infoModel.modifyType =="2") {
            // A repeatType of 0 keeps the stored dates. Any other value puts both ends on the
            // passed occurrence time, so the range starts at a single instant.
            when (infoModel.repeatType) {
                0 -> {
                    startTime = DateTimeUtils.conversionYmdHm2Long(infoModel.startDate)
                    endTime = DateTimeUtils.conversionYmdHm2Long(infoModel.endDate)
                }
                else -> {
                    startTime = currentTimelong ?: 0L
                    endTime = currentTimelong ?: 0L
                }
            }
        } else {
            startTime = DateTimeUtils.conversionYmdHm2Long(infoModel.startDate)
            endTime = DateTimeUtils.conversionYmdHm2Long(infoModel.endDate)
        }
        // initClick ran first, so the switchAll listener is already attached when initData sets
        // isChecked. For an all-day schedule that state change runs the listener, which rewrites
        // the infoModel dates from startTime and endTime onto whole days.
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initClick() {
        binding.sdaBack.setOnClickListener { finish() }
        binding.sdaDone.setOnClickListener {
            // The outcome comes back through the updateSucc or deleteSucc observers set up in
            // initObserver.
            scheduleVm.updateSchedule(infoModel)
        }
        binding.tvScheduleName.setOnClickListener {
            // The dialog opens with the current name as its initial text.
            editTitleDialog = EditDescriptionDialog.newInstance(
                "修改日程标题",
                "${infoModel.name}",
                50
            )
            editTitleDialog.callback = {
                if (!TextUtils.isEmpty(it)) {
                    infoModel.name = it
                    binding.tvScheduleName.text = it
                }
            }
            editTitleDialog.show(supportFragmentManager)
        }
        binding.switchAll.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tvRemindTime.text = "当天(9:00)"
                // Turning all-day on collapses the range onto the end day, spanning 00:00 to 23:59
                // of that day. A schedule that is all-day already keeps its own days.
                if (infoModel.isDay != 1) startTime = endTime
                binding.tvStartTime.text = DateTimeUtils.getMd(startTime)
                binding.tvStartDate.text = DateTimeUtils.getWeek(startTime)
                binding.tvEndTime.text = DateTimeUtils.getMd(endTime)
                binding.tvEndDate.text = DateTimeUtils.getWeek(endTime)
                infoModel.startDate = DateTimeUtils.conversion2Day(startTime) + " 00:00"
                infoModel.endDate = DateTimeUtils.conversion2Day(endTime) + " 23:59"
                // remindType indexes the remind arrays at remindType - 1. Here 1 picks the first
                // all-day entry, and the 3 below picks the third timed entry, matching the labels
                // set above. A schedule that is all-day already keeps its own reminder.
                if (infoModel.isDay != 1) infoModel.remindType = 1
                infoModel.isDay = 1
            } else {
                // Turning all-day off resets both ends to a fixed 09:00 to 10:00 slot on the start
                // and end days. startTime and endTime are then reparsed from those strings, so
                // later picker comparisons use the timed values.
                binding.tvRemindTime.text = "15分钟前"
                binding.tvStartTime.text = "09:00"
                binding.tvStartDate.text = DateTimeUtils.getMd(startTime) + "  " + DateTimeUtils.getWeek(
                    startTime
                )
                binding.tvEndTime.text = "10:00"
                binding.tvEndDate.text = DateTimeUtils.getMd(endTime) + "  " + DateTimeUtils.getWeek(
                    endTime
                )
                infoModel.startDate = DateTimeUtils.conversion2Day(startTime) + " 09:00"
                infoModel.endDate = DateTimeUtils.conversion2Day(endTime) + " 10:00"
                startTime = DateTimeUtils.conversionYmdHm2Long(infoModel.startDate)
                endTime = DateTimeUtils.conversionYmdHm2Long(infoModel.endDate)
                infoModel.isDay = 0
                infoModel.remindType = 3
            }
        }
        // The picker receives the current start and end as Longs, with true in the first argument.
        // The end picker passes false there.
        binding.llStart.setOnClickListener {
            dialog = CustomCalendar.newInstance(true,DateTimeUtils.conversionDate2Long(infoModel.startDate),DateTimeUtils.conversionDate2Long(infoModel.endDate))
            dialog.callback = {
                if (it != null) {
                    // A pick earlier than endTime moves only the start, unless the schedule is
                    // all-day. In that case both ends collapse onto the picked day.
                    if (it < endTime) {
                        if (infoModel.isDay== 1) {
                            infoModel.startDate =
                                DateTimeUtils.conversion2Day(it) + " 00:00"
                            infoModel.endDate = DateTimeUtils.conversion2Day(it) + " 23:59"
                            binding.tvStartTime.text = DateTimeUtils.getMd(it)
                            binding.tvStartDate.text = DateTimeUtils.getWeek(it)
                            binding.tvEndDate.text = DateTimeUtils.getWeek(it)
                            binding.tvEndTime.text = DateTimeUtils.getMd(it)
                            startTime = DateTimeUtils.conversionYmdHm2Long(infoModel.startDate)
                            endTime = startTime
                        } else {
                            infoModel.startDate =
                                DateTimeUtils.conversion2Min(it)
                            binding.tvStartTime.text = DateTimeUtils.getHourMins(it)
                            binding.tvStartDate.text = DateTimeUtils.getMd(it) + "  " + DateTimeUtils.getWeek(it)
                            startTime = it
                        }
                    } else {
                        endTime = it
                        if (infoModel.isDay == 1) {
                            infoModel.startDate =
                                DateTimeUtils.conversion2Day(it) + " 00:00"
                            infoModel.endDate = DateTimeUtils.conversion2Day(it) + " 23:59"
                            binding.tvStartTime.text = DateTimeUtils.getMd(it)
                            binding.tvStartDate.text = DateTimeUtils.getWeek(it)
                            binding.tvEndDate.text = DateTimeUtils.getWeek(it)
                            binding.tvEndTime.text = DateTimeUtils.getMd(it)
                            // Here startTime becomes midnight of the picked day, while endTime
                            // keeps the raw picked value set above.
                            startTime = DateTimeUtils.conversionYmdHm2Long(infoModel.startDate)
                        } else {
                            infoModel.startDate =
                                DateTimeUtils.conversion2Min(it)
                            infoModel.endDate =
                                DateTimeUtils.conversion2Min(it)
                            binding.tvStartTime.text = DateTimeUtils.getHourMins(it)
                            binding.tvStartDate.text = DateTimeUtils.getMd(it) + "  " + DateTimeUtils.getWeek(it)
                            binding.tvEndTime.text = DateTimeUtils.getHourMins(it)
                            binding.tvEndDate.text = DateTimeUtils.getMd(it) + "  " + DateTimeUtils.getWeek(it)
                            startTime = it
                        }
                    }
                }
            }
            dialog.show(supportFragmentManager)
        }
        binding.llEnd.setOnClickListener {
            dialog = CustomCalendar.newInstance(false,DateTimeUtils.conversionDate2Long(infoModel.startDate),DateTimeUtils.conversionDate2Long(infoModel.endDate))
            dialog.callback = {
                if (it != null) {
                    // Only a pick strictly after startTime is accepted. Picking exactly the start
                    // time shows the toast and changes nothing.
                    if (it > startTime) {
                        // An all-day end pick moves the whole day. Both Longs become midnight of
                        // the picked day, parsed back from the new startDate.
                        if (infoModel.isDay == 1) {
                            infoModel.startDate =
                                DateTimeUtils.conversion2Day(it) + " 00:00"
                            infoModel.endDate = DateTimeUtils.conversion2Day(it) + " 23:59"
                            binding.tvStartTime.text = DateTimeUtils.getMd(it)
                            binding.tvStartDate.text = DateTimeUtils.getWeek(it)
                            binding.tvEndDate.text = DateTimeUtils.getWeek(it)
                            binding.tvEndTime.text = DateTimeUtils.getMd(it)
                            endTime = DateTimeUtils.conversionYmdHm2Long(infoModel.startDate)
                            startTime = endTime
                        } else {
                            infoModel.endDate =
                                DateTimeUtils.conversion2Min(it)
                            binding.tvEndTime.text = DateTimeUtils.getHourMins(it)
                            binding.tvEndDate.text = DateTimeUtils.getMd(it) + "  " + DateTimeUtils.getWeek(it)
                            endTime = it
                        }
                    } else {
                        showToast("结束时间不能小于开始时间")
                    }
                }
            }
            dialog.show(supportFragmentManager)
        }
        binding.sdaInvitedInfo.setOnClickListener {
            // This opens the members screen with a JSON copy of infoModel and modify set to false.
            // No result is read back from it.
            val intent = Intent(this, ScheduleMembersDetailsActivity::class.java)
            intent.putExtra("infoModel", Gson().toJson(infoModel))
            intent.putExtra("modify", false)
            startActivity(intent)
        }
        binding.tvRepeatWay.setOnClickListener {
            val intent = Intent(this, ScheduleRepeatActivity::class.java)
            // The current repeat type goes to the repeat screen, with 0 used when it is null. The
            // choice comes back in onActivityResult under request code 6.
            intent.putExtra("cycleType", infoModel.repeatType ?: 0)
            startActivityForResult(intent, 6)
        }
        binding.tvRemindTime.setOnClickListener {
            val intent = Intent(this, ScheduleRemindActivity::class.java)
            intent.putExtra("remindType", infoModel.remindType)
            // isDay is passed along with the reminder, because the all-day and timed reminder
            // lists differ. The answer arrives under request code 7.
            intent.putExtra("isDay", infoModel.isDay)
            startActivityForResult(intent, 7)
        }
        binding.tvScheduleDesc.setOnClickListener {
            editDescriptionDialog = EditHtmlBoxDialog.newInstance(
                "描述",
                infoModel.content ?: "",
                true
            )
            editDescriptionDialog.callback = {
                binding.tvScheduleDesc.text = Html.fromHtml(it)
                infoModel.content = it
            }
            editDescriptionDialog.show(supportFragmentManager)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        binding.tvScheduleName.text = infoModel.name
        if (infoModel.repeatType == 0) {
            // These substrings take characters 11 to 15 and 5 to 9. For a value laid out as
            // yyyy-MM-dd HH:mm they give HH:mm and MM-dd.
            binding.tvEndTime.text = infoModel.endDate?.substring(11, 16)
            binding.tvEndDate.text = infoModel.endDate?.substring(5, 10) + " " + DateTimeUtils.getWeek(infoModel.endDate.toString())
            binding.tvStartDate.text = infoModel.startDate?.substring(5, 10) + " " + DateTimeUtils.getWeek(infoModel.startDate.toString())
            binding.tvStartTime.text = infoModel.startDate?.substring(11, 16)
            binding.switchAll.isChecked = false
        } else {
            // Repeating schedules take their labels from the startTime and endTime Longs instead
            // of slicing the date strings.
            binding.tvEndTime.text = DateTimeUtils.getMd(endTime)
            binding.tvEndDate.text = DateTimeUtils.getWeek(infoModel.endDate.toString())
            binding.tvStartDate.text = DateTimeUtils.getWeek(infoModel.startDate.toString())
            binding.tvStartTime.text = DateTimeUtils.getMd(startTime)
            binding.switchAll.isChecked = false
        }
        // The checked-change listener fires only on a real change. Clearing the switch above means
        // that an isDay of 1 flips it from false to true and runs the all-day branch. An isDay of
        // 0 leaves the switch unchanged and fires nothing.
        binding.switchAll.isChecked = infoModel.isDay == 1
        // Counts the invited users whose status is "1". The label shows that count next to the
        // size of the whole list.
        var joined = 0
        infoModel.scheduleUserList?.forEach {
            if (it.status == "1") {
                joined += 1
            }
        }
        binding.sdaInvitedInfo.text = "邀请" + (infoModel.scheduleUserList?.size) + "人，" + (joined) + "人接受"
        // default_head is shown until the avatar loads and stays if the load fails.
        Glide.with(this).load(infoModel.avatar).placeholder(R.drawable.default_head)
            .into(binding.sdcAdminHead)
        binding.sdcAdminName.text = infoModel.userName
        val cycleList = resources.getStringArray(R.array.schedule_repeat).toList()
        // Type 6 is custom and gets a fixed label. Every other type indexes schedule_repeat
        // directly, and null is treated as 0.
        if (infoModel.repeatType == 6) {
            binding.tvRepeatWay.text = "自定义重复"
        } else {
            binding.tvRepeatWay.text = cycleList[infoModel.repeatType ?: 0]
        }
        // This runs after any listener run triggered above, so it replaces the label that listener
        // set. 0 means no reminder, and other values index the array at value - 1.
        binding.tvRemindTime.text =
            when (infoModel.remindType) {
                0 -> getString(R.string.no_remind)
                else -> {
                    if (infoModel.isDay == 1) {
                        resources.getStringArray(R.array.schedule_remind_day)[infoModel.remindType?.let { it - 1 } ?: 0]
                    } else {
                        resources.getStringArray(R.array.schedule_remind)[infoModel.remindType?.let { it - 1 } ?: 0]
                    }
                }
            }
    }

    private fun initObserver() {
        // An emission replaces infoModel wholesale, so the intent values are written back onto the
        // new object. The views are not refreshed here.
        scheduleVm.scheduleInfoModel.observe(this){
            infoModel = it
            infoModel.changeDate = changeDate
            infoModel.modifyType = modifyType
            // A modifyType of "1" forces repeatType to 0 on the emitted record.
            if (infoModel.modifyType == "1") {
                infoModel.repeatType = 0
            }
            if (infoModel.modifyType == "1" || infoModel.modifyType == "2") {
                // For modify types "1" and "2", both dates are set to the occurrence time
                // converted to a string. This matches the collapsed range that onCreate builds for
                // repeating schedules.
                infoModel.startDate = DateTimeUtils.conversionTime(currentTimelong?: 0L)
                infoModel.endDate = DateTimeUtils.conversionTime(currentTimelong?: 0L)
            }
        }
        // Both outcomes broadcast SCHEDULE_REFRESH before finishing. Only a successful update also
        // sets RESULT_OK for the caller.
        scheduleVm.deleteSucc.observe(this){
            showToast("删除日程成功")
            UtileUseKt.sendData(UtileUseKt.SCHEDULE_REFRESH, true)
            finish()
        }
        scheduleVm.updateSucc.observe(this){
            showToast("修改完成")
            UtileUseKt.sendData(UtileUseKt.SCHEDULE_REFRESH, true)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as the user backing out, leave the model and the
        // labels unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                6 -> {
                    val cycleList = resources.getStringArray(R.array.schedule_repeat).toList()
                    // The repeat screen returns its choice as AddTaskCycleModel JSON under
                    // "RepeatType".
                    val model = Gson().fromJson(
                        data?.getStringExtra("RepeatType"),
                        AddTaskCycleModel::class.java
                    )
                    infoModel.repeatType = model.type
                    // A custom rule (type 6) copies its unit, cycle count and interval onto the
                    // model, converting the unit and interval to strings.
                    if (model?.type == 6) {
                        infoModel.repeatFrequencyUnit = model.customType.toString()
                        infoModel.repeatCycleNum = model.customCycleNum
                        infoModel.repeatFrequencyNum = model.customInterval.toString()
                        binding.tvRepeatWay.text = "自定义重复"
                    } else {
                        // A preset rule clears the three custom fields, so a custom rule set
                        // earlier is not submitted along with it.
                        infoModel.repeatFrequencyUnit = null
                        infoModel.repeatCycleNum = null
                        infoModel.repeatFrequencyNum = null
                        binding.tvRepeatWay.text = cycleList[model?.type ?: 0]
                    }
                }

                7 -> {
                    // If the extra is absent, the default is 3 for a timed schedule (isDay 0) and
                    // 1 for any other isDay value. These match the defaults the all-day switch
                    // sets.
                    val remindInt = data?.getIntExtra(
                        "RemindType",
                        if (infoModel.isDay == 0) {
                            3
                        } else {
                            1
                        }
                    )
                    // remindInt is null only when data itself is null. The model then stores null
                    // and the label below is left unchanged.
                    infoModel.remindType = remindInt
                    if (remindInt != null) {
                        // The same rule as in initData applies here. 0 means no reminder, and a
                        // value of n reads entry n - 1 of the all-day or timed list, so 3 reads
                        // the third timed entry.
                        binding.tvRemindTime.text = when (remindInt) {
                            0 -> getString(R.string.no_remind)
                            else -> {
                                if (infoModel.isDay == 1) {
                                    resources.getStringArray(R.array.schedule_remind_day)[remindInt - 1]
                                } else {
                                    resources.getStringArray(R.array.schedule_remind)[remindInt - 1]
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
