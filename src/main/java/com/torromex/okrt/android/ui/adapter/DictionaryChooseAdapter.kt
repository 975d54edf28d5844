/*
 * Shows dictionary entries in one of two modes chosen by displayType: a toggleable multi-select
 * list, or a read-only display of tags that all look chosen. In select mode, selectList holds the
 * picks, and a row looks selected when selectList contains its item. A tap toggles that
 * membership, restyles only the tapped row in place and then forwards the tap to the item click
 * listener. Styling is recomputed from selectList on every bind, so recycled rows follow the list.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.Dictionary

class DictionaryChooseAdapter : BaseQuickAdapter<Dictionary, BaseViewHolder>(R.layout.adapter_dictionary_choose) {

    /**
     * Current picks, matched with contains and remove by Dictionary equality; may be replaced from
     * outside to preselect entries.
     */
    var selectList: MutableList<Dictionary> = mutableListOf()
    /**
     * true gives the toggleable list; false renders every row as chosen and attaches no tap
     * handling.
     */
    var displayType = true

    override fun convert(holder: BaseViewHolder, item: Dictionary) {

        val tvTypeName = holder.getView<TextView>(R.id.tv_comment_name)
        val ivSelected = holder.getView<ImageView>(R.id.iv_comment_zan)
        val llTypeItem = holder.getView<LinearLayout>(R.id.ll_dictionary_item)
        tvTypeName.text = item.value
        if (displayType) {
            if (selectList.contains(item)) {
                ivSelected.setImageResource(R.drawable.zan_choose)
                tvTypeName.setTextColor(ContextCompat.getColor(context, R.color.color_3a78F6))
                llTypeItem.background = ContextCompat.getDrawable(context, R.drawable.bg_line_blue_10)
            }else{
                ivSelected.setImageResource(R.drawable.zan_no)
                tvTypeName.setTextColor(ContextCompat.getColor(context, R.color.color_120D26))
                llTypeItem.background = ContextCompat.getDrawable(context, R.drawable.bg_line_gray_10)
            }
            // 设置item点击监听
            llTypeItem.setOnClickListener {

                // The captured views are restyled directly, so no list refresh is needed. They
                // belong to this holder because the listener is attached again on each bind.
                if (selectList.contains(item)) {
                    ivSelected.setImageResource(R.drawable.zan_no)
                    tvTypeName.setTextColor(ContextCompat.getColor(context, R.color.color_120D26))
                    llTypeItem.background = ContextCompat.getDrawable(context, R.drawable.bg_line_gray_10)
                    // Removing and adding here changes only selectList; the item list itself is
                    // untouched.
                    selectList.remove(item)
                } else {
                    ivSelected.setImageResource(R.drawable.zan_choose)
                    tvTypeName.setTextColor(ContextCompat.getColor(context, R.color.color_3a78F6))
                    llTypeItem.background = ContextCompat.getDrawable(context, R.drawable.bg_line_blue_10)
                    selectList.add(item)
                }
                setOnItemClick(it, getItemPosition(item))
            }
        }else{
            // Display mode styles every entry as chosen, with a light blue background and 10sp
            // text.
            ivSelected.setImageResource(R.drawable.zan_choose)
            tvTypeName.setTextColor(ContextCompat.getColor(context, R.color.color_3a78F6))
            llTypeItem.background = ContextCompat.getDrawable(context, R.drawable.bg_button_light_blue_10)
            tvTypeName.textSize = 10f
        }

    }
}
