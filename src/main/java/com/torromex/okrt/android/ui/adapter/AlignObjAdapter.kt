/*
 * Renders objectives as selectable rows, each labeled from labelType and sharing and holding a
 * nested AddTargetKrAdapter for its key results. The ids list is passed by reference to each
 * nested adapter and decides which rows look selected. Clicks on the expand icon, the title row or
 * a nested key result all reach onObjSelectedListener with the objective position and either -1 or
 * the key result position.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.view.NestedRecycleview

class AlignObjAdapter(var type: Int = 0) :
    BaseQuickAdapter<TargetPojo, BaseViewHolder>(R.layout.adapter_align_obj_item, null) {

    var onObjSelectedListener: OnObjSelectedListener? = null
    var ids: MutableList<String> = mutableListOf();

    override fun convert(holder: BaseViewHolder, item: TargetPojo) {
        val okrType = holder.getView<TextView>(R.id.okr_type)
        val okrName = holder.getView<TextView>(R.id.okr_name)
        val okrShow = holder.getView<ImageView>(R.id.okr_show)
        val llTitle = holder.getView<LinearLayout>(R.id.ll_title)
        val krRecycle = holder.getView<NestedRecycleview>(R.id.kr_recycle)
        val ivBgTarget = holder.getView<ImageView>(R.id.iv_bg_target)
        // A fresh nested adapter replaces the recycled row's adapter on every bind.
        val adapter = AddTargetKrAdapter(1)
        krRecycle.adapter = adapter
        adapter.ids = ids

        // Unlike key result rows, a null isVisible shows this background too, and only 0 hides it.
        ivBgTarget.show(item.isVisible == null || item.isVisible != 0)

        okrName.text = AtTextTransUtils.matcher(item.content)
        adapter.setList(item.keyresultsList)

        val labelType = item.labelType
        // One shared user still gives the plain label, while two or more give the shared one.
        val sharedFlag = item.objectivesSharedUserList.size > 1

        // label types 1/200 are department, 2/100 company, 3/300 team
        when (labelType) {
            1, 200 -> {
                okrType.text = if (sharedFlag) "部门共享" else "部门"
            }
            2, 100 -> {
                okrType.text = if (sharedFlag) "公司共享" else "公司"
            }
            3, 300 -> {
                okrType.text = if (sharedFlag) "团队共享" else "团队"
            }
            else -> {
                okrType.text = if (sharedFlag) "共享" else "个人"
            }

        }

        llTitle.isSelected = ids.contains(item.id)
        okrName.isSelected = ids.contains(item.id)
        // Type 1 always lists key results, while type 0 lists them only when expanded and is the
        // only type that offers the expand icon.
        krRecycle.show(item.itemOpenState || type == 1)
        okrShow.show(type == 0)

        okrShow.setOnClickListener {
            // A childPosition of -1 marks a click on the objective itself.
            onObjSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }

        llTitle.setOnClickListener {
            onObjSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }

        adapter.setOnItemClickListener { _, view, position ->
            onObjSelectedListener?.onSelected(view, getItemPosition(item), position)
        }

    }

    interface OnObjSelectedListener {
        fun onSelected(view: View, position: Int, childPosition: Int)
    }
}
