/*
 * Shows one schedule entry and lets its creator delete or modify it, and lets an invitee accept or
 * refuse it. onCreate takes the entry either as JSON from the intent or by id through ScheduleVm;
 * both paths end in initData, the second through the scheduleInfoModel observer. The delete,
 * accept and refuse actions set opearType before calling the view model, and one shared deleteSucc
 * observer reads it to pick the toast and whether to close. The modify screen is opened through
 * startModifyActivity, and a RESULT_OK from it closes this screen too.
 */
package com.torromex.okrt.android.ui.schedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityScheduleDetailsBinding
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.main.okr.popup.ScheduleDetailMenuPopup
import com.torromex.okrt.android.ui.vm.ScheduleVm
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.load
import com.google.gson.Gson

class ScheduleDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityScheduleDetailsBinding

    /**
     * Set either from the JSON extra or by the scheduleInfoModel observer; any click handler that
     * runs before either has happened throws UninitializedPropertyAccessException.
     */
    lateinit var infoModel: ScheduleInfoModel
    /**
     * The day being viewed, taken from the "dateInfo" extra, with 0 when it is absent; repeating
     * schedules use it in place of their stored dates.
     */
    var currentTime = 0L
    var startTime = 0L
    var endTime = 0L
    lateinit var editDescriptionDialog: EditHtmlBoxDialog

    /**
     * Set to 0 for deletion, 1 for accept and 2 for refuse; the deleteSucc observer branches on
     * it, so it must be set before the matching request is sent.
     */
    private var opearType = 0

    /**
     * Created on first access and scoped to this activity, so every observer and request shares
     * one instance.
     */
    val scheduleVm: ScheduleVm by lazy {
        ViewModelProvider(this).get(ScheduleVm::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let {
            val scheduleInfo = it.getStringExtra("scheduleInfo")
            val id = it.getStringExtra("id")
            currentTime = it.getLongExtra("dateInfo", 0L)
            // A JSON payload wins over an id; only when it is empty is the entry fetched, and the
            // fetched entry arrives later in initObserver.
            if (!TextUtils.isEmpty(scheduleInfo)) {
                infoModel = Gson().fromJson(scheduleInfo, ScheduleInfoModel::class.java)
                initData()
            } else if (!TextUtils.isEmpty(id)) {
                // The !! cannot fail here because the id was just checked to be non-empty.
                scheduleVm.getScheduleDetails(id!!)
            }
        }
        // Registered inside onCreate because result launchers must be registered before the
        // activity is started.
        startModifyActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (Activity.RESULT_OK == it.resultCode) {
                finish()
            }
        }
        initClick()
        initObserver()
    }

    private fun initClick() {
        binding.sdaBack.setOnClickListener {
            finish()
        }
        binding.sdaDone.setOnClickListener {
            // The popup reports 0 for delete; any other value is treated as modify.
            ScheduleDetailMenuPopup(this, binding.sdaDone) {
                if (it == 0) {//删除
                    // If the application or user info is null the right side is null, so the check
                    // passes only when createUserId is also null.
                    if (infoModel.createUserId == MyApplication.getInstance()?.userPojo?.userInfo?.id) {
                        // A repeatType of 0 removes the whole entry after confirmation; repeating
                        // entries go through DialogDeleteSchedule, which adds the viewed day and
                        // the chosen type to the request.
                        if (infoModel.repeatType == 0) {
                            val dialog = OkrAlertDialog.instance3()
                            dialog.mainTitle = "确认删除？"
                            dialog.negativeButtonText = resources.getString(R.string.cancel)
                            dialog.positiveButtonText = resources.getString(R.string.sure)
                            dialog.positiveButtonListener = {
                                scheduleVm.deleteSchedule(infoModel.id!!)
                                it.dismiss()
                            }
                            dialog.negativeButtonListener = {
                                it.dismiss()
                            }
                            dialog.show(supportFragmentManager)
                        } else {
                            val schedule = DialogDeleteSchedule()
                            schedule.deleteMeet = { type ->
                                scheduleVm.deleteSchedule(
                                    infoModel.id ?: "",
                                    DateTimeUtils.conversion2Day(currentTime),
                                    type
                                )
                            }
                            schedule.show(supportFragmentManager)
                        }
                    } else {
                        showToast("您不是日程创建人，不能删除日程")
                    }
                } else {//修改
                    if (infoModel.createUserId == MyApplication.getInstance()?.userPojo?.userInfo?.id) {
                        // Set before either branch so that changeDate is included in the JSON
                        // passed to the modify screen.
                        infoModel.changeDate = DateTimeUtils.conversion2Day(currentTime)
                        if (infoModel.repeatType == 0) {
                            val intent =
                                Intent(this, ModifyScheduleDetailsActivity::class.java).apply {
                                    putExtra("scheduleInfo", Gson().toJson(infoModel))
                                    putExtra("currentTimelong", currentTime)
                                }
                            startModifyActivity.launch(intent)
                        } else {
                            DialogChangeSchedule().apply {
                                changeMeet = {
                                    val intent =
                                        Intent(
                                            this@ScheduleDetailsActivity,
                                            ModifyScheduleDetailsActivity::class.java
                                        ).apply {
                                            // modifyType and the remindType reset are written to
                                            // infoModel before it is serialized on the next lines,
                                            // so the copy sent on carries them.
                                            infoModel.modifyType = it
                                            if (it == "1") {
                                                infoModel.remindType = 0
                                            }
                                            putExtra(
                                                "scheduleInfo",
                                                Gson().toJson(infoModel)
                                            )
                                            putExtra("modifyType", it)
                                            putExtra("changeDate", infoModel.changeDate)
                                            putExtra("currentTimelong", currentTime)
                                        }
                                    startModifyActivity.launch(intent)

                                }
                            }.show(supportFragmentManager)
                        }
                    } else {
                        showToast("您不是日程创建人，不能修改日程")
                    }

                }
            }
        }
        // Refusing and accepting differ only in the opearType value and the status string sent
        // with the request.
        binding.tvRefuse.setOnClickListener {
            opearType = 2
            scheduleVm.refuseAcceptSchedule(infoModel.id!!, "2")
        }
        binding.tvAccept.setOnClickListener {
            opearType = 1
            scheduleVm.refuseAcceptSchedule(infoModel.id!!, "1")
        }
        binding.sdaInvitedInfo.setOnClickListener {
            val intent = Intent(this, ScheduleMembersDetailsActivity::class.java)
            intent.putExtra("infoModel", Gson().toJson(infoModel))
            startActivity(intent)
        }
        binding.tvScheduleDesc.setOnClickListener {
            // Each click makes a new dialog and replaces the field, so the field always holds the
            // last one shown.
            editDescriptionDialog = EditHtmlBoxDialog.newInstance(
                "日程描述",
                infoModel.content ?: "",
                false
            )
            editDescriptionDialog.show(supportFragmentManager)
        }
    }

    lateinit var startModifyActivity: ActivityResultLauncher<Intent>

    private fun initData() {
        binding.tvScheduleName.text = infoModel.name
        // Repeating entries take the viewed day as both start and end, because their stored dates
        // may belong to another occurrence.
        if (infoModel.repeatType == 0) {
            startTime = DateTimeUtils.conversionYmdHm2Long(infoModel.startDate)
            endTime = DateTimeUtils.conversionYmdHm2Long(infoModel.endDate)
        } else {
            startTime = currentTime
            endTime = currentTime
        }
        if (infoModel.isDay == 1) {
            binding.tvEndTime.text = DateTimeUtils.getMd(endTime)
            binding.tvEndDate.text = DateTimeUtils.getWeek(infoModel.endDate.toString())
            binding.tvStartDate.text = DateTimeUtils.getWeek(infoModel.startDate.toString())
            binding.tvStartTime.text = DateTimeUtils.getMd(startTime)
        } else {
            // substring(11, 16) takes characters 11 to 15, which in a year-month-day hour:minute
            // string is the HH:mm part; a string shorter than 16 characters throws.
            binding.tvEndTime.text = infoModel.endDate?.substring(11, 16)
            binding.tvEndDate.text =
                infoModel.endDate?.substring(5, 10) + " " + DateTimeUtils.getWeek(
                    infoModel.endDate.toString()
                )
            binding.tvStartDate.text =
                infoModel.startDate?.substring(5, 10) + " " + DateTimeUtils.getWeek(
                    infoModel.startDate.toString()
                )
            binding.tvStartTime.text = infoModel.startDate?.substring(11, 16)
        }
        //是否接收
        var acceptCount = 0;
        // Counts invitees whose status is "1"; for statuses "1", "0", "1" acceptCount is 2 and the
        // label reads invited 3, 2 accepted.
        infoModel.scheduleUserList?.forEach {
            if (it.status == "1") {
                acceptCount++
            }
            // The accept and refuse bar is shown only when the current user's own entry still has
            // status "0".
            if (it.userId == MyApplication.getInstance()?.userPojo?.userInfo?.id && it.status == "0") {
                binding.llRefuseAccept.visibility = View.VISIBLE
            }
        }
        binding.sdaInvitedInfo.text =
            "邀请" + infoModel.scheduleUserList?.size + "人，" + acceptCount + "人接受"
        binding.sdcAdminHead.load(infoModel.avatar)
        binding.sdcAdminName.text = infoModel.userName
        val list = resources.getStringArray(R.array.schedule_repeat).toList()
        if (infoModel.repeatType == 6) {//自定义重复
            binding.tvRepeatWay.text = "自定义重复"
        } else {
            // repeatType indexes the schedule_repeat array directly, with null read as 0; the
            // value 6 never reaches this line.
            binding.tvRepeatWay.text = list[(infoModel.repeatType ?: 0)]
        }
        //提醒
        binding.tvRemindTime.text = if (infoModel.remindType == 0) {
            getString(R.string.no_remind)
        } else {
            if (infoModel.isDay == 1) {
                resources.getStringArray(R.array.schedule_remind_day)[infoModel.remindType?.minus(
                    1
                ) ?: 0]
            } else {
                resources.getStringArray(R.array.schedule_remind)[infoModel.remindType?.minus(1)
                    ?: 0]
            }
        }
        // INVISIBLE rather than GONE, so non-creators lose the menu while the layout around it
        // keeps its place.
        if (infoModel.createUserId == MyApplication.getInstance()?.userPojo?.userInfo?.id) {
            binding.sdaDone.visibility = View.VISIBLE
        } else {
            binding.sdaDone.visibility = View.INVISIBLE
        }

    }


    private fun initObserver() {
        // Every emission replaces infoModel and redraws the whole screen.
        scheduleVm.scheduleInfoModel.observe(this, {
            infoModel = it
            initData()
        })
        // One stream handles both deletion and accept or refuse results, so opearType decides the
        // outcome; a refresh signal goes out first in every case.
        scheduleVm.deleteSucc.observe(this, {
            UtileUseKt.sendData(UtileUseKt.SCHEDULE_REFRESH, true)
            if (opearType == 1) {
                showToast("已接受日程")
                binding.llRefuseAccept.visibility = View.GONE
            } else if (opearType == 2) {
                showToast("已拒绝日程")
                finish()
            } else {
                showToast("删除日程成功")
                finish()
            }
        })
        // Every state message is shown as a toast, and status 70001 also closes the screen.
        scheduleVm.state.observe(this, {
            showToast(it.message)
            if (it.status == 70001) {
                finish()
            }
        })
    }


}
