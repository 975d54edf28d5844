/*
 * Shows past meeting records for one meeting in a bottom, full-size dialog and opens a detail
 * screen for a chosen row. onViewCreated asks MeetingVm to load page pageNum for meetId. Each
 * historyTuiJinMeeting emission then replaces the contents of lists, toggles the empty-state view
 * and refreshes the adapter. The adapter holds that same list, so row binding and
 * showHistoryDetails index into whatever the latest emission delivered. meetId and cycleInfoId
 * default to empty and are read at load and tap time, so they need to be assigned before the
 * dialog is shown.
 */
package com.torromex.okrt.android.ui.meeting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogHistoryTuijinMeetingBinding
import com.torromex.okrt.android.databinding.DialogtuijinMeetingHistoryBinding
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.DateTimeUtils

class DialogHistoryTuiJinMeeting : OkrBaseDialog() {
    /**
     * Scoped to this dialog fragment. It is created lazily on first access, which is the observe
     * call in onCreateView.
     */
    val meetVm: MeetingVm by lazy {
        ViewModelProviders.of(this).get(MeetingVm::class.java)
    }

    var meetId = ""
    var pageNum = 1
    /**
     * The adapter keeps this exact instance, so it is mutated in place with clear and addAll,
     * never reassigned.
     */
    val lists: MutableList<MeetingInfo> = mutableListOf()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mBind: DialogHistoryTuijinMeetingBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_history_tuijin_meeting,
            container,
            false
        )
        mBind.adapter = AdapterDatabind(
            lists,
            R.layout.dialogtuijin_meeting_history,
            object : AdapterDatabind.DataInit<DialogtuijinMeetingHistoryBinding> {
                @SuppressLint("SetTextI18n")
                override fun dataInit(
                    viewDataBinding: DialogtuijinMeetingHistoryBinding,
                    postion: Int
                ) {
                    // Each row binding gets its index and this dialog, which together are what
                    // showHistoryDetails needs.
                    viewDataBinding.position = postion
                    val info = lists[postion]
                    // Joins the two formatted dates with a dash. A null date yields an empty
                    // string on that side.
                    viewDataBinding.tvTime.text =
                        timgFormat(info.startDate) + "-" + timgFormat(info.endDate)
                    viewDataBinding.dialog = this@DialogHistoryTuiJinMeeting
                }
            })
        // Tied to the view lifecycle, so updates stop once the view is destroyed. Each emission
        // replaces the whole list, and an empty result shows the noData view.
        meetVm.historyTuiJinMeeting.observe(viewLifecycleOwner, {
            lists.clear()
            lists.addAll(it)
            if (lists.size==0){
                mBind.noData.root.visibility = View.VISIBLE
            }else{
                mBind.noData.root.visibility = View.GONE
            }
            mBind.adapter?.notifyDataSetChanged()
        })
        mBind.dialog = this
        mBind.titleName = "历史推进会"
        return mBind.root
    }

    fun showHistoryDetails(position: Int) {
        // Passes the selected record, its name (or a default title when the name is null) and
        // cycleInfoId. position must be a valid index into lists.
        val intent = Intent(activity, ActivityTuiJinMeeting::class.java)
        intent.putExtra("data", lists[position])
        intent.putExtra("meetingName", lists[position].name ?: "推进会")
        intent.putExtra("cycleId", cycleInfoId)
        intent.putExtra("type", 0)
        intent.putExtra("meetingInfoStatus", "1")
        startActivity(intent)
        dismiss()
    }

    /**
     * Null gives an empty string. Otherwise the string is parsed with DateTimeUtils.getLong and
     * formatted with getMd.
     */
    fun timgFormat(time: String?): String {
        if (time == null)
            return ""
        else
            return DateTimeUtils.getMd(DateTimeUtils.getLong(time))
    }

    var cycleInfoId = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per view creation. The result arrives through the observer that onCreateView
        // has already registered.
        meetVm.loadHistoryTuiJinMeetingList(pageNum, meetId)
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        setDialogMatchParent()
    }

    /**
     * Returns null because onCreateView builds the view itself.
     */
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }
}
