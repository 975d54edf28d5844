/*
 * Draws an approval history as a vertical timeline, one row per ApproveProcessRecordArrayModel.
 * How a row looks depends on its index in data and on the adapter-wide status and appointUser.
 * convert reads both at bind time, so the owner must set them before the list is bound or
 * refreshed. The first two rows get a ring or solid dot and progress_ant_line or progress_line
 * connectors depending on whether status is 2 to 4, and the last two rows use a neutral label
 * colour. The urge button is registered for child-click callbacks.
 */
package com.torromex.okrt.android.ui.main.okr.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ApproveProcessRecordArrayModel
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.hide
import com.torromex.okrt.android.util.extension.show

class ApproveProgressAdapter() : BaseQuickAdapter<ApproveProcessRecordArrayModel, BaseViewHolder>(R.layout.item_approve_progress) {
    /**
     * Process-wide approval status. convert groups 2, 3 and 4 together when styling the first rows
     * and checks for 1 when deciding on the urge button.
     */
    var status=0
    /**
     * When true, the urge button stays hidden on every row.
     */
    var appointUser=false

    init {
        // Registers the urge TextView so that taps on it reach the adapter's child-click listener
        // rather than the row click.
        addChildClickViewIds(R.id.tv_approve_urge)
    }

    override fun convert(holder: BaseViewHolder, item: ApproveProcessRecordArrayModel) {
        val dot=holder.getView<ImageView>(R.id.iv_dot)
        val name=holder.getView<TextView>(R.id.tv_approve_name)
        val type=holder.getView<TextView>(R.id.tv_approve_type)
        val date=holder.getView<TextView>(R.id.tv_approve_date)
        val instruct=holder.getView<TextView>(R.id.tv_approve_instuct)
        val suggest=holder.getView<TextView>(R.id.tv_approve_suggest)
        val urge=holder.getView<TextView>(R.id.tv_approve_urge)
        val line=holder.getView<View>(R.id.line)
        val line1=holder.getView<View>(R.id.line_1)
        // Index of this record in data, used by all the first-row, second-row and last-rows rules
        // below.
        val pos=getItemPosition(item)
        // Records with approvalStatus 99 get no lower connector, and the first row gets no upper
        // connector.
        line.hide(item.approvalStatus==99)
        line1.hide(pos==0)
        date.text=DateTimeUtils.getDateShow(item.updateDate)
        // On row 0, status 2 to 4 gives the solid dot and progress_line, and any other status
        // gives the ring dot and progress_ant_line. Every later row always gets the solid dot and
        // progress_line.
        if(pos==0){
            if(status in 2..4){
                dot.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.iv_dot_solid))
            }else{
                dot.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.iv_dot_ring))
            }
            if(status in 2..4){
                line.setBackgroundResource(R.drawable.progress_line)
            }else{
                line.setBackgroundResource(R.drawable.progress_ant_line)
            }
        }else{
            line.setBackgroundResource(R.drawable.progress_line)
            dot.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.iv_dot_solid))
        }
        // The second row's upper connector joins it to row 0, so it follows the same status 2 to 4
        // test. All other rows use progress_line.
        if(pos==1){
            if(status in 2..4){
                line1.setBackgroundResource(R.drawable.progress_line)
            }else{
                line1.setBackgroundResource(R.drawable.progress_ant_line)
            }
        }else{
            line1.setBackgroundResource(R.drawable.progress_line)
        }

        // A non-empty actionContent wins. Otherwise the label comes from approvalStatus, and
        // values such as 99 fall through to the fallback text.
        type.text=if(TextUtils.isEmpty(item.actionContent)){
            when(item.approvalStatus){
                0->"待提交审批"
                1->"审批中"
                2->"未通过审批"
                3->"审批通过"
                4->"已撤回"
                else->"创建OKR"
            }
        }else{
            item.actionContent
        }
        // A missing actionUserName shows 暂无 after the role and the full-width colon.
        name.text="${item.actionRole}："+(item.actionUserName?:"暂无")
        suggest.text=item.content
        instruct.text=if(item.approvalStatus==0){
             "说明："
        }else{
            "审批意见："
        }

        // The note and its caption always appear together, and only for records that have content
        // and an approvalStatus other than 99.
        instruct.show(!TextUtils.isEmpty(item.content)&&item.approvalStatus!=99)
        suggest.show(!TextUtils.isEmpty(item.content)&&item.approvalStatus!=99)
        // Urge shows only when both the process and this record are at 1 and appointUser is false.
        urge.show(status==1&&item.approvalStatus==1&&appointUser==false)
        // The last two rows keep the neutral colour whatever their status. With five records, rows
        // 3 and 4 keep it; with one record, row 0 does.
        if(pos==data.size-1||pos==data.size-2){
            type.setTextColor(ContextCompat.getColor(context,R.color.color_3f425a))
        }else{
            when(item.approvalStatus){
                0->{
                    type.setTextColor(ContextCompat.getColor(context,R.color.color_0077ff))
                }
                1->{
                    type.setTextColor(ContextCompat.getColor(context,R.color.color_ff9900))
                }
                2->{
                    type.setTextColor(ContextCompat.getColor(context,R.color.color_f3592e))
                }
                3->{
                    type.setTextColor(ContextCompat.getColor(context,R.color.color_40c860))
                }
                4->{
                    type.setTextColor(ContextCompat.getColor(context,R.color.color_9fa1ad))
                }
                else->{
                    type.setTextColor(ContextCompat.getColor(context,R.color.color_3f425a))
                }
            }
        }

    }
}
