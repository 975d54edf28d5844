/*
 * Rebuilds the activity's receiver ID and avatar lists from department tree entries, one per
 * distinct user ID, then hands the avatars to the avatar adapter.
 */
package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.pojo.DepartmentTreeModel
import com.torromex.okrt.android.pojo.ReceiverUserList

/**
 * 部门用户收集器
 * 从部门树数据中收集用户信息（ID和头像），更新activity中的用户ID列表和头像列表，并刷新头像适配器
 */
class DepartmentUserCollector(
    private val activity: CreateConclusionActivity
) : (List<DepartmentTreeModel>) -> Unit {
    
    override fun invoke(data: List<DepartmentTreeModel>) {
        // 清空现有的用户ID列表和头像列表
        activity.userIdList.clear()
        activity.userHeadList.clear()
        
        // 遍历所有部门，收集用户信息
        val seenIds = HashSet<String>()
        for (item in data) {
            // A repeated ID is skipped for both lists, which keeps them index-aligned. A null user
            // info or ID becomes "null", so ids a, b, a, null, null yield a, b, null.
            if (!seenIds.add(item.userInfo?.id.toString())) continue
            // 添加用户ID到用户ID列表
            activity.userIdList.add(
                ReceiverUserList(
                    item.userInfo?.id.toString(),
                    1
                )
            )
            // 添加用户头像到头像列表
            activity.userHeadList.add(item.userInfo?.avatar.toString())
        }
        
        activity.userIdList.distinct()
        activity.userHeadList.distinct()
        
        // 刷新头像适配器
        activity.adapter.setList(activity.userHeadList)
    }
}
