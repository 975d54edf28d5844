/*
 * Shows members as a multi-select list. Tapping a row flips the select flag on its UserInfo and
 * redraws that row. getSelectUsers and reset read and clear those same flags on the data.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.util.extension.load

class PerformanceRejectMemberRatingAdapter :
    BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.performance_reject_member_rating_recycle_item),
    OnItemClickListener {
    init {
        // The adapter is its own click listener, so onItemClick below runs for each row tap.
        setOnItemClickListener(this)
    }
    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        holder.getView<ImageFilterView>(R.id.ifv_head).load(item.avatar)
        holder.setText(R.id.tv_name, item.name)
        // Builds "department | job title", or just the one part that is non-empty, or an empty
        // string.
        val buffer = StringBuilder()
        if(!item.departName.isNullOrEmpty()) {
            buffer.append(item.departName)
        }
        if(!item.jobTitle.isNullOrEmpty()) {
            if (buffer.isNotEmpty()) buffer.append(" | ")
            buffer.append(item.jobTitle)
        }
        holder.setText(R.id.tv_position, buffer.toString())
        // The check mark is hidden whenever the member is not selected.
        holder.setGone(R.id.iv_selected, item.select.not())
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Toggles the flag on the model itself, so the selection stays with the data rather than
        // the view.
        val item = adapter.data[position] as UserInfo
        item.select = !item.select
        notifyItemChanged(position)
    }

    fun getSelectUsers() = data.filter { it.select }

    fun reset(){
        data.forEach { it.select = false }
        // Redraws every row so all check marks disappear.
        notifyDataSetChanged()
    }
}
