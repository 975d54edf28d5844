/*
 * Binds related key-result items into rows that show the owner's avatar, name and content text,
 * inflating adapter_assessment_okr_item and finding the views once in ViewHolder. onBindViewHolder
 * fills a row from the item at its position and reports taps by position through itemClick, which
 * the host sets after construction.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.RelatedKrItem
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.BitmapManager

class AdapterAssessmentOkrItem : RecyclerView.Adapter<AdapterAssessmentOkrItem.ViewHolder> {
    val context: Context
    val lists: List<RelatedKrItem>

    /**
     * item的点击事件
     */
    public var itemClick: ((Int) -> Unit)? = null

    constructor(context: Context, lists: List<RelatedKrItem>) {
        this.context = context
        this.lists = lists
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.adapter_assessment_okr_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = lists[position]

        //item点击监听
        holder.itemView.setOnClickListener(View.OnClickListener {
            // position is fixed when the row is bound, and the listener is set again on each
            // rebind, so a recycled row reports its current position.
            itemClick?.invoke(position)
        })

        BitmapManager.loadImage(
            context,
            item.userAvatar,
            holder.iv_okr_img
        )
        holder.tv_name.text = item.userName;
        // Non-null content goes through AtTextTransUtils.matcher before it is shown; null content
        // sets the text to null, which TextView shows as empty.
        holder.tv_item_title.text = item.content?.let { it1 -> AtTextTransUtils.matcher(it1) };
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_okr_img : ImageFilterView = itemView.findViewById(R.id.iv_okr_img)
        val tv_item_title: TextView = itemView.findViewById(R.id.tv_item_title)
        val tv_name: TextView = itemView.findViewById(R.id.tv_name)
    }
}
