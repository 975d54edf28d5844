/*
 * Factory that builds a new project category adapter each time it is called.
 */
package com.torromex.okrt.android.ui.main.fragment

import com.torromex.okrt.android.ui.adapter.ProjectCategoriesAdapter

/**
 * 项目分类适配器
 */
class ProjectCategoriesAdapterFactory : () -> ProjectCategoriesAdapter {

    override fun invoke(): ProjectCategoriesAdapter {
        return ProjectCategoriesAdapter()
    }

}
