/*
 * Binds the lessons of one course section inside the catalogue's nested list. Each row shows the
 * title and, depending on status, either a duration or a "coming soon" label. Free and activate
 * badges and a lock depend on isBuy. A selected state plays a GIF and shows the description. The
 * parent adapter sets parentPosi, isBuy and selectLesson before setList, and listens for child
 * clicks on ll_lesson_info to change the selection.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.CourseLesson
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show

class CourseLessonAdapter : BaseQuickAdapter<CourseLesson, BaseViewHolder>(R.layout.adapter_course_lesson) {
    /**
     * Position of the owning section in the parent list. It is used so the free badge can appear
     * only on the first lesson of the first section.
     */
    var parentPosi = 0
    /**
     * The highlighted lesson, matched against each item with ==, which means equals.
     */
    var selectLesson: CourseLesson? = null
    //0 未购买
    var isBuy: Int?=0

    init {
        addChildClickViewIds(R.id.ll_lesson_info)
    }


    override fun convert(holder: BaseViewHolder, item: CourseLesson) {
        val lessonOpen: ImageView = holder.getView(R.id.iv_lesson_open)
        val lock: ImageView = holder.getView(R.id.iv_lock)
        val lessonName: TextView = holder.getView(R.id.tv_lesson_title)
        val lessonTime: TextView = holder.getView(R.id.tv_lesson_time)
        val lessonFree: TextView = holder.getView(R.id.tv_lesson_free)
        val lessonActivate: TextView = holder.getView(R.id.tv_lesson_activate)
        val lessonInfo: LinearLayout = holder.getView(R.id.ll_lesson_info)
        val lessonSynopsis: TextView = holder.getView(R.id.tv_lesson_description)
        lessonName.text = item.theme
        // Status 2 shows maxTime divided by 60 as minutes. A null maxTime prints "null" inside the
        // brackets.
        if (item.status != null && item.status == 2) {
            lessonTime.text = "(${item.maxTime?.div(60)}分钟)"
            lessonTime.setTextColor(ContextCompat.getColor(context, R.color.color_B8B6BE))
        } else {
            lessonTime.text = "(敬请期待)"
            lessonTime.setTextColor(ContextCompat.getColor(context, R.color.color_ff9900))
        }

        // When unbought, the free badge shows only for a free lesson at position 0 of section 0.
        // The activate badge shows for an activated lesson anywhere except that first slot. Bought
        // courses hide both.
        if (isBuy==0){
            //未购买
            lessonFree.show(item.isFree != null && item.isFree == 1 &&getItemPosition(item)==0&&parentPosi==0)
            lessonActivate.show(item.isActivate != null && item.isActivate == 1 &&(parentPosi!=0||getItemPosition(item)!=0))
        }else{
            lessonFree.gone()
            lessonActivate.gone()
        }
        // The lock shows only when unbought and the lesson is neither free nor activated. A null
        // isFree or isActivate is not 1, so that lesson locks.
        lock.show(isBuy==0&&item.isFree!=1&&item.isActivate!=1)

        // With no selection, only the play icon, the hidden description and the unselected state
        // are reset. Text colours keep what the status branch above set.
        if (selectLesson != null) {
            // The selected row replaces lessonTime's status colour with the highlight blue.
            if (selectLesson == item) {
                Glide.with(context)
                    .asGif()
                    .load(R.drawable.icon_playing)
                    .into(lessonOpen)
                lessonName.setTextColor(ContextCompat.getColor(context, R.color.color_3a78F6))
                lessonTime.setTextColor(ContextCompat.getColor(context, R.color.color_3a78F6))
                lessonActivate.setTextColor(ContextCompat.getColor(context, R.color.color_3a78F6))
                lessonSynopsis.text = item.description
                lessonSynopsis.visibility = View.VISIBLE
                lessonInfo.isSelected = true
            } else {
                lessonOpen.setImageResource(R.drawable.icon_play_ready)
                lessonName.setTextColor(ContextCompat.getColor(context, R.color.color_120D26))
                lessonActivate.setTextColor(ContextCompat.getColor(context, R.color.color_c0d4fc))
                // Re-applies the status colour so a row that was highlighted before recycling
                // loses the blue.
                if (item.status != null && item.status == 2) {
                    lessonTime.setTextColor(ContextCompat.getColor(context, R.color.color_B8B6BE))
                }else{
                    lessonTime.setTextColor(ContextCompat.getColor(context, R.color.color_ff9900))
                }
                lessonSynopsis.visibility = View.GONE
                lessonInfo.isSelected = false
            }
        } else {
            lessonOpen.setImageResource(R.drawable.icon_play_ready)
            lessonSynopsis.visibility = View.GONE
            lessonInfo.isSelected = false
        }
    }
}
