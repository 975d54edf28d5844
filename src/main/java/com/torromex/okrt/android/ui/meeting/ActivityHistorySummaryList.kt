/*
 * Shows a paged, pull-to-refresh list of summaries for one meeting, titled by the "status" extra.
 * Each request goes through MeetingVm.getSummaryList. Replies come back through the
 * historySummaryList LiveData. The observer clears or appends to the shared lists, toggles the
 * empty view and refreshes the adapter. Tapping a row opens a DialogChangeSummary for that record.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.AdapterHistorySummaryBinding
import com.torromex.okrt.android.databinding.BaseRecyclerIncludeTitleBinding
import com.torromex.okrt.android.pojo.MeeetingFuPanHistorySummaryBean
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.UtileUseKt

class ActivityHistorySummaryList:BaseActivity() {
    val meetVm: MeetingVm by lazy {  ViewModelProviders.of(this).get(MeetingVm::class.java) }

    /**
     * Current page; refresh resets it to 1 and load-more increments it before requesting.
     */
    var pageNum=1
    /**
     * Backs the adapter directly, so it is changed only in the observer, followed by
     * notifyDataSetChanged.
     */
    val lists= mutableListOf<MeeetingFuPanHistorySummaryBean>()


    var meetingInfoStatus="0"

    /**
     * Lazily created once and reused for every tapped row; ShowMeeting overwrites its fields
     * before each show.
     */
    val dialogSummary by  lazy {
        DialogChangeSummary()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        val databind=DataBindingUtil.setContentView<BaseRecyclerIncludeTitleBinding>(this,R.layout.base_recycler_include_title)
        if (intent.getIntExtra("status",0)==0){
            databind.titleName="会议纪要"
        }else{
            databind.titleName="历史会议纪要"

        }
        databind.activity=this
         val meetingId=intent.getStringExtra("meetingId")
        // A missing meetingId is sent as an empty string. Page-1 requests pass true and later
        // pages pass false.
        meetVm.getSummaryList(meetingId ?: "",pageNum.toString(),true)
        databind.adapter= AdapterDatabind<MeeetingFuPanHistorySummaryBean, AdapterHistorySummaryBinding>(lists, R.layout.adapter_history_summary,object :AdapterDatabind.DataInit<AdapterHistorySummaryBinding>{
            override fun dataInit(viewDataBinding: AdapterHistorySummaryBinding, postion: Int) {
                viewDataBinding.bean=lists.get(postion)
                viewDataBinding.root.setOnClickListener {
                    // The row's item is read from lists when the click happens, not when the row
                    // was bound.
                    ShowMeeting(lists.get(postion))
                }
            }
        })
        databind.mainWorkingSrlcontrol.setOnLoadMoreListener {
            pageNum++
            meetVm.getSummaryList(meetingId ?: "",pageNum.toString(),false)
        }
        databind.mainWorkingSrlcontrol.setOnRefreshListener {
            pageNum=1
            meetVm.getSummaryList(meetingId ?: "",pageNum.toString(),true)
        }
        meetVm.historySummaryList.observe(this, Observer {
            // Both indicators are finished on every reply, whichever gesture started the request.
            databind.mainWorkingSrlcontrol.finishLoadMore()
            databind.mainWorkingSrlcontrol.finishRefresh()
            // Replies flagged needClear replace the list; the others append. A null or empty rows
            // leaves the list as it is.
            if (it.needClear){
                lists.clear()
            }
            if (it.rows!=null&&it.rows.isNotEmpty()){
                lists.addAll(it.rows)
            }
            if (lists.size==0){
                databind.dataNull.root.visibility=View.VISIBLE
            }else{
                databind.dataNull.root.visibility=View.GONE
            }
            databind.adapter?.notifyDataSetChanged()
        })
        databind.activity=this
    }

    fun ShowMeeting(bean:MeeetingFuPanHistorySummaryBean){

        dialogSummary.meetingInfoRecordId=bean.meetingInfoRecordId
        dialogSummary.type="1"
        // Empty callback, so confirming in the dialog has no effect on this list.
        dialogSummary.sureCallback = { _: String, _: String -> }
        dialogSummary.show(supportFragmentManager)

    }
}
