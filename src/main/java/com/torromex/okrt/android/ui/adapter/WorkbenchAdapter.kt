/*
 * Shows workbench tabs as rows, each handing its WorkbenchTabsModel and a stored FragmentActivity
 * to a WorkbenchItemView. setDatas must supply the activity together with the list, because
 * convert skips binding until the activity is set.
 */
package com.torromex.okrt.android.ui.adapter

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.WorkbenchTabsModel
import com.torromex.okrt.android.view.WorkbenchItemView

class WorkbenchAdapter: BaseQuickAdapter<WorkbenchTabsModel, BaseViewHolder>(R.layout.item_workbench_list) {
    lateinit var activity: FragmentActivity
    /**
     * Stores the activity before replacing the list, so the rows bound after the refresh can
     * already use it.
     */
    fun setDatas(activity: FragmentActivity, list: Collection<WorkbenchTabsModel>){
        this.activity = activity
        setList(list)
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, item: WorkbenchTabsModel) {
        val ivIcon = holder.getView<WorkbenchItemView>(R.id.bench_item)
        // Rows bound while activity is still unset are left untouched, rather than throwing on
        // lateinit access.
        if (this::activity.isInitialized){
            ivIcon.setInfo(activity, item)
        }
    }
}
