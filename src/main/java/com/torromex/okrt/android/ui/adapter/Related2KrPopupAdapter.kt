/*
 * Backs a popup expandable list in which each group row is an objective from datas and its child
 * rows are that objective's keyresultsList. setData replaces the contents and redraws. The two
 * view methods reuse recycled rows through holders kept in each view's tag. Tapping a child stores
 * it in selectedKR, redraws so that only the matching child shows the check image, and then
 * forwards the positions to onChildClick. setData does not reset selectedKR.
 */
package com.torromex.okrt.android.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat

import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.load

/**
 * context is used to inflate both row layouts and to resolve the tag colours.
 */
class Related2KrPopupAdapter(var context: Context) : BaseExpandableListAdapter() {
    /**
     * setData changes this list in place, so its object identity never changes.
     */
    var datas: MutableList<TargetPojo> = mutableListOf()
    /**
     * getChildView compares this with == (equals), so an equal but distinct KeyresultsPojo also
     * shows as checked. When it is null, no row is checked.
     */
    var selectedKR: KeyresultsPojo? = null

    /**
     * 标签部门渐变颜色
     */
    val colorsDepart by lazy {
        // This is built on first access and then cached, so the context must be able to resolve
        // colours by the time the first group row is drawn.
        intArrayOf(
                ContextCompat.getColor(context, R.color.color_faffbc58),
                ContextCompat.getColor(context, R.color.color_f89500)
        )
    }

    /**
     * 标签公司渐变颜色
     */
    val colorsCom by lazy {
        intArrayOf(
                ContextCompat.getColor(context, R.color.color_d44683ff),
                ContextCompat.getColor(context, R.color.color_1e62ec)
        )
    }

    /**
     * 标签个人渐变颜色
     */
    val colorsPri by lazy {
        intArrayOf(
                ContextCompat.getColor(context, R.color.color_34eab9),
                ContextCompat.getColor(context, R.color.color_00ba88)
        )
    }

    /**
     * The list is cleared before the new items are added, so the caller's list is copied in rather
     * than kept. The selection survives the reload.
     */
    fun setData(newList: List<TargetPojo>) {
        datas.clear()
        datas.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int {
        return datas.size
    }

    /**
     * If keyresultsList is null, the !! throws and the catch leaves 0. A group index outside datas
     * also yields 0 children instead of crashing.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        var childrenCount = 0
        try {
            childrenCount = datas[groupPosition].keyresultsList!!.size
        } catch (e: Exception) {

        }
        return childrenCount
    }

    override fun getGroup(groupPosition: Int): TargetPojo {
        return datas[groupPosition]
    }

    /**
     * Unlike getChildrenCount, this has no guard, so it throws when the group's keyresultsList is
     * null.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): KeyresultsPojo {
        return datas[groupPosition].keyresultsList!![childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {

        // A new row is inflated and its holder is stored in the tag only when there is no recycled
        // view. Otherwise the tag is cast back, which relies on every recycled view having been
        // created by this method.
        var mConvertView: View
        val holder: GroupViewHolder
        if (convertView == null) {
            mConvertView = LayoutInflater.from(context).inflate(R.layout.related_kr_group_item, parent, false)
            holder = GroupViewHolder(mConvertView)
            mConvertView.tag = holder
        } else {
            mConvertView = convertView
            holder = mConvertView.tag as GroupViewHolder
        }

        val data = datas[groupPosition]
        data?.let {
            // The title is prefixed with "O: " after passing through AtTextTransUtils.matcher. A
            // null content throws at the !!.
            holder.objTitle.text =
                    "O: ${AtTextTransUtils.matcher(it.content!!)}"
            holder.userName.text = data.userName
            it.userAvatar?.let {
                holder.headImg.load(it)
            }
            // labelType 1 shows the department tag and 2 shows the company tag. Any other value,
            // including null, falls to the personal tag.
            val type = data.labelType
            when (type) {
                1 -> {
                    TextUtil.dynamicSetColor(colorsDepart, holder.tvType)
                    holder.tvType.text = "部门"
                }
                2 -> {
                    TextUtil.dynamicSetColor(colorsCom, holder.tvType)
                    holder.tvType.text = "公司"
                }
                else -> {
                    TextUtil.dynamicSetColor(colorsPri, holder.tvType)
                    holder.tvType.text = "个人"
                }
            }
        }

        return mConvertView
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var mConvertView: View
        val holder: ChildViewHolder
        if (convertView == null) {
            mConvertView = LayoutInflater.from(context).inflate(R.layout.related_kr_child_item, parent, false)
            holder = ChildViewHolder(mConvertView)
            mConvertView.tag = holder
        } else {
            mConvertView = convertView
            holder = mConvertView.tag as ChildViewHolder

        }
        /*set children datas*/
        holder.krIndex.text = "KR${childPosition + 1}"
        val krs = datas[groupPosition].keyresultsList
        krs?.let {
            val child = krs[childPosition]
            child?.let {
                holder.krContent.text = AtTextTransUtils.matcher(it.title.toString())
                // Both branches set visibility, so a recycled row never keeps a stale check.
                // INVISIBLE keeps the icon's space, so the text does not shift when the selection
                // moves.
                if (selectedKR !== null && selectedKR == it) {
                    holder.imageSelected.visibility = View.VISIBLE
                } else {
                    holder.imageSelected.visibility = View.INVISIBLE
                }
            }
        }

        // The listener is replaced on every bind and reads the list again at click time. The
        // selection is stored and redrawn before the callback runs, so the callback already sees
        // the new selectedKR.
        holder.llChild.setOnClickListener {
            val kr = datas[groupPosition].keyresultsList!![childPosition]
            selectedKR = kr
            notifyDataSetChanged()
            onChildClick?.onChildClick(groupPosition, childPosition)
        }
        return mConvertView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun isEmpty(): Boolean {
        return groupCount == 0
    }

    /**
     * When this is null, a tap only updates the selection and draws the check.
     */
    var onChildClick: OnExpandChildClickLister? = null
    fun setChildClickListener(listener: OnExpandChildClickLister) {
        onChildClick = listener
    }

    interface OnExpandChildClickLister {
        fun onChildClick(groupPosi: Int, childPosi: Int)
    }

    /**
     * Each view is looked up once per inflated row and then reused on every rebind.
     */
    class GroupViewHolder(mConvertView: View) {
        var headImg: ImageFilterView = mConvertView.findViewById(R.id.ifv_head_img)
        var userName: TextView = mConvertView.findViewById(R.id.tv_username)
        var objTitle: TextView = mConvertView.findViewById(R.id.tv_obj_title)
        var tvType: TextView = mConvertView.findViewById(R.id.tv_type)
    }

    class ChildViewHolder(mConvertView: View) {
        var krIndex: TextView = mConvertView.findViewById(R.id.tv_kr_index)
        var krContent: TextView = mConvertView.findViewById(R.id.tv_kr_content)
        var imageSelected: ImageView = mConvertView.findViewById(R.id.child_selected)
        var llChild: LinearLayout = mConvertView.findViewById(R.id.ll_kr_item)
    }
}
