/*
 * Shows one row per AlignInfoModel, with the charge user's department, name and avatar in the
 * header and that person's objectives in a nested AlignObjAdapter. The ids list is handed to the
 * nested adapter each time a row binds, so it should be assigned before rows bind. A selection in
 * the nested list is passed outward with this row's position added, and only while type is 1.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AlignInfoModel
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.NestedRecycleview

/**
 * type 为 1 时才回调目标选择
 */
class OkrAlignedAdapter(var type: Int = 1) : BaseQuickAdapter<AlignInfoModel, BaseViewHolder>(R.layout.adjust_target_popup_item) {
    var onObjItemSelectedListener: OnObjItemSelectedListener? = null

    /**
     * Read only inside convert, so a new value reaches only the rows bound after it is assigned.
     */
    var ids: List<String> = arrayListOf()

    override fun convert(helper: BaseViewHolder, item: AlignInfoModel) {
        val userDepartment = helper.getView<TextView>(R.id.user_department)
        val headImg = helper.getView<ImageFilterView>(R.id.head_img)
        val userName = helper.getView<TextView>(R.id.user_name)
        val krRecycle = helper.getView<NestedRecycleview>(R.id.kr_recycle)
        // A new nested adapter, built with 1 whatever this adapter's type is, is created on every
        // bind, so a recycled holder never keeps the previous item's objectives adapter.
        val adapter = AlignObjAdapter(1)
        krRecycle.adapter = adapter

        // The header views are filled only when chargeUser is non-null.
        item.chargeUser?.run {
            userDepartment.text = departName
            userName.text = name
            headImg.load(avatar)
        }

        adapter.ids = ids as MutableList<String>

        adapter.setList(item.objectivesNewDtoList)

        adapter.onObjSelectedListener = object : AlignObjAdapter.OnObjSelectedListener {
            override fun onSelected(view: View, position: Int, childPosition:Int) {
                if (type == 1)
                    // getItemPosition(item) finds the row's position at click time, so
                    // personPosition stays right after rows are inserted or removed. position and
                    // childPosition come from the nested adapter unchanged.
                    onObjItemSelectedListener?.onSelected(view, getItemPosition(item), position,childPosition)
            }
        }
    }

    interface OnObjItemSelectedListener {
        fun onSelected(view: View, personPosition: Int, position: Int,childPosition: Int)
    }
}
