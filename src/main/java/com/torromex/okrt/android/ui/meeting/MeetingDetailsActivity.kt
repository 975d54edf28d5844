/*
 * Shows one meeting's details and lets the meeting's creator add attendees. The screen can start
 * from a JSON copy of the model passed in the intent, which is drawn at once. It also asks the
 * view model to fetch the details by id, and each fetched model replaces the field and redraws the
 * screen. Adding members sends the dialog's picks plus the current attendees to the view model,
 * and a success signal triggers a fresh fetch. The meeting kind label comes from the intent's type
 * and must be set before showData runs.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityMeetingDetailsBinding
import com.torromex.okrt.android.pojo.AttendUser
import com.torromex.okrt.android.pojo.MeetingDetailsModel
import com.torromex.okrt.android.pojo.UpdateMeetingUserModel
import com.torromex.okrt.android.ui.adapter.MeetingMembersAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.AndroidWorkaround
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class MeetingDetailsActivity : BaseActivity() {
    private val binding by lazy {
        ActivityMeetingDetailsBinding.inflate(layoutInflater)
    }

    val meetingVm: MeetingVm by lazy {
        ViewModelProviders.of(this).get(MeetingVm::class.java)
    }

    val addProjectMemberDialog by lazy {
        AddProjectClearAlreadyMemberDialog()
    }

    val adapter by lazy {
        MeetingMembersAdapter()
    }

    var meetingDetailsModel: MeetingDetailsModel? = null
    var meetingInfoId: String? = null

    var type = 0

    /**
     * Rebuilt on every dialog callback with the new picks first and then the existing attendees,
     * and sent as the complete attendee list.
     */
    internal var userlist: MutableList<AttendUser> = ArrayList()

    /**
     * Label appended to the meeting name, chosen from type in onCreate.
     */
    var meetingType = "圆桌会"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        setContentView(binding.root)
        //适配虚拟导航栏
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this))
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content))
        val meetingDetailsModelStr = intent.getStringExtra("meetingDetailsModel")
        if (meetingDetailsModelStr != null) {
            // Malformed JSON is ignored, which leaves the model null so that only the fetch fills
            // the screen.
            try {
                meetingDetailsModel = Gson().fromJson(
                    meetingDetailsModelStr,
                    MeetingDetailsModel::class.java
                )
            } catch (e: JsonSyntaxException) {
            }
        }
        type = intent.getIntExtra("type", 0)
        val meetingInfoIdStr = intent.getStringExtra("meetingInfoId")
        if (meetingInfoIdStr != null) {
            // The fetch starts before initObserver registers the observers further down.
            meetingVm.getMeetingDetails(meetingInfoIdStr)
            meetingInfoId = meetingInfoIdStr
        }
        // This must run before showData below, because showData reads meetingType. For example,
        // type 2 gives "推进会", while 0 or any unknown value gives "圆桌会".
        when (type) {
            1 -> meetingType = "共识会"
            2 -> {
                meetingType = "推进会"
            }
            3 -> meetingType = "复盘会"
            else -> {
                meetingType = "圆桌会"
            }
        }
        binding.rvMembers.adapter = adapter
        binding.backFinish.setOnClickListener { finish() }
        binding.ivAddMember.setOnClickListener {
            // The callback is reassigned on every tap, so it reads the model that is current when
            // the user picks.
            addProjectMemberDialog.callback = {
                userlist.clear()
                for (i in it) {
                    val employeeItem = AttendUser()
                    employeeItem.avatar = i?.avatar
                    employeeItem.attendUserId = i?.id
                    employeeItem.name = i?.name
                    userlist.add(employeeItem)
                }
                meetingDetailsModel?.attendUserList?.let { it1 ->
                    userlist.addAll(
                        it1
                    )
                }
                val updateMeetingUserModel = UpdateMeetingUserModel()
                updateMeetingUserModel.meetingId = meetingDetailsModel?.meetingId
                updateMeetingUserModel.attendUserList = userlist
                meetingVm.updateMembers(updateMeetingUserModel)
            }
            val alreadyUserIds = mutableListOf<String>()
            meetingDetailsModel?.attendUserList?.forEach {
                // A null id becomes an empty string, so the dialog gets exactly one entry per
                // attendee.
                alreadyUserIds.add(it?.attendUserId ?: "")
            }
            addProjectMemberDialog.alredyUser = alreadyUserIds
            addProjectMemberDialog.show(supportFragmentManager)
        }
        initObserver()
        // Draws the intent copy right away if it parsed, without waiting for the fetch.
        if (null != meetingDetailsModel) {
            showData()
        }
    }


    private fun initObserver() {
        meetingVm.let { vm ->
            //状态注册
            vm.state.observe(this) {
                showToast(it.message)
            }
            vm.meetingDetailsModel.observe(this) { meetingDetailsModel ->
                this.meetingDetailsModel = meetingDetailsModel
                showData()
            }
            vm.addSucc.observe(this) {
                // Uses the loaded model's id first and falls back to the intent id, and the !!
                // throws if both are null.
                meetingVm.getMeetingDetails(meetingDetailsModel?.meetingInfoId ?: meetingInfoId!!)
            }
        }
    }

    private fun showData() {
        meetingDetailsModel?.let { it ->
            binding.meetingName.text =
                it.cycleName + " " + it.cycleInfoName + " " + meetingType
            binding.tvStartEnd.text =
                DateTimeUtils.getMd(
                    DateTimeUtils.conversionTime(
                        it.startDate ?: "2021-07-30 00:00:00"
                    )
                ) + "开始 "
            // The reminder text is cleared when empty, so a redraw does not keep text from an
            // earlier model.
            if (!TextUtils.isEmpty(it.lastRemindDate)) {
                binding.tvRemind.text = it.lastRemindDate + "提醒"
            } else {
                binding.tvRemind.text = ""
            }
            adapter.setList(it.attendUserList)
            // The add button is visible only when the meeting's creator id matches the signed-in
            // user's id, and this check runs again on each redraw.
            if (it.createUserid == MyApplication.getInstance().userPojo.userInfo?.id) {
                binding.ivAddMember.visibility = View.VISIBLE
            } else {
                binding.ivAddMember.visibility = View.GONE
            }
            // Status codes "1", "2" and "3" map to skipped, to be set and ended, and any other
            // value, null included, shows in progress.
            binding.meetingState.text = when (it.status) {
                "1" -> "跳过"
                "2" -> "待设置"
                "3" -> "已结束"
                else -> "进行中"
            }
        }
    }
}
