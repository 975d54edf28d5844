/*
 * Shows alignment invitations in a popup list. Each row shows the inviter's avatar, the formatted
 * creation date, a status mark and a title for either the inviter's objective or one of its key
 * results. The two registered action views report child clicks for the host to handle.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.InvitaionAlignModel
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show

class InvitaionPopupAdapter : BaseQuickAdapter<InvitaionAlignModel, BaseViewHolder>(R.layout.invitaion_popup_item) {
    init {
        addChildClickViewIds(R.id.invitaion_popup_align_now, R.id.invitaion_popup_ingore)
    }

    override fun convert(holder: BaseViewHolder, item: InvitaionAlignModel) {
        val userHeadImg = holder.getView<ImageFilterView>(R.id.invitaion_popup_user_head_img)
        val userNameTv = holder.getView<TextView>(R.id.invitaion_popup_user_name_tv)
        val dateTv = holder.getView<TextView>(R.id.invitaion_popup_date_tv)
        val titleTv = holder.getView<TextView>(R.id.tv_title)
        val titleBg = holder.getView<ImageView>(R.id.iv_title_bg)
        val gouImg = holder.getView<ImageView>(R.id.gou_img)
        // The avatar comes from createUserDto when it is present and falls back to
        // createUserAvatar otherwise.
        if (item.createUserDto == null)
            userHeadImg.load(item.createUserAvatar)
        else
            userHeadImg.load(item.createUserDto!!.avatar)
        dateTv.text = DateTimeUtils.getDateShow(item.createDate)
        // gou_img is passed true for a null status and for any status other than 1.
        gouImg.show(item.status == null || item.status != 1)
        // When businessId differs from objId, the invitation targets a key result of the
        // objective. The title then comes from the KR with that id, and is cleared if none
        // matches.
        if (item.businessId != item.objId) {
            val kRList = item.objectivesDto?.keyresultsList?.filter { it.id == item.businessId }
            // A null objectivesDto or keyresultsList makes kRList null, which takes the same
            // cleared-title branch as no match; when several KRs match, only the first is used.
            if (kRList != null && kRList.isNotEmpty()) {
                titleTv.text = AtTextTransUtils.matcher("KR:  ${kRList[0].title}")
                titleBg.show(kRList[0].isVisible == 1)
            } else {
                titleTv.text = ""
                titleBg.show(false)
            }
            userNameTv.text = item.createUserName + " 邀请你对齐「Ta」的KR"
        } else {
            // For an objective the title background follows objectivesDto.isVisible, which is
            // hidden when objectivesDto is null.
            titleTv.text = AtTextTransUtils.matcher("O:  ${item.objectivesDto?.content}")
            userNameTv.text = item.createUserName + " 邀请你对齐「Ta」的目标"
            titleBg.show(item.objectivesDto?.isVisible == 1)
        }
    }
}
