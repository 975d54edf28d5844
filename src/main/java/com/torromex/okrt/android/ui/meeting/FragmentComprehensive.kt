/*
 * Shows a meeting's combined OKR view. It reads meeting settings from the arguments, asks
 * MeetingVm for the OKR lists, and fills three shared lists that back three data-bound adapters,
 * then loads web pages into three WebViews. initView sets the fields, starts the request and
 * registers observers before initObjAdapter builds the adapters and loadonePic reads data and
 * cycleId. Each observer clears and refills the lists in place, toggles the empty-state views and
 * notifies the adapters. The layout binding and every item binding receive this fragment.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.AdapterTuijinMeetingKrBinding
import com.torromex.okrt.android.databinding.FragmentComprehensiveTuijinDetailsBinding
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingTuiJinOkrDetails
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.extension.show

class FragmentComprehensive : BaseFragment() {
    lateinit var databind: FragmentComprehensiveTuijinDetailsBinding
    /**
     * These lists are filled in place and never reassigned, because each adapter keeps the
     * reference it was given in initObjAdapter.
     */
    val listsMain = mutableListOf<MeetingTuiJinOkrDetails>()
    val listsAlgined = mutableListOf<MeetingTuiJinOkrDetails>()
    val listsUnaligned = mutableListOf<MeetingTuiJinOkrDetails>()
    val meetVm by lazy { ViewModelProvider(this).get(MeetingVm::class.java) }

    /**
     * Set from the arguments. In loadonePic, 1 selects the overview and trend pages and any other
     * value selects the contrast page.
     */
    var type = 0
    var data: MeetingInfo? = null
    var isCreator = false
    var cycleId = ""
    var versionType = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        databind = DataBindingUtil.inflate(
            inflater, R.layout.fragment_comprehensive_tuijin_details, container, false
        )
        return databind.root
    }

    override fun getContentView() = null
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        arguments?.takeIf { true }?.apply {
            // Each value read here is also pushed into the layout binding so the layout can use
            // it.
            type = getInt("type").also { databind.type = it }
            val meetingInfoStatus = getString("meetingInfoStatus")
            isCreator = getBoolean("isCreator")
            cycleId = getString("cycleId", "") ?: ""
            versionType = getInt("versionType", 0).also { databind.versionType = it }
            // The loaded MeetingInfo's own versionType picks the request. 2 sends only
            // meetingInfoId. Anything else sends meetingId, meetingInfoId, cycleId and status, and
            // status falls back to "0" when absent. Null ids are sent as "".
            data = (getSerializable("data") as MeetingInfo?)
                ?.also {
                    when (it.versionType) {
                        2 -> {
                            meetVm.getTuiJinMeetingComprehensiveList(it.meetingInfoId ?: "")
                        }

                        else -> {
                            meetVm.getTuiJinMeetingComprehensiveList(
                                it.meetingId ?: "", it.meetingInfoId ?: "",
                                getString("cycleId", ""), meetingInfoStatus ?: "0"
                            )
                        }
                    }
                }
            // For the new-format result, the host objective (at most one) goes into listsMain and
            // the aligned and not-aligned lists fill the other two. For example, no host, 3
            // aligned and 0 not aligned passes true to show for the main and unaligned empty
            // views.
            meetVm.meetingComprehensiveData.observe(this@FragmentComprehensive)
            {
                listsMain.clear()
                listsAlgined.clear()
                listsUnaligned.clear()
                it.hostObjectives?.apply {
                    listsMain.add(this)
                }
                listsAlgined.addAll(it.alignedObjectivesList)
                listsUnaligned.addAll(it.notAlignedObjectivesList)

                databind.mainOkrNodata.root.show(listsMain.size == 0)
                databind.unalignedNodata.root.show(listsUnaligned.size == 0)
                databind.alignedNodata.root.show(listsAlgined.size == 0)
                // Safe calls are needed because the adapters stay null until initObjAdapter runs,
                // which happens after these observers are registered.
                databind.mainadapter?.notifyDataSetChanged()
                databind.adapter?.notifyDataSetChanged()
                databind.adapter2?.notifyDataSetChanged()
            }

            // For the old-format result, normalList fills the main list and earlyWarningList fills
            // the aligned list. listsUnaligned is cleared, but its empty view and adapter2 are not
            // touched here.
            meetVm.meetingComprehensiveDataOld.observe(this@FragmentComprehensive)
            {
                listsMain.clear()
                listsAlgined.clear()
                listsUnaligned.clear()
                listsMain.addAll(it.normalList)
                listsAlgined.addAll(it.earlyWarningList)

                databind.mainOkrNodata.root.show(listsMain.size == 0)
                databind.alignedNodata.root.show(listsAlgined.size == 0)
                databind.mainadapter?.notifyDataSetChanged()
                databind.adapter?.notifyDataSetChanged()
            }

            // Any state the view model emits is shown to the user as a toast with its message.
            meetVm.state.observe(this@FragmentComprehensive) {
                showToast(it.message)
            }
        }

        // Runs after the arguments block so the adapters and binding see the final isCreator and
        // the already-shared lists.
        initObjAdapter()
        databind.fragment = this
        databind.isCreator = isCreator
        loadonePic()
    }

    private fun initObjAdapter() {
        //初始主OKR
        databind.mainadapter = AdapterDatabind(listsMain,
            R.layout.adapter_tuijin_meeting_kr,
            object : AdapterDatabind.DataInit<AdapterTuijinMeetingKrBinding> {
                // This adapter reads with getOrNull, so a position past the end binds a null bean,
                // progress 0f and a null status. The two adapters below index directly instead.
                override fun dataInit(viewDataBinding: AdapterTuijinMeetingKrBinding, postion: Int) {
                    viewDataBinding.bean = listsMain.getOrNull(postion)
                    viewDataBinding.mainOkrItemProgress.percent =
                        listsMain.getOrNull(postion)?.progressRete ?: 0f
                    viewDataBinding.mainOkrItemProgress.okrStatus = listsMain.getOrNull(postion)?.status
                    viewDataBinding.fragment = this@FragmentComprehensive
                }
            }
        )
        //初始化未对照
        databind.adapter2 = AdapterDatabind(listsUnaligned,
            R.layout.adapter_tuijin_meeting_kr,
            object : AdapterDatabind.DataInit<AdapterTuijinMeetingKrBinding> {
                override fun dataInit(viewDataBinding: AdapterTuijinMeetingKrBinding, postion: Int) {
                    // A missing progressRete is shown as 0f, the same as in the main adapter.
                    viewDataBinding.bean = listsUnaligned[postion]
                    viewDataBinding.mainOkrItemProgress.percent = listsUnaligned[postion].progressRete ?: 0f
                    viewDataBinding.mainOkrItemProgress.okrStatus = listsUnaligned[postion].status
                    viewDataBinding.fragment = this@FragmentComprehensive
                }
            }
        )
        //初始化已对照
        databind.adapter = AdapterDatabind(listsAlgined,
            R.layout.adapter_tuijin_meeting_kr,
            object : AdapterDatabind.DataInit<AdapterTuijinMeetingKrBinding> {
                override fun dataInit(viewDataBinding: AdapterTuijinMeetingKrBinding, postion: Int) {
                    viewDataBinding.bean = listsAlgined[postion]
                    viewDataBinding.mainOkrItemProgress.percent = listsAlgined[postion].progressRete ?: 0f
                    viewDataBinding.mainOkrItemProgress.okrStatus = listsAlgined[postion].status
                    viewDataBinding.fragment = this@FragmentComprehensive
                }
            }
        )
    }

    /**
     * Opens a single-choice dialog that is given the current cycleId. The chosen item's id and
     * this meeting's meetingInfoId are sent to the view model as strings, and the fragment itself
     * waits on no result.
     */
    fun changeMainObj() {
        DialogOkrSingleChose.newInstance().also {
            it.cycleId = cycleId
            it.callBack = {
                meetVm.changeMainObj("${it.id}", "${data?.meetingInfoId}")
            }
            it.show(parentFragmentManager)
        }
    }

    /**
     * Opens the OKR details screen, passing the item's objId as targetId together with its
     * chargeUserId.
     */
    fun gotoOkrDetails(bean: MeetingTuiJinOkrDetails) {
        Intent(activity, OKRDetailsActivity::class.java).run {
            putExtra("targetId", bean.objId)
            putExtra("chargeUserId", bean.chargeUserId)
            startActivity(this)
        }
    }

    /**
     * Each page gets meetingId, meetingInfoId, cycleId, type=2 and the current app token as query
     * parameters. webview2 always loads the burndown page, while webview and webview1 depend on
     * type. If data is null, string concatenation puts the text "null" in place of the ids.
     */
    fun loadonePic() {
        databind.webview2.loadUrl("https://app.meetings.example/helpH5/burndown?meetingId="+data?.meetingId+"&meetingInfoId="+data?.meetingInfoId+"&cycleInfoId="+cycleId+"&type=2&token="+
                "${MyApplication.getInstance().getToken()}")
        if (type == 1) {
            databind.webview.loadUrl("https://app.meetings.example/helpH5/overview?formType=3&meetingId="+data?.meetingId+"&meetingInfoId="+data?.meetingInfoId+"&cycleInfoId="+cycleId+"&type=2&token="+
                "${MyApplication.getInstance().getToken()}")
            databind.webview1.loadUrl("https://app.meetings.example/helpH5/trend?meetingId="+data?.meetingId+"&meetingInfoId="+data?.meetingInfoId+"&cycleInfoId="+cycleId+"&type=2&token="+
                "${MyApplication.getInstance().getToken()}")
        }
        else{
            databind.webview1.loadUrl("https://app.meetings.example/helpH5/contrast?meetingId="+data?.meetingId+"&meetingInfoId="+data?.meetingInfoId+"&cycleInfoId="+cycleId+"&type=2&token="+
                "${MyApplication.getInstance().getToken()}")
        }
    }
}
