/*
 * Shows string menu entries, each with an optional icon and text colour taken by position from
 * icons and bgs, and a check mark on the row whose position equals selectedPosition.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.util.extension.show

class CustomMutiMenusAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_custom_muti_menus) {

    var selectedPosition:Int?=null

    /**
     * icons and bgs are indexed by item position, so once either is non-empty it needs at least as
     * many entries as the data list.
     */
    var icons:MutableList<Int> = mutableListOf()
    var bgs:MutableList<Int> = mutableListOf()
    override fun convert(holder: BaseViewHolder, item: String) {
        val icon: ImageFilterView = holder.getView(R.id.ifv_icon)
        val itemName: TextView = holder.getView(R.id.item_name)
        val itemSelected: ImageView = holder.getView(R.id.item_selected)
        // getItemPosition returns the index of the first equal string, so duplicate labels share
        // the icon, colour and selection of the first.
        val position=getItemPosition(item)
        itemName.text=item
        if (icons.size>0){
            icon.setImageResource(icons[position])
        }
        if (bgs.size>0){
            itemName.setTextColor(bgs[position])
        }
        itemSelected.show(selectedPosition != null && selectedPosition == position)
    }

    /**
     * Appends rather than replaces, so a second call keeps the old entries at the front.
     */
    fun setIconList(iconList:List<Int>){
        icons.addAll(iconList)
        notifyDataSetChanged()
    }

    fun setBgsList(bgList:List<Int>){
        bgs.addAll(bgList)
        notifyDataSetChanged()
    }
}
