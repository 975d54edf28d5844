/*
 * Binds one project with its milestones for the workbench, and only the row whose position equals
 * selectedPosi shows its nested list. That list is capped at three milestones. A click on the
 * project area, name or title bar reports (view, position, -1), and a milestone click reports the
 * milestone's index as the third value. selectedPosi is a plain field, so after changing it the
 * caller must notify the adapter before rows redraw.
 */
package com.torromex.okrt.android.ui.main.workbench.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.WbProjectMilePostModel
import com.torromex.okrt.android.ui.base.OnItemClick2Listener
import com.torromex.okrt.android.util.extension.show

/**
 * 工作台项目里程碑适配器
 */
class WbProjectMilepostAdapter :
    BaseQuickAdapter<WbProjectMilePostModel, BaseViewHolder>(R.layout.item_wb_project_milepost) {

    /**
     * This is compared with getItemPosition on each bind; a value that matches no row leaves every
     * list hidden.
     */
    var selectedPosi = 0//默认选中第一个
    var onItemClick2Listener: OnItemClick2Listener? = null

    override fun convert(holder: BaseViewHolder, item: WbProjectMilePostModel) {
        val cl_project = holder.getView<LinearLayout>(R.id.cl_project)
        val ll_project_title = holder.getView<LinearLayout>(R.id.ll_project_title)
        val tv_project_name = holder.getView<TextView>(R.id.tv_project_name)

        val rv_mile_post = holder.getView<RecyclerView>(R.id.rv_mile_post)
        // Each bind creates and attaches a fresh inner adapter, so the nested list and its click
        // listener always belong to this item.
        val mMilepostListAdapter by lazy { WbMilepostListAdapter() }
        rv_mile_post.adapter = mMilepostListAdapter//里程碑列表

        tv_project_name.text = item.project?.name?.toString() ?: ""

        val milepostList = item.projectMilepostList
        val milepostLength = milepostList.size
        // For example, 5 milestones give subList(0, 3), which shows indices 0 to 2. A milestone
        // click can therefore only report 0, 1 or 2.
        if (milepostLength > 3) {
            val milepostList2 = milepostList.subList(0, 3)
            mMilepostListAdapter.setList(milepostList2)
        } else {
            mMilepostListAdapter.setList(milepostList)
        }

        rv_mile_post.show(getItemPosition(item) == selectedPosi)
        // The name is marked selected on the same row whose list is shown.
        tv_project_name.isSelected = getItemPosition(item) == selectedPosi

        //点击项目
        cl_project.setOnClickListener {
            // Passing -1 as the last value marks a project-level click. All three of these
            // listeners send identical values, so the receiver can tell them apart only by the
            // view.
            onItemClick2Listener?.onSelected(it, getItemPosition(item), -1)
        }

        //点击项目名称
        tv_project_name.setOnClickListener {
            onItemClick2Listener?.onSelected(it, getItemPosition(item), -1)
        }

        //点击项目标题栏
        ll_project_title.setOnClickListener {
            onItemClick2Listener?.onSelected(it, getItemPosition(item), -1)
        }

        //点击里程碑项
        mMilepostListAdapter.setOnItemClickListener { adapter, view, mPosi ->
            onItemClick2Listener?.onSelected(view, getItemPosition(item), mPosi)
        }
    }
}
