/*
 * Renders file rows with a name, a type icon and a choose indicator, and keeps a multi-select list
 * for the owner. When isVisible is true, tapping a row toggles the item in selectList and flips
 * the indicator at once. Every tap is then passed on as an item click. Both fields are read only
 * in convert, so changing isVisible shows or hides the indicators only after the rows are bound
 * again.
 */
package com.torromex.okrt.android.ui.main.okr.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.OkrDetailFileBean
import com.torromex.okrt.android.util.UtileUseKt

import java.util.Locale

class OkrDetailFileAdapter : BaseQuickAdapter<OkrDetailFileBean, BaseViewHolder>(R.layout.adapter_target_file) {

    init {
        // Registers the more icon, so taps on it go to the adapter's child-click listener and not
        // to the row listener set below.
        addChildClickViewIds(R.id.iv_file_more)
    }

    var isVisible : Boolean = false
    /**
     * Membership is tested with contains and remove, so a match follows the bean's equals.
     */
    var selectList : MutableList<OkrDetailFileBean> =mutableListOf()

    override fun convert(holder: BaseViewHolder, item: OkrDetailFileBean) {
        val ivChoose = holder.getView<ImageView>(R.id.iv_file_choose)
        val ivType = holder.getView<ImageView>(R.id.iv_file_type)
        val tvName = holder.getView<TextView>(R.id.tv_file_name)
        val rlItem = holder.getView<RelativeLayout>(R.id.rl_item_file)

        tvName.text = item.fileName
        // A null type becomes an empty string; any other value is lowercased, so "PDF" is passed
        // on as "pdf".
        val fileType = item.fileType?.lowercase(Locale.getDefault())?:""
        UtileUseKt.setDocType(fileType,ivType)
        ivChoose.visibility =  if (isVisible) View.VISIBLE else View.GONE
        if (item.topStatus == 0){
            rlItem.setBackgroundColor(ContextCompat.getColor(context,R.color.white))
        }else{
            rlItem.background = ContextCompat.getDrawable(context,R.drawable.shape_bg_round_grey)
        }

        // Rows are recycled, so the indicator is reset from selectList on every bind; otherwise a
        // row would keep the previous item's image.
        if (selectList.contains(item)){
            ivChoose.setImageResource(R.drawable.icon_choose_done)
        }else{
            ivChoose.setImageResource(R.drawable.icon_choose_done_no)
        }

        rlItem.setOnClickListener {
            if (isVisible){
               if (selectList.contains(item)){
                   ivChoose.setImageResource(R.drawable.icon_choose_done_no)
                   selectList.remove(item)
               }else{
                   ivChoose.setImageResource(R.drawable.icon_choose_done)
                   selectList.add(item)
               }
            }

            // Runs after the toggle whether or not selection mode is on, with the item's position
            // in the adapter data.
            setOnItemClick(it,getItemPosition(item))
        }
    }
}
