/*
 * Backs an expandable list of label groups, where each group is a dictionary entry and its
 * labelList supplies the child rows. setData replaces the groups and redraws the list. The list
 * then asks for counts, groups and children by position, and binds each row through a view holder
 * stored in the reused view's tag. Tapping a child toggles that label in selected, redraws all
 * rows so their ticks follow selected, then reports the group and child positions to onChildClick.
 */
package com.torromex.okrt.android.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.LabelDictionaryListModel
import com.torromex.okrt.android.pojo.LabelListModel

/**
 * 标签选择
 */
class LabelChoiceAdapter(var context: Context) : BaseExpandableListAdapter() {
    /**
     * Groups in display order; the positions the list passes in index straight into this list.
     */
    var datas: MutableList<LabelDictionaryListModel> = mutableListOf()
    var onChildClick : Related2KrPopupAdapter.OnExpandChildClickLister?=null
    /**
     * Labels the user has ticked; membership is tested with contains and remove, so a label counts
     * as chosen when it equals one here under LabelListModel's equals.
     */
    var selected: MutableList<LabelListModel> = mutableListOf()

    /**
     * Clearing before adding makes the new list replace the groups rather than extend them;
     * selected is left as it was.
     */
    fun setData(lists: List<LabelDictionaryListModel>) {
        datas.clear()
        datas.addAll(lists)
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = datas.size

    override fun getChildrenCount(groupPosition: Int): Int {
        // A missing labelList or a position past the end throws here and is reported as zero
        // children, so such a group shows with no rows.
        return try {
            val labelListModel = datas[groupPosition].labelList!!
            labelListModel.size
        }catch (e :Exception){
            0
        }
    }

    override fun getGroup(groupPosition: Int): LabelDictionaryListModel = datas[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): LabelListModel = datas[groupPosition].labelList!!.get(childPosition)

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val viewHolder: GroupViewHolder
        // Only a fresh view is inflated and given a holder; a recycled view already carries its
        // holder in the tag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.label_choice_group, parent, false)
            viewHolder = GroupViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as GroupViewHolder
        }
        val dictionaryListModel = datas[groupPosition]
        // Shows the group name followed by its label count, e.g. a group named Work holding three
        // labels reads Work(3).
        viewHolder.groupName.text = "${dictionaryListModel.name}(${dictionaryListModel.labelList?.size})"
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val viewHolder: ChildViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.label_choice_child_item, parent, false)
            viewHolder = ChildViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ChildViewHolder
        }

        val childData = datas[groupPosition].labelList?.get(childPosition)
        childData?.let {
            // A non-null colour must be a string Color.parseColor accepts, such as "#FF8800". Otherwise it
            // throws and the row fails to bind. A null colour leaves the index transparent.
            val colour = it.colour
            viewHolder.krIndex.setBackgroundColor(if (colour == null) Color.TRANSPARENT else Color.parseColor(colour))
            viewHolder.labelName.text = it.name
            // The tick shows only for chosen labels; INVISIBLE rather than GONE keeps the row's
            // layout the same either way.
            if(selected.contains(it)){
                viewHolder.imageSelected.visibility = View.VISIBLE
            }else{
                viewHolder.imageSelected.visibility = View.INVISIBLE
            }
        }
        // The listener is set on every bind, so a recycled row always acts on the group and child
        // it currently shows.
        viewHolder.llChild.setOnClickListener {
            if(selected.contains(childData)){
                selected.remove(childData)
            }else{
                selected.add(childData!!)
            }
            // Redraws every row so each tick matches the new selection before the listener hears
            // of the click.
            notifyDataSetChanged()
            onChildClick?.onChildClick(groupPosition, childPosition)
        }
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun isEmpty(): Boolean = groupCount == 0

    fun setChildClickListener(listener : Related2KrPopupAdapter.OnExpandChildClickLister){
        onChildClick = listener
    }

    interface OnExpandChildClickLister {
        fun onChildClick(groupPosi: Int, childPosi: Int)
    }

    class GroupViewHolder(mConvertView: View) {
        var groupName: TextView = mConvertView.findViewById(R.id.group_label_name)
    }

    class ChildViewHolder(mConvertView: View) {
        var krIndex: ImageFilterView = mConvertView.findViewById(R.id.ifv_color)
        var labelName: TextView = mConvertView.findViewById(R.id.tv_label_name)
        var imageSelected: ImageView = mConvertView.findViewById(R.id.iv_selected)
        var llChild: LinearLayout = mConvertView.findViewById(R.id.ll_child_label)
    }
}
