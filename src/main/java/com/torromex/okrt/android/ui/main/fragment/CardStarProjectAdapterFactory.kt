/*
 * Factory that builds a new starred-project list adapter on each call, for the card-style starred
 * list.
 */
package com.torromex.okrt.android.ui.main.fragment

import com.torromex.okrt.android.ui.adapter.ProjectStarHomeListAdapter

/**
 * 卡片样式 星标项目列表适配器
 */
class CardStarProjectAdapterFactory : () -> ProjectStarHomeListAdapter {

    override fun invoke(): ProjectStarHomeListAdapter {
        return ProjectStarHomeListAdapter()
    }

}
