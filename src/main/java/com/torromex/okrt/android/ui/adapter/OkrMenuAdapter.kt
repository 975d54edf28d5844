/*
 * Renders the filter-condition menu. Each OkrMenuModel row is either one of three fixed conditions
 * that can be selected directly, or a group whose nested list shows departments or members. Each
 * bind creates fresh nested adapters and fills the one that fits the row's name. Every click is
 * sent into the single OnItemClickListener as (view, menu row position, child position). The
 * chosen fixed row is stored by name in selectedName and redrawn through notifyDataSetChanged.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.OkrMenuModel
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.view.NestedRecycleview

/**
 * Description : 菜单数据适配器
 */
class OkrMenuAdapter : BaseQuickAdapter<OkrMenuModel, BaseViewHolder>(R.layout.okr_menu_item) {

    /**
     * Stays null until setOnClickListener is called, and while null every click is ignored.
     */
    private var mOnClickListener: OnItemClickListener? = null
    /**
     * A row shows the check icon only if its name is one of the fixed conditions and equals this
     * value.
     */
    var selectedName = ""
    /**
     * Given to each row's nested OkrMenuMembersAdapter at bind time.
     */
    var followedList = mutableListOf<String>()

    override fun convert(holder: BaseViewHolder, item: OkrMenuModel) {
        val headImg = holder.getView<ImageFilterView>(R.id.member_head_img)
        val tvHead = holder.getView<TextView>(R.id.tv_head)
        val memberName = holder.getView<TextView>(R.id.member_name)
        val memberSelected = holder.getView<ImageView>(R.id.member_selected)
        val llTitle = holder.getView<LinearLayoutCompat>(R.id.ll_title)
        val rvFollowedInfo = holder.getView<NestedRecycleview>(R.id.rv_followed_info)

        // 可直接选中的固定菜单项，其余菜单项展开子列表
        val list: MutableList<String> = mutableListOf("我的目标", "公司全部目标", "我的部门目标")

        // All three lazy values are forced later in convert by setEmptyView and the listener
        // calls, so every bind builds all three adapters.
        val followedAdapter = lazy { OkrFollowedMembersAdapter() }
        val followedDepartAdapter = lazy { OkrFollowedDepartAdapter() }
        val followedMemberAdapter = lazy { OkrMenuMembersAdapter() }

        // This is set even on rows that end up using another adapter.
        followedMemberAdapter.value.followedList = followedList

        memberName.text = item.conditionName

        // For a group row, the order of the checks decides the adapter. A name containing "部门"
        // gets the department adapter, even if it also contains "关注". Otherwise a name containing
        // "关注" gets OkrMenuMembersAdapter, and any other name gets OkrFollowedMembersAdapter.
        if (!list.contains(item.conditionName)) {
            if (item.conditionName.contains("部门")) {
                rvFollowedInfo.adapter = followedDepartAdapter.value
                followedDepartAdapter.value.setList(item.departList)
            } else if (item.conditionName.contains("关注")){
                rvFollowedInfo.adapter = followedMemberAdapter.value
                followedMemberAdapter.value.setList(item.userList)
            } else{
                rvFollowedInfo.adapter = followedAdapter.value
                followedAdapter.value.setList(item.userList)
            }

            headImg.gone()
            tvHead.gone()
            memberSelected.gone()
            rvFollowedInfo.visible()
        } else {
            rvFollowedInfo.gone()
            // For a fixed row, the icon is picked in order: the first user's avatar if there are
            // users, else the first character of the first department's name, e.g. "Finance" gives
            // "F", else the logo of the company in companyList whose id matches
            // userInfo.companyId.
            if (item.userList.size > 0) {
                headImg.load(item.userList.getOrNull(0)?.avatar)
                headImg.visible()
                tvHead.gone()
            }else if (item.departList.size > 0){
                tvHead.visible()
                tvHead.text = item.departList.getOrNull(0)?.name?.take(1)
                headImg.gone()
            }else{
                headImg.load(MyApplication.getInstance().userPojo?.companyList?.filter { it.id == MyApplication.getInstance().userPojo?.userInfo?.companyId }?.getOrNull(0)?.logo)
                headImg.visible()
                tvHead.gone()
            }
        }

        // This is recomputed on every bind, so the notifyDataSetChanged call in the title click
        // clears the check from the row that was selected before.
        if (list.contains(item.conditionName) && selectedName == item.conditionName) {
            memberSelected.setImageResource(R.drawable.action_selected)
        } else {
            memberSelected.setImageDrawable(null)
        }

        // Each nested list shows this layout when its data is empty.
        followedAdapter.value.setEmptyView(R.layout.data_null_layout_okr_menu)
        followedMemberAdapter.value.setEmptyView(R.layout.data_null_layout_okr_menu)
        followedDepartAdapter.value.setEmptyView(R.layout.data_null_layout_okr_menu)


        // The menu row is found through getItemPosition(item) at click time, and the nested
        // adapter's index is passed as childPosition.
        followedAdapter.value.setOnItemChildClickListener { adapter, view, position ->
            mOnClickListener?.onContentClick(view, getItemPosition(item), position)
        }

        followedDepartAdapter.value.setOnItemChildClickListener { adapter, view, position ->
            mOnClickListener?.onContentClick(view, getItemPosition(item), position)
        }

        followedMemberAdapter.value.setOnClickListener(object : OkrMenuMembersAdapter.OnClickListener {
            override fun onContentClick(view: View, position: Int) {
                mOnClickListener?.onContentClick(view, getItemPosition(item), position)
            }
        })

        // A click on a fixed row stores its name, redraws all rows and reports childPosition 0. A
        // click on any other row only clears selectedName, with no redraw and no callback, so a
        // check shown elsewhere stays until the next refresh.
        llTitle.setOnClickListener {
            if (list.contains(item.conditionName)) {
                memberSelected.setImageResource(R.drawable.action_selected)
                selectedName = item.conditionName
                notifyDataSetChanged()
                mOnClickListener?.onContentClick(it, getItemPosition(item), 0)
            } else {
                memberSelected.setImageDrawable(null)
                selectedName = ""
            }
        }

    }

    /**
     * Replaces any listener set before, and this one receives clicks from the titles and from all
     * nested lists.
     */
    fun setOnClickListener(onClickListener: OnItemClickListener) {
        mOnClickListener = onClickListener
    }

    interface OnItemClickListener {
        fun onContentClick(view: View, position: Int, childPosition: Int)
    }

}
