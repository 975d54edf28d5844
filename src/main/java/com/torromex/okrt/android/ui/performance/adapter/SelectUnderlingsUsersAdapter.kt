/*
 * Lists users with an avatar, a name and a selection mark, and each tap toggles that user's select
 * flag. Selection is stored on the UserInfo objects themselves. getSelectedData reads it back by
 * filtering the data. setSelectedData marks users from a list of ids, but only users already in
 * the adapter's data, so it must run after the list is set.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.util.extension.load

class SelectUnderlingsUsersAdapter :
    BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.select_underlings_user_recycle_item), OnItemClickListener {
    init {
        setOnItemClickListener(this)

    }

    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        holder.getView<ImageFilterView>(R.id.ifv_head).load(item.avatar)
        holder.setText(R.id.tv_name, item.name)
        holder.getView<ImageView>(R.id.iv_select).isSelected= item.select
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as UserInfo
        // Flipping the flag and then refreshing only this row lets convert redraw the selected
        // state of iv_select.
        data.select =!data.select
        adapter.notifyItemChanged(position)
    }

    fun getSelectedData(): List<UserInfo> {
        return data.filter { it.select }
    }
    /**
     * A null list changes nothing, and ids not found in data are ignored. Users who are already
     * selected stay selected, because this only ever sets the flag to true.
     */
    fun setSelectedData(selectedData:List<String>?){
        if (selectedData == null) return
        this.data.forEach { userInfo ->
            selectedData.forEach {
                if (userInfo.id == it) {
                    userInfo.select =true
                }
            }
        }
        notifyDataSetChanged()

    }
}
