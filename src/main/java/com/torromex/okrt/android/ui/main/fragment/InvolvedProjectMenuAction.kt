/*
 * Menu callback bound to one row of the fragment's involved-project list. The fragment's type
 * picks the set of actions, and for type 3 and any other type the tapped menu index picks within
 * that set. Each branch passes the project at the bound position, together with that position, to
 * a fragment method.
 */
package com.torromex.okrt.android.ui.main.fragment


// 参与项目列表的菜单回调：按列表类型和所选菜单项分发操作
class InvolvedProjectMenuAction(private val fragment: ProjectFragmentV2, private val position: Int) : (Int) -> Unit {

    override fun invoke(menuItemPosition: Int) {
        // Types 1 and 2 ignore the menu index: type 1 always cancels the star mark, and type 2
        // always recovers the project.
        when (fragment.type) {
            1 -> {
                fragment.cancelStarMark(fragment.involvedProjectList[position], position)
            }
            2 -> {
                fragment.recoveryProject(fragment.involvedProjectList[position], position)
            }
            3 -> {
                when (menuItemPosition) {
                    1 -> {
                        fragment.cancelStarMark(fragment.involvedProjectList[position], position)
                    }
                    2 -> {
                        fragment.archivingProject(fragment.involvedProjectList[position], position)
                    }
                    else -> {
                        // Any index other than 1 or 2, including 0, removes the project from its
                        // category.
                        fragment.removeFromCategories(fragment.involvedProjectList[position], position)
                    }
                }
            }
            else -> {
                when (menuItemPosition) {
                    1 -> {
                        fragment.cancelStarMark(fragment.involvedProjectList[position], position)
                    }
                    2 -> {
                        fragment.archivingProject(fragment.involvedProjectList[position], position)
                    }
                    else -> {
                        // Here any index other than 1 or 2, including 0, calls cancelTop.
                        fragment.cancelTop(fragment.involvedProjectList[position], position)
                    }
                }
            }
        }
    }

}
