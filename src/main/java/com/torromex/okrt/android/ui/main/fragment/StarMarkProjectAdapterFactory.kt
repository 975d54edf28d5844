/*
 * Factory that builds a new starred-project list adapter on each call, for the starred-project
 * list.
 */
package com.torromex.okrt.android.ui.main.fragment

import com.torromex.okrt.android.ui.adapter.ProjectStarHomeListAdapter

/**
 * 星标项目适配器
 */
class StarMarkProjectAdapterFactory : () -> ProjectStarHomeListAdapter {

    override fun invoke(): ProjectStarHomeListAdapter {
        return ProjectStarHomeListAdapter()
    }

}
