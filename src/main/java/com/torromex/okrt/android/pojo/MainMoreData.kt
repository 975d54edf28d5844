/*
 * Describes a menu entry tied to a BaseFragment subtype through cls; unRead defaults to false,
 * unReadNum to 0, and inviteUserAvatar to null.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.ui.base.BaseFragment

data class MainMoreData<T : BaseFragment>(
    var title: String,
    var menuKey: String,
    var type: Int?,
    var position: Int?,
    var defaultPosi : Int?,
    var imagepic : Int?,
    var mainIcon: Int,
    var inviteUserAvatar: String? = null,
    var unRead: Boolean? = false,
    var unReadNum: Int? = 0,
    var cls: Class<T>
)
