/*
 * A bottom dialog that lists the people who viewed a meeting and shows their count in the title.
 * `onCreateView` binds `lists` to an adapter and observes `meetVm.whoSeeMe`. `onViewCreated` then
 * requests page `pageNum` for `meetId` and `attendUserId`, so these fields must be set before the
 * dialog is shown. Each result appends to `lists` and refreshes the adapter. `onResume` calls the
 * base class's `setDialogBottom` and `setDialogMatchParent`.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.AdapterWhoSeeMeMeetingBinding
import com.torromex.okrt.android.databinding.DialogHistoryTuijinMeetingBinding
import com.torromex.okrt.android.pojo.MeetingWhoSeeMeBean
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.MeetingVm

//查看人员列表
class DialogWhoSeeMeMeeting:OkrBaseDialog() {
    /**
     * Created on first access and scoped to this dialog, so its data does not outlive it.
     */
    val meetVm:MeetingVm by lazy {
        ViewModelProviders.of(this).get(MeetingVm::class.java)
    }
    var meetId = ""
    var attendUserId = ""
    /**
     * Sent only in `onViewCreated`; nothing shown here changes it from 1.
     */
    var pageNum = 1
    val lists= mutableListOf<MeetingWhoSeeMeBean>()
    var cycleInfoId = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val  binding=DataBindingUtil.inflate<DialogHistoryTuijinMeetingBinding>(inflater,R.layout.dialog_history_tuijin_meeting,container,false)
        binding.adapter=AdapterDatabind(lists,R.layout.adapter_who_see_me_meeting,object :AdapterDatabind.DataInit<AdapterWhoSeeMeMeetingBinding>{
            override fun dataInit(viewDataBinding: AdapterWhoSeeMeMeetingBinding, postion: Int) {
                viewDataBinding.bean= lists[postion]
            }
        })

        // Appends instead of replacing, so each emission adds rows and the title counts the
        // running total, e.g. 10 then 5 gives "15人看过ta".
        meetVm.whoSeeMe.observe(viewLifecycleOwner, Observer {
            lists.addAll(it)
            binding.titleName="${lists.size}人看过ta"
            binding.adapter?.notifyDataSetChanged()
        })
        binding.dialog=this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after `onCreateView` has registered the observer, so the response is received by
        // this dialog.
        meetVm.whoSeemeList(pageNum,meetId,attendUserId)
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        setDialogMatchParent()
    }
}
