/*
 * Groups progress entries by user. Each item is one list of IntelligentPropulsionInfo; its first
 * entry supplies the avatar and name, and the whole list fills a nested AdvanceAdapter.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.IntelligentPropulsionInfo
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.NestedRecycleview

class IntelligentProgressAdapter : BaseQuickAdapter<List<IntelligentPropulsionInfo>, BaseViewHolder>(R.layout.adapter_advance_progress) {

    /**
     * advanceName and advanceUnit are copied into each nested adapter during convert, so changing
     * them affects only rows bound afterwards.
     */
    var advanceName = ""

    var advanceUnit: String? = null

    override fun convert(holder: BaseViewHolder, item: List<IntelligentPropulsionInfo>) {
        val okrHead = holder.getView<ImageFilterView>(R.id.okr_head)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val rvListInfo = holder.getView<NestedRecycleview>(R.id.rv_list_info)
        val advanceAdapter by lazy { AdvanceAdapter() }
        // item[0] requires every list to be non-empty; an empty list throws
        // IndexOutOfBoundsException.
        okrHead.load(item[0].userAvatar)
        tvName.text = item[0].userName
        rvListInfo.adapter = advanceAdapter
        advanceAdapter.advanceName = advanceName
        advanceAdapter.advanceUnit = advanceUnit
        advanceAdapter.setList(item)
    }
}
