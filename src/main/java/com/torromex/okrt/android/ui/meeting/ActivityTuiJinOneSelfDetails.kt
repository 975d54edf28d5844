/*
 * Shows one meeting attendee's details. onCreate reads the attendee ("data") and the meeting
 * ("bean") from the launching intent and binds the attendee to the layout. It then hands both,
 * plus the ids, status and type, to a FragmentMeetingOnselfTuijinDetails in the container. The
 * bean field keeps the meeting so whoSeeMe can open a DialogWhoSeeMeMeeting for this attendee and
 * meeting.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.util.Log

import androidx.databinding.DataBindingUtil

import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityTuijinOnselfDetailsBinding
import com.torromex.okrt.android.pojo.AttendUser
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.UtileUseKt

class ActivityTuiJinOneSelfDetails : BaseActivity() {

    lateinit var databind: ActivityTuijinOnselfDetailsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        databind = DataBindingUtil.setContentView(this, R.layout.activity_tuijin_onself_details)
        databind.isSelectcomprehensive = false
        // Without this extra the binding's bean stays unset, so the userId and isPrincipal
        // arguments below fall back to "" and 0.
        if (intent.getSerializableExtra("data") != null) {
            databind.bean = intent.getSerializableExtra("data") as AttendUser
        }
        val details = FragmentMeetingOnselfTuijinDetails()

        val bundle = Bundle()
        bean = intent.getSerializableExtra("bean") as MeetingInfo?
        bundle.putSerializable("data", intent.getSerializableExtra("bean"))
        bundle.putString("userId", databind.bean?.attendUserId ?: "")
        bundle.putString("lastTimeMeetingInfoId", intent.getStringExtra("lastTimeMeetingInfoId"))
        bundle.putString("cycleId", intent.getStringExtra("cycleId"))
        Log.i("meetinglog", "onCre321ate: ${intent.getIntExtra("type", 0)}   ${intent.getStringExtra("meetingInfoStatus")}")
        bundle.putString("meetingInfoStatus", intent.getStringExtra("meetingInfoStatus"))
        bundle.putInt("type", intent.getIntExtra("type", 0))
        bundle.putInt("isPrincipal", databind.bean?.isPrincipal ?: 0)
        details.arguments = bundle

        // After a configuration change the fragment manager restores the earlier fragment itself,
        // so adding only on first creation avoids a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, details).commit()
        }
        databind.activity = this
    }


    var bean: MeetingInfo? = null

    /**
     * Uses databind, so it must only be called after onCreate has run.
     */
    fun setUnReadNum(readNum: Int) {
        databind.readNum = readNum
    }

    fun whoSeeMe() {
        var meeting = DialogWhoSeeMeMeeting()
        meeting.attendUserId = databind.bean?.attendUserId ?: ""
        meeting.meetId = bean?.meetingInfoId ?: ""
        meeting.show(supportFragmentManager)

    }
}
