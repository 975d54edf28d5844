/*
 * Bottom-sheet dialog that lists who has viewed a target in the last seven days. When its view is
 * created it gets a MainVm scoped to this dialog, requests the first page of 10 records for objId,
 * and observes targetWhoSeeme. Each result refills lists, updates the count text and shows or
 * hides that text. objId must be set before the view is created, because the request reads it only
 * once. The binding is set to null in onDestroyView, so it is only usable between inflation and
 * view destruction.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogWhoSeeMeBinding
import com.torromex.okrt.android.pojo.TargeSeeLocalDataBean
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.main.adapter.WhoSeeMeAdapter
import com.torromex.okrt.android.ui.vm.MainVm
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.extension.show

/**
 * 查看谁看过我的弹窗
 */
class DialogWhoSeeMe : OkrBaseDialog() {
    private var binding:DialogWhoSeeMeBinding?=null
    lateinit var mainVm:MainVm
    var objId  = ""
    val lists = mutableListOf<TargeSeeLocalDataBean>()
    val adapter by lazy {
        WhoSeeMeAdapter()
    }
    override fun useBottomSheet(): Boolean = true

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }
    override fun onResume() {
        super.onResume()
        // The peek height is 90% of the device height, for example 2000 px gives 1800 px. The
        // multiply happens before the integer divide, so the 90% figure is not cut down by
        // truncation first.
        setBottomSheetPeekHeight((DeviceUtil.getDeviceHeight(activity) * 9)/10)
    }
    override fun getBindingContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        binding = DialogWhoSeeMeBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this dialog, so each dialog instance
        // gets its own MainVm and its own request.
        mainVm = ViewModelProvider(this).get(MainVm::class.java)
        mainVm.queryLeastWhoSee(pageNum = 1, pageSize = 10,objId = objId,dayNum = 7)
        binding?.apply {
            caCancel.setOnClickListener {
                dismiss()
            }
           rvRecordsList.adapter = adapter
            adapter.setEmptyView(R.layout.data_null_layout_see_record)
         mainVm.targetWhoSeeme.observe(viewLifecycleOwner){
             // Each emission replaces the rows, so the list shows only the latest result.
             lists.clear()
             lists.addAll(it.rows)
             tvSeeNum.text = "近7天有 ${it.lookNum}人 查看过目标"
             adapter.setList(lists)
             // The text is filled in on every result, but it is only visible when lookNum is
             // greater than zero.
             tvSeeNum.show(it.lookNum>0)
         }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
