/*
 * Base adapter for rows with sliding menus. It remembers one open menu, set by holdOpenMenu, so
 * closeOpenMenu can shut it later.
 */
package com.torromex.okrt.android.ui.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.view.SlidingMenu

/**
 * 滑动菜单的列表适配器
 */
abstract class BaseSlideMenuAdapter<T>(private val layoutResId: Int, data: MutableList<T>?= null)
    : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {

    //当前打开的滑动菜单
    private var mOpenMenu: SlidingMenu? = null

    var scrollingMenu: SlidingMenu? = null


    // 记录当前打开的菜单
    fun holdOpenMenu(openMenu: SlidingMenu?) {
        this.mOpenMenu = openMenu
    }

    // 关闭菜单
    fun closeOpenMenu(){
        if(mOpenMenu != null){
            // The reference is cleared only if the menu is still open, so a held menu that is
            // already closed stays held.
            if(mOpenMenu!!.isOpen){
                mOpenMenu?.closeMenu()
                mOpenMenu = null
            }
        }
    }


}
