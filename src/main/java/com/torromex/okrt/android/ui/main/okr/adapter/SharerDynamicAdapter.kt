/*
 * Binds one dynamic entry: the avatar, name, content, business title and a time string from
 * DateTimeUtils.getSimpleTime. The progress group (tvSharer, tvRete, ivArrow) depends on
 * objProgressRete. It is hidden when the value is null or 0.0. Otherwise, the value's string goes
 * through TextUtil.formatPercent, converted to Int, and the result picks a case.
 */
package com.torromex.okrt.android.ui.main.okr.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.SharerDynamicItem
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.load

class SharerDynamicAdapter : BaseQuickAdapter<SharerDynamicItem, BaseViewHolder>(R.layout.adapter_sharer_dynamic) {

    override fun convert(holder: BaseViewHolder, item: SharerDynamicItem) {
        val ivHead = holder.getView<ImageFilterView>(R.id.okr_sharer_head)
        val tvName  =  holder.getView<TextView>(R.id.tv_sharer_name)
        val tvTitle  =  holder.getView<TextView>(R.id.tv_sharer_title)
        val tvSharer  =  holder.getView<TextView>(R.id.tv_sharer)
        val ivArrow  =  holder.getView<ImageView>(R.id.iv_dynamic_arrow)
        val tvRete  =  holder.getView<TextView>(R.id.tv_sharer_rete)
        val tvContent  =  holder.getView<TextView>(R.id.tv_sharer_content)
        val tvTime  =  holder.getView<TextView>(R.id.tv_sharer_time)

        ivHead.load(item.user?.avatar)
        tvName.text = item.user?.name
        tvContent.text = item.dynamicContent
        // A negative value passes this check and enters the when below.
        if (item.objProgressRete != null && item.objProgressRete!=0.0){
            // Only the results 0 and 2 are handled. Result 0 shows the group with the arrow_shang
            // image, and result 2 hides it. Any other result leaves the visibility the recycled
            // view already had.
            when(TextUtil.formatPercent(item.objProgressRete.toString()).toInt()){
                0->{
                    tvSharer.visibility = View.VISIBLE
                    tvRete.visibility = View.VISIBLE
                    ivArrow.visibility = View.VISIBLE
                    ivArrow.setImageResource(R.drawable.arrow_shang)
                }
                2->{
                    tvSharer.visibility = View.GONE
                    tvRete.visibility = View.GONE
                    ivArrow.visibility = View.GONE
                }
            }
            // Set in every non-null, non-zero case, even when case 2 hid the view. toInt truncates
            // toward zero, so 12.7 gives "12%" and -5.9 gives "-5%".
            tvRete.text = item.objProgressRete!!.toInt().toString()+"%"
        }else{
            tvSharer.visibility = View.GONE
            ivArrow.visibility = View.GONE
            tvRete.visibility = View.GONE
        }
        tvTitle.text = item.businessTitle
        tvTime.text = DateTimeUtils.getSimpleTime(item.createDate)

    }

}
