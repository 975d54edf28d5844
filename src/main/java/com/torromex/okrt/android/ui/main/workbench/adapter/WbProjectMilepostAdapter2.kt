/*
 * Binds a linked project with its full milestone list. Tapping the name toggles the list, and the
 * expanded flag is stored per item in mExpandedStates, so it survives view recycling. The enter
 * and cancel buttons both report (view, position, -1) and differ only by view, while a milestone
 * click reports its index.
 */
package com.torromex.okrt.android.ui.main.workbench.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.WbProjectMilePostModel
import com.torromex.okrt.android.ui.base.OnItemClick2Listener
import com.torromex.okrt.android.ui.task.adapter.MilepostListAdapter
import com.torromex.okrt.android.util.extension.show

/**
 * 关联项目与里程碑适配器
 */
class WbProjectMilepostAdapter2 :
    BaseQuickAdapter<WbProjectMilePostModel, BaseViewHolder>(R.layout.item_wb_project_milepost2) {

    var onItemClick2Listener: OnItemClick2Listener? = null

    /**
     * Lookups use the item's equals and hashCode. Entries are only ever added here, never removed,
     * so they stay for items later dropped from the data.
     */
    private val mExpandedStates = HashMap<WbProjectMilePostModel, Boolean>()

    override fun convert(holder: BaseViewHolder, item: WbProjectMilePostModel) {
        val tv_project_name = holder.getView<TextView>(R.id.tv_project_name)
        val tv_cancel_relate = holder.getView<TextView>(R.id.tv_cancel_relate)
        val tv_entry_project = holder.getView<TextView>(R.id.tv_entry_project)
        val rv_mile_post = holder.getView<RecyclerView>(R.id.rv_mile_post)
        val mMilepostAdapter by lazy { MilepostListAdapter() }
        rv_mile_post.adapter = mMilepostAdapter//里程碑列表

        tv_project_name.text = item.project?.name?.toString() ?: ""
        // Unlike the workbench adapter, the full milestone list is shown without a cap.
        mMilepostAdapter.setList(item.projectMilepostList)

        // A row not yet toggled shows its list, as the layout does.
        val expanded = mExpandedStates[item] ?: true
        rv_mile_post.show(expanded)
        // The name is selected when the list is collapsed, which is the inverse of the list's
        // visibility.
        tv_project_name.isSelected = !expanded

        //点击进入项目
        tv_entry_project.setOnClickListener {
            onItemClick2Listener?.onSelected(it, getItemPosition(item), -1)
        }
        //取消关联
        tv_cancel_relate.setOnClickListener {
            // This sends the same values as the enter button, so the receiver must check the view
            // to tell cancel from enter.
            onItemClick2Listener?.onSelected(it, getItemPosition(item), -1)
        }

        //展示隐藏
        tv_project_name.setOnClickListener {
            // This toggles the list. Expanded or collapsed is kept per item in the adapter,
            // not in item.
            rv_mile_post.show(rv_mile_post.visibility==View.GONE)
            // The flag is read back after show() so that the map matches what is on screen. For
            // example, a GONE list becomes VISIBLE, true is stored, and the name is unselected.
            mExpandedStates[item] = rv_mile_post.visibility != View.GONE
            tv_project_name.isSelected = rv_mile_post.visibility == View.GONE
        }

        //点击里程碑项
        mMilepostAdapter.setOnItemClickListener { adapter, view, mPosi ->
            onItemClick2Listener?.onSelected(view, getItemPosition(item), mPosi)
        }
    }
}
