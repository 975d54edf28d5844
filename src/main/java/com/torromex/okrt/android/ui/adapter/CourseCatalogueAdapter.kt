/*
 * Lists course sections, each with a two-digit order number, its name and a nested list of lessons
 * bound by a fresh CourseLessonAdapter. The parent holds selectLesson and isBuy and passes both to
 * every child adapter. When a lesson's ll_lesson_info is tapped, the parent reports the section
 * and lesson positions to mOnClickListener, stores that lesson as selected and redraws all
 * sections so each child sees the new selection.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.CourseLesson
import com.torromex.okrt.android.pojo.CourseSection
import com.torromex.okrt.android.view.NestedRecycleview

class CourseCatalogueAdapter : BaseQuickAdapter<CourseSection, BaseViewHolder>(R.layout.adapter_course_catalogue) {

    var selectLesson: CourseLesson? = null
    var isBuy: Int? = 0
    override fun convert(holder: BaseViewHolder, item: CourseSection) {
        val tvOrder: TextView = holder.getView(R.id.tv_order)
        val tvCatalogueName: TextView = holder.getView(R.id.tv_catalogue_name)
        val lessonRecycle: NestedRecycleview = holder.getView(R.id.rv_lesson_list)

        // Positions 0 to 8 get a leading zero, so position 0 shows "01" and position 9 shows "10".
        if (getItemPosition(item) >= 9) {
            tvOrder.text = (getItemPosition(item) + 1).toString()
        } else {
            tvOrder.text = "0" + (getItemPosition(item) + 1).toString()
        }
        tvCatalogueName.text = item.sectionName
        // A new child adapter is made on each bind, so isBuy, parentPosi and selectLesson must be
        // set on it before setList draws the lessons.
        val lessonAdapter = CourseLessonAdapter()
        lessonAdapter.isBuy = isBuy
        lessonAdapter.parentPosi = getItemPosition(item)
        lessonRecycle.adapter = lessonAdapter
        lessonAdapter.selectLesson = selectLesson
        lessonAdapter.setList(item.courseLessonList)
        // Captured so the click lambda reports this section's position.
        val itemPosition = getItemPosition(item)
        lessonAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ll_lesson_info) {
                //点击展开单元
                mOnClickListener?.onViewClick(itemPosition, position, view)
                selectLesson = item.courseLessonList[position]
                // A full refresh rebinds every section, which also clears the highlight from
                // lessons in other sections.
                notifyDataSetChanged()
            }
        }

    }

    interface onViewClickListener {
        fun onViewClick(parentPosition: Int, childPosition: Int, view: View)
    }

    var mOnClickListener: onViewClickListener? = null

    fun setOnViewClickListener(onClickListener: onViewClickListener) {
        this.mOnClickListener = onClickListener
    }

}
