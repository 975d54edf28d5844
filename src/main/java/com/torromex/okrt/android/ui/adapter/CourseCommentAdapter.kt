/*
 * Binds classroom comments: avatar, formatted user name, job title, content, study time in minutes
 * and a four-column grid of the comment's dictionary entries. A marker view appears only when the
 * comment's userId equals the id of the user held by MyApplication. Each bind creates its own
 * DictionaryChooseAdapter with displayType false and attaches it through a new GridLayoutManager.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.ClassroomCommentModel
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.NestedRecycleview

class CourseCommentAdapter : BaseQuickAdapter<ClassroomCommentModel, BaseViewHolder>(R.layout.adapter_course_commnet){
    override fun convert(holder: BaseViewHolder, item: ClassroomCommentModel) {
        val userHead: ImageFilterView = holder.getView(R.id.head_img)
        val userName: TextView = holder.getView(R.id.tv_comment_user_name)
        val userJob: TextView = holder.getView(R.id.tv_comment_user_job)
        val commentUser: TextView = holder.getView(R.id.tv_comment_user)
        val commentContent: TextView = holder.getView(R.id.tv_comment_content)
        val userDictionary: NestedRecycleview = holder.getView(R.id.rv_dictionary)
        val learnTime: TextView = holder.getView(R.id.tv_learn_time)
        // Because this lazy value is local to convert, it is built on first use within each bind
        // and is not shared across rows.
        val dictionaryAdapter by lazy {
            DictionaryChooseAdapter()
        }
        dictionaryAdapter.displayType = false
        userHead.load(item.userInfo?.avatar)
        userName.text = item.userInfo?.name?.let { TextUtil.formatName(it) }
        // shown only on the current user's own comment
        if (item.userId==MyApplication.getInstance().userPojo.userInfo?.id){
            commentUser.visibility=View.VISIBLE
        }else{
            commentUser.visibility=View.GONE
        }
        userJob.text = item.userInfo?.jobTitle
        commentContent.text = item.content
        // studyTime is shown divided by 60, so 120 yields 2.
        learnTime.text = "已上课 ${item.studyTime/60} 分钟"
        // The layout manager is set again on each bind and replaces the one left by the holder's
        // previous row.
        userDictionary.layoutManager = GridLayoutManager(context, 4)
        userDictionary.adapter = dictionaryAdapter
        dictionaryAdapter.setList(item.dictionarys)
    }
}
