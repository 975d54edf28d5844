/*
 * A node of a department member tree; it may carry a user, a department and child nodes.
 */
package com.torromex.okrt.android.pojo

/**
 * 用于部门成员列表展示的数据
 */
data class DepartmentTreeModel(
    var type: Int? = 0,
    var id: String = "",
    var name: String = "",
    var userInfo: UserInfo? = null,
    var depart: DepartmentItem? = null,
    var children: MutableList<DepartmentTreeModel>? = ArrayList()
) {
    /**
     * Collects users depth-first, with descendants' users before this node's own; a node with no
     * children and no user yields an empty list.
     */
    fun getUserInfoList(): MutableList<UserInfo> {
        val list = mutableListOf<UserInfo>()
        this.children?.forEach {
            list.addAll(it.getUserInfoList())
        }
        userInfo?.let {
            list.add(it)
        }
        return list
    }
}
