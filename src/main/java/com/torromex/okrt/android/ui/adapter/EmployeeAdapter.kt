/*
 * Lists employees with an avatar, a name and an optional job title, and can let the user pick
 * them. Picks are kept in selectedList, and a row shows a check mark when the list contains its
 * employee. When checkable is true, a tap toggles the employee in or out and then forwards the tap
 * to the item click listener. A selectedMode of 1 keeps at most one pick, and any other value
 * allows several.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.util.extension.load

class EmployeeAdapter(checkable: Boolean, showPosition: Boolean = false) :
    BaseQuickAdapter<EmployeeItem, BaseViewHolder>(R.layout.contact_member_item) {

    /**
     * Current picks; may be set from outside to preselect employees.
     */
    var selectedList: MutableList<EmployeeItem> = mutableListOf()
    /**
     * 1 means single choice and any other value means multiple choice; defaults to 1.
     */
    var selectedMode: Int = 1
    val showPosition: Boolean
    val checkable: Boolean


    fun setChoiceMode(choiceMode: Int) {
        this.selectedMode = choiceMode
    }

    init {
        this.showPosition = showPosition
        this.checkable = checkable
    }

    override fun convert(holder: BaseViewHolder, item: EmployeeItem) {
        val memberHead = holder.getView<ImageFilterView>(R.id.member_head_img)
        val memberName = holder.getView<TextView>(R.id.member_name)
        val memberPosition = holder.getView<TextView>(R.id.member_position)
        val memberSelected = holder.getView<ImageView>(R.id.member_selected)
        val llMember = holder.getView<LinearLayout>(R.id.ll_member)

        memberHead.load(item.avatar)
        memberName.text = item.name
        // The mark is set from selectedList on every bind, so recycled rows show the right state.
        if (selectedList.contains(item)) {
            memberSelected.setImageResource(R.drawable.action_selected)
        } else {
            memberSelected.setImageDrawable(null)
        }
        memberPosition.text = item.jobTitle

        if (showPosition) {
            memberPosition.visibility = View.VISIBLE
        } else {
            memberPosition.visibility = View.GONE
        }

        // When checkable is false no row listener is attached, so rows only display.
        if (checkable) {
            llMember.setOnClickListener {

                // Deselecting updates only this row, so no refresh is needed.
                if (selectedList.contains(item)) {
                    memberSelected.setImageDrawable(null)
                    selectedList.remove(item)
                } else {
                    memberSelected.setImageResource(R.drawable.action_selected)
                    // Example: in single mode with A picked, tapping B clears A, adds B and
                    // refreshes every row, so A's mark disappears. Multi mode just adds the
                    // employee, and its row was already marked above.
                    if (selectedMode==1){
                        selectedList.clear()
                        selectedList.add(item)
                        notifyDataSetChanged()
                    }else{
                        selectedList.add(item)
                    }
                }

                setOnItemClick(it, getItemPosition(item))
            }
        }


    }
}
