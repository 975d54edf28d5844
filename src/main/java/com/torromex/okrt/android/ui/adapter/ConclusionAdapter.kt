package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.ConclusionListModel
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.CircleProgressView

/**
 * Binds one conclusion row: a status badge (draft or unread), the time, a thumbnail, the share
 * icon and the read progress across receivers.
 */
class ConclusionAdapter :
    BaseQuickAdapter<ConclusionListModel, BaseViewHolder>(R.layout.item_conclusion_list) {

    init {
        // Taps on these two views go to the host's child-click listener, not the item-click
        // listener.
        addChildClickViewIds(R.id.iv_more, R.id.conclusion_item)
    }

    override fun convert(holder: BaseViewHolder, item: ConclusionListModel) {

        val conclusionImg = holder.getView<ImageFilterView>(R.id.head_img)
        val mineConclusionTitle = holder.getView<TextView>(R.id.title)
        val mineConclusionNew = holder.getView<TextView>(R.id.tv_status)
        val mineConclusionTime = holder.getView<TextView>(R.id.create_time)
        val mineConclusionContent = holder.getView<ImageView>(R.id.content)
        val ivShare = holder.getView<ImageView>(R.id.iv_share)
        val receiverUserStatus = holder.getView<TextView>(R.id.unreadCount)
        //已读进度
        val circleProgressView = holder.getView<CircleProgressView>(R.id.progress_bar)


        // The receiver lookups below compare against this id.
        val userId = MyApplication.getInstance().userPojo.userInfo?.id

        //status 0草稿
        //receiverUserStatus 0未读
        val avatar = item.createUser.avatar
        if (avatar != null) {
            conclusionImg.load(avatar)
        }


        // Holders are recycled, so visibility is set in both branches. A null thumbnail hides the
        // image.
        item.thumbnailAddress?.let {
            mineConclusionContent.load(it)
            mineConclusionContent.visibility = View.VISIBLE
        } ?: kotlin.run {
            mineConclusionContent.visibility = View.GONE
        }
        // Drafts show their create date. All other statuses show the submit date.
        if (item.summarizeStatus == 0) {
            //0是草稿
            mineConclusionNew.text = "草稿"
            TextUtil.dynamicSetStrokeColor(
                ContextCompat.getColor(context, R.color.color_ff9900),
                mineConclusionNew
            )
            mineConclusionNew.setTextColor(ContextCompat.getColor(context, R.color.color_ff9900))

            mineConclusionNew.visibility = View.VISIBLE
            // Drops the last three characters of the date string. A null date leaves the text
            // null.
            mineConclusionTime.text = item.createDate?.dropLast(3)
        } else {
            //未读
            //当前人是否是接收者
            val userList = item.summarizeReceiverUserList?.filter { it.receiverUserId == userId }
            // Only the first entry that matches the current user is used; any later duplicates are
            // ignored.
            val receiverUser = userList?.getOrNull(0)

            //不是创建者 且是接收者 且未读
            if (item.createUser.id != userId && receiverUser != null && receiverUser.receiverUserStatus == 0) {
                mineConclusionNew.text = "未读"
                TextUtil.dynamicSetStrokeColor(
                    ContextCompat.getColor(context, R.color.color_ff572b),
                    mineConclusionNew
                )
                mineConclusionNew.setTextColor(ContextCompat.getColor(context, R.color.color_ff572b))
                mineConclusionNew.visibility = View.VISIBLE
                mineConclusionTime.text = item.submitDate?.dropLast(3)
            } else {
                mineConclusionNew.visibility = View.GONE
                mineConclusionTime.text = item.submitDate?.dropLast(3)
            }
        }
        mineConclusionTitle.text = item.title

        //用户管理者 是否展示分享
        val receiverList =
            item.summarizeReceiverUserList?.filter { it.receiverUserId == userId }
        val receiverBean = receiverList?.getOrNull(0)
        // The share icon shows only when the current user's receiver entry has role 2.
        ivShare.visibility =
            if (receiverBean != null && receiverBean.receiverUserRole == 2) View.VISIBLE else View.GONE

        val receiverUserList = item.summarizeReceiverUserList

        // An empty or null list gets progress 0 here, which also keeps the percent below from
        // dividing by zero.
        if (receiverUserList.isNullOrEmpty()){
            circleProgressView.setProgress(0f)
            receiverUserStatus.text = "无接收人"
        }else{
            val noReadCount = receiverUserList.count { it.receiverUserStatus == 0 }
            if (noReadCount == 0) {
                receiverUserStatus.text = "全部已读"
                circleProgressView.setProgress(100f)
            } else {
                receiverUserStatus.text = "${noReadCount}人未读"
                // Integer division runs before toFloat, so the result truncates: 3 receivers with
                // 1 unread gives 2*100/3 = 66, not 66.67.
                val percent =
                    (receiverUserList.size.minus(noReadCount)).times(100).div(receiverUserList.size)
                        .toFloat()
                circleProgressView.setProgress(percent)
            }
        }

    }

}
