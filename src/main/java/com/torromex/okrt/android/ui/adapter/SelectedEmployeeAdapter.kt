/*
 * Lists employees with round avatars and a check mark, keeping the chosen ones in selectedList,
 * which the owner can fill beforehand and read back. Each bind draws the mark from list membership
 * and sets a row click listener that toggles it. In single mode, choosing a new row replaces the
 * whole selection. Every toggle is then passed on to the item click listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.EmployeeItem

class SelectedEmployeeAdapter : BaseQuickAdapter<EmployeeItem, BaseViewHolder>(R.layout.contact_member_item) {

    /**
     * Membership is tested with contains and remove, so it depends on EmployeeItem equality, not
     * on position.
     */
    var selectedList: MutableList<EmployeeItem> = mutableListOf() //默认已选列表
    var selectedMode: Int = 1 //0：多选，1：单选
    override fun convert(holder: BaseViewHolder, item: EmployeeItem) {
        val iv_avatar = holder.getView<ImageView>(R.id.member_head_img)
        val tv_name = holder.getView<TextView>(R.id.member_name)
        val iv_selected = holder.getView<ImageView>(R.id.member_selected)
        val ll_member = holder.getView<LinearLayout>(R.id.ll_member)
        // CircleCrop crops the avatar to a circle; default_head shows while it loads.
        Glide.with(context).load(item.avatar).apply(RequestOptions.bitmapTransform(CircleCrop())).placeholder(R.drawable.default_head).into(iv_avatar)
        item?.let {
            tv_name?.text  = item.name
        }
        when {
            // The mark is reset on every bind because recycled rows may still show another item's
            // mark.
            selectedList.contains(item) -> iv_selected.setImageResource(R.drawable.action_selected)
            else -> iv_selected.setImageDrawable(null)
        }
        //选中效果
        ll_member.setOnClickListener {
            if (selectedList.contains(item)) {
                iv_selected.setImageDrawable(null)
                selectedList.remove(item)
            } else {
                iv_selected.setImageResource(R.drawable.action_selected)
                // Single mode clears the list and then rebinds all rows, so the previously marked
                // row loses its mark. Multi mode updates only this row's icon directly.
                if (selectedMode == 1){
                    selectedList.clear()
                    selectedList.add(item)
                    notifyDataSetChanged()
                }else{
                    selectedList.add(item)
                }
            }
            // getItemPosition looks the item up in the data, giving its current index rather than
            // a captured one.
            setOnItemClick(it,getItemPosition(item))
        }
    }
}
