/*
 * Lists the reviewers chosen so far, each with a delete action. Tapping tv_delete removes that
 * user from the adapter's data. getSelectedIds then reports the ids of whoever remains.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.util.extension.load

class PerformanceSelectReviewersAdapter :
    BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.performance_select_reviewers_recycle_item),
    OnItemChildClickListener {
    init {
        // Child clicks are only delivered for views registered here, so tv_delete must be added
        // before the listener can see it.
        addChildClickViewIds(R.id.tv_delete)
        setOnItemChildClickListener(this)
    }


    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        holder.getView<ImageFilterView>(R.id.ifv_head).load(item.avatar)
        holder.setText(R.id.tv_name, item.name)
        // Department and job title are joined by "|" with no spaces when both are non-empty.
        // Otherwise the one present is shown, or nothing.
        if (item.departName != null && item.departName?.isNotEmpty() == true && item.jobTitle != null &&
            item.jobTitle?.isNotEmpty() == true
        ) {
            holder.setText(R.id.tv_position, "" + item.departName + "|" + item.jobTitle)
        } else if (item.departName != null && item.departName?.isNotEmpty() == true) {
            holder.setText(R.id.tv_position, "" + item.departName)
        } else if (item.jobTitle != null && item.jobTitle?.isNotEmpty() == true) {
            holder.setText(R.id.tv_position, "" + item.jobTitle)
        } else {
            holder.setText(R.id.tv_position, "")
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tv_delete) {
            // Removes the user from the data, so the user no longer appears in getSelectedIds.
            adapter.removeAt(position)
        }
    }

    fun getSelectedIds(): MutableList<String> {
        // Users with a null id are skipped.
        return data.mapNotNull { it.id } as MutableList<String>
    }

}
