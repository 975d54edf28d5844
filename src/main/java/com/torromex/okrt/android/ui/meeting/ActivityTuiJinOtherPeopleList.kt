/*
 * Lists the other attendees of a meeting. onCreate parses the "data" extra as a JSON array of
 * AttendUser, removes the signed-in user, and binds the remaining list and its count through an
 * AdapterDatabind whose rows get this activity. Selecting a row calls gotoOneSelfDetails, which
 * picks a detail activity and forwards the attendee along with the meeting, ids, status and type
 * from this activity's own intent.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.databinding.DataBindingUtil

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityTuijinOtherPeopleListBinding
import com.torromex.okrt.android.databinding.AdapterTuijinUserBinding
import com.torromex.okrt.android.pojo.AttendUser
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson

class ActivityTuiJinOtherPeopleList : BaseActivity() {

    lateinit var databind: ActivityTuijinOtherPeopleListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        databind = DataBindingUtil.setContentView(this, R.layout.activity_tuijin_other_people_list)
        databind.activity = this

        data = intent.getSerializableExtra("bean") as MeetingInfo?
        intent.getStringExtra("data")?.let {
            Gson().fromJson<Array<AttendUser>>(it, Array<AttendUser>::class.java)?.let { datas ->
                var datas = datas.toMutableList()
                // Walking from the end means removeAt never shifts an index still to be visited;
                // e.g. for [A, me, me] it removes index 2, then 1, leaving [A]. When myId is null,
                // only entries with a null attendUserId match.
                var size = datas.size - 1
                // Drop the current user from the attendee list
                for (i in size downTo 0) {
                    if (myId == datas[i].attendUserId){
                        datas.removeAt(i)
                    }
                }
                databind.peopleSum = datas.size

                databind.adapter = AdapterDatabind(datas,
                    R.layout.adapter_tuijin_user,
                    object : AdapterDatabind.DataInit<AdapterTuijinUserBinding> {
                        override fun dataInit(viewDataBinding: AdapterTuijinUserBinding, postion: Int) {
                            // Indexes the filtered list, so row positions match peopleSum.
                            viewDataBinding.bean = datas[postion]
                            viewDataBinding.activity = this@ActivityTuiJinOtherPeopleList
                        }
                    })
            }
        }
    }

    var data: MeetingInfo? = null

    /**
     * Read once when the activity object is constructed; null if there is no application instance
     * or logged-in user.
     */
    val myId = MyApplication.getInstance()?.userPojo?.userInfo?.id

    fun gotoOneSelfDetails(bean: AttendUser) {
        val type = intent.getIntExtra("type", 0)
        val intent = Intent()
        // Only type 0 with a non-null meeting whose versionType is 2 goes to
        // ActivityTuiJinOtherDetails; e.g. type 0 with versionType 1, or any other type, opens
        // ActivityTuiJinOneSelfDetails.
        if (type == 0) {
            var pend = data?.versionType.let {
                if (data != null && it == 2) {
                    true
                } else {
                    false
                }
            }
            if (pend) {
                intent.setClass(this, ActivityTuiJinOtherDetails::class.java)
            } else {
                intent.setClass(this, ActivityTuiJinOneSelfDetails::class.java)
            }
        } else {
            intent.setClass(this, ActivityTuiJinOneSelfDetails::class.java)
        }

        intent.putExtra("data", bean)
        intent.putExtra("lastTimeMeetingInfoId", this.intent.getStringExtra("lastTimeMeetingInfoId"))
        intent.putExtra("bean",this.intent.getSerializableExtra("bean"))

        // The incoming "otherId" extra is passed on under the name "cycleId".
        intent.putExtra("cycleId", this.intent.getStringExtra("otherId"))
        Log.i("meetinglog", "onCreate: ${this.intent.getIntExtra("type", 0)}   ${intent.getStringExtra("meetingInfoStatus")}")
        intent.putExtra("type", type)
        intent.putExtra("meetingInfoStatus", getIntent().getStringExtra("meetingInfoStatus"))

        startActivity(intent)
    }
}
