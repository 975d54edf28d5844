/*
 * Binds one approval-list row per ApproveListModel: the initiator's avatar, name and department
 * from launchUser, the objective text passed through AtTextTransUtils.matcher, and a status badge.
 * The badge is chosen only by businessType. That one value sets its label, the two colours handed
 * to TextUtil.dynamicSetStrokeColor and the text colour, so all three always change together.
 */
package com.torromex.okrt.android.ui.main.okr.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ApproveListModel
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.load

class ApproveListAdapter() : BaseQuickAdapter<ApproveListModel, BaseViewHolder>(R.layout.item_approve_list) {
    override fun convert(holder: BaseViewHolder, item: ApproveListModel) {
        val headImg=holder.getView<ImageFilterView>(R.id.ifv_head_img)
        val name=holder.getView<TextView>(R.id.tv_name)
        val depart=holder.getView<TextView>(R.id.tv_depart)
        val objTitle=holder.getView<TextView>(R.id.tv_obj_title)
        val approveStatus=holder.getView<TextView>(R.id.tv_approve_status)
        // launchUser may be null. The safe calls then pass null to load and set null text on both
        // TextViews, which a TextView shows as empty.
        headImg.load(item.launchUser?.avatar)
        name.text=item.launchUser?.name
        depart.text=item.launchUser?.departName
        // A null objectivesContent becomes an empty string, so matcher always gets a non-null
        // input.
        objTitle.text= AtTextTransUtils.matcher(item.objectivesContent?:"")
        // Only the values 0 to 4 have a branch. Any other businessType leaves approveStatus with
        // whatever text and colours the recycled view last had.
        when(item.businessType){
            //审批状态，0:待提交审批，1:审批中，2:未通过审批，3:审批通过，4:已撤回
            0->{
                // Each branch passes two ARGB strings that share one RGB part and differ only in
                // the leading alpha pair, so the badge's two layers are the same hue at different
                // transparency.
                TextUtil.dynamicSetStrokeColor(Color.parseColor("#140077ff"),Color.parseColor("#800077ff"),approveStatus)
                approveStatus.text="待提交审批"
                approveStatus.setTextColor(ContextCompat.getColor(context, R.color.color_0077ff))
            }
            1->{
                TextUtil.dynamicSetStrokeColor(Color.parseColor("#14ff9900"),Color.parseColor("#80ff9900"),approveStatus)
                approveStatus.text="审批中"
                approveStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff9900))
            }
            2->{
                TextUtil.dynamicSetStrokeColor(Color.parseColor("#14f3592e"),Color.parseColor("#80f3592e"),approveStatus)
                approveStatus.text="未通过审批"
                approveStatus.setTextColor(ContextCompat.getColor(context, R.color.color_f3592e))
            }
            3->{
                TextUtil.dynamicSetStrokeColor(Color.parseColor("#1440c860"),Color.parseColor("#8040c860"),approveStatus)
                approveStatus.text="审批通过"
                approveStatus.setTextColor(ContextCompat.getColor(context, R.color.color_40c860))
            }
            4->{
                TextUtil.dynamicSetStrokeColor(Color.parseColor("#149fa1ad"),Color.parseColor("#809fa1ad"),approveStatus)
                approveStatus.text="已撤回"
                approveStatus.setTextColor(ContextCompat.getColor(context, R.color.color_9fa1ad))
            }
        }

    }
}
