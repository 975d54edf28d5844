/*
 * Callable that links the given projects to the fragment's current category through its view
 * model, passing the category id and each project id as strings.
 */
package com.torromex.okrt.android.ui.main.fragment

import com.torromex.okrt.android.pojo.MyProjectList

//将项目添加到当前项目组
class AddCategoriesRelationAction(private val fragment: ProjectFragmentV2) : (List<MyProjectList>) -> Unit {

    override fun invoke(it: List<MyProjectList>) {
        fragment.projectVM.addProjectCategoriesRelation(fragment.projectCategoriesListModel?.id.toString(),
            it.map { item -> item?.id.toString() }.toMutableList())
    }

}
