/*
 * Factory that builds a new project list adapter on each call, for the involved starred-project
 * list.
 */
package com.torromex.okrt.android.ui.main.fragment

import com.torromex.okrt.android.ui.adapter.ProjectHomeListAdapter

/**
 * 参与项目 星标项目列表适配器
 */
class InvolvedStarProjectAdapterFactory : () -> ProjectHomeListAdapter {

    override fun invoke(): ProjectHomeListAdapter {
        return ProjectHomeListAdapter()
    }

}
