/*
 * Callable bound to one project that asks the fragment's view model to archive it, and does
 * nothing when the project has no id.
 */
package com.torromex.okrt.android.ui.main.fragment

import com.torromex.okrt.android.pojo.MyProjectList

//归档项目
class ArchivingProjectAction(private val projectItem: MyProjectList, private val fragment: ProjectFragmentV2) :
    () -> Unit {
    override fun invoke() {
        projectItem.id?.apply { fragment.projectVM.archivedProject(this) }
    }
}
