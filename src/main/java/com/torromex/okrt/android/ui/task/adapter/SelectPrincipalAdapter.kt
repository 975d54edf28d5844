/*
 * Lists charge users with an avatar, a name and a check mark for each user found in selectedList.
 * Tapping a row toggles that user in the list. In mode 1 a new pick replaces the whole list and
 * redraws every row; in any other mode it is appended. After each tap the adapter's item-click
 * listener receives the row's position.
 */
package com.torromex.okrt.android.ui.task.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ChargeUser
import com.torromex.okrt.android.util.extension.load

class SelectPrincipalAdapter :
    BaseQuickAdapter<ChargeUser, BaseViewHolder>(R.layout.contact_member_item) {

    /**
     * setSelectedList keeps the caller's list object itself, so toggles made by taps are visible
     * to the caller, and the caller's edits affect which rows show as checked.
     */
    private var selectedList: MutableList<ChargeUser> = mutableListOf() //已经选中的责任人
    /**
     * 1 means single choice; any other value is treated as multiple choice.
     */
    private var selectedMode: Int = 1

    fun getSelectedList(): MutableList<ChargeUser> = selectedList

    fun setSelectedList(selectedList: MutableList<ChargeUser>) {
        this.selectedList = selectedList
    }

    fun getSelectedMode(): Int = selectedMode

    fun setSelectedMode(selectedMode: Int) {
        this.selectedMode = selectedMode
    }

    /**
     * This does the same thing as setSelectedMode.
     */
    fun setChoiceMode(choiceMode: Int) {
        this.selectedMode = choiceMode
    }

    override fun convert(holder: BaseViewHolder, item: ChargeUser) {
        val ivHead = holder.getView<ImageFilterView>(R.id.member_head_img)
        val tvName = holder.getView<TextView>(R.id.member_name)
        val tvPosition = holder.getView<TextView>(R.id.member_position)
        val ivSelected = holder.getView<ImageView>(R.id.member_selected)
        val llContent = holder.getView<LinearLayout>(R.id.ll_member)
        ivHead.load(item.avatar)
        tvName.text = item.name

        // Membership is checked with ChargeUser equality, not by position.
        if (getSelectedList().contains(item)) { //如果当前成员在选中列表里面则设置已选的样式
            ivSelected.setImageResource(R.drawable.action_selected)
        } else {
            ivSelected.setImageDrawable(null)
        }

        tvPosition.visibility = View.GONE
        // The listener is replaced on every bind and captures this item and this holder's
        // check-mark view.
        llContent.setOnClickListener {
            if (selectedList.contains(item)) {
                // Removal works in both modes, so in single mode tapping the chosen user leaves
                // the list empty.
                ivSelected.setImageDrawable(null)
                selectedList.remove(item)
            } else {
                ivSelected.setImageResource(R.drawable.action_selected)
                if (selectedMode == 1) { //如果为单选做相应处理
                    selectedList.clear()
                    selectedList.add(item)
                    // A full refresh is needed so the previously chosen row loses its check mark;
                    // in multi mode only this row's icon is changed directly.
                    notifyDataSetChanged()
                } else { //如果是多选做相应处理
                    selectedList.add(item)
                }
            }
            // The position is looked up from the item at tap time rather than taken from the bind,
            // so it reflects the current data.
            setOnItemClick(it, getItemPosition(item))//通知条目点击监听
        }
    }


}
