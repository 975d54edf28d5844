/*
 * Callback that adds a project category with the given name through the fragment's view model,
 * ignoring null or empty names.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.text.TextUtils

//添加项目分类回调
class AddProjectCategoryAction(private val fragment: ProjectFragmentV2) : (String) -> Unit{

    override fun invoke(it: String) {
        if (!TextUtils.isEmpty(it)) {
            fragment.projectVM.addProjectCategories(it)
        }
    }

}
