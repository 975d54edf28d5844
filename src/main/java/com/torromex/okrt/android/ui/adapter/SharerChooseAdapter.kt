/*
 * Employee chooser that keeps choices in selectedList and, when showPosition is true, shows each
 * row's job title. Each bind draws the check mark from list membership. The row click toggles
 * selection only for userType 0; in single mode a new choice replaces the list and rebinds all
 * rows. Other user types only show a toast, and successful toggles go to the item click listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.util.extension.load

/**
 * showPosition is fixed at construction and decides, on every bind, whether the title line is
 * shown.
 */
class SharerChooseAdapter(val showPosition: Boolean = false) : BaseQuickAdapter<EmployeeItem, BaseViewHolder>(R.layout.contact_member_item) {

    var selectedList: MutableList<EmployeeItem> = mutableListOf() //默认已选列表
    var selectedMode: Int = 1 //0：多选，1：单选
    /**
     * Takes effect on the next click, since the mode is read inside the row click listener.
     */
    fun setChoiceMode(choiceMode: Int) {
        selectedMode = choiceMode
    }
    override fun convert(holder: BaseViewHolder, item: EmployeeItem) {
        val iv_avatar = holder.getView<ImageFilterView>(R.id.member_head_img)
        val tv_name = holder.getView<TextView>(R.id.member_name)
        val tv_position = holder.getView<TextView>(R.id.member_position)
        val iv_selected = holder.getView<ImageView>(R.id.member_selected)
        val ll_member = holder.getView<LinearLayout>(R.id.ll_member)
        iv_avatar.load(item.avatar)
        tv_name.text = item.name
        //设置选中效果
        if (selectedList.contains(item)) {
            iv_selected.setImageResource(R.drawable.action_selected)
        } else {
            iv_selected.setImageDrawable(null)
        }
        tv_position.text = item.jobTitle
        // When false, GONE removes the title line from the layout instead of leaving a blank gap.
        if (showPosition) tv_position.visibility=View.VISIBLE else tv_position.visibility=View.GONE
        //选中效果
        ll_member.setOnClickListener {
            // Any userType other than 0 leaves selectedList unchanged, so an entry placed in it
            // beforehand stays selected.
            if (item.userType == 0) {//创建人不能取消选择
                if (selectedList.contains(item)) {
                    //再次点击取消选中
                    iv_selected.setImageDrawable(null)
                    selectedList.remove(item)
                } else {
                    iv_selected.setImageResource(R.drawable.action_selected)
                    // Single mode clears and refills the list, then notifyDataSetChanged redraws
                    // every row so the old mark disappears.
                    if (selectedMode == 1){
                        selectedList.clear()
                        selectedList.add(item)
                        notifyDataSetChanged()
                    }else{
                        selectedList.add(item)
                    }
                }
                // Only reached after a toggle, so rows that cannot be toggled never produce an
                // item click.
                setOnItemClick(it,getItemPosition(item))
            } else {
                Toast.makeText(context, "创建人不能取消", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
