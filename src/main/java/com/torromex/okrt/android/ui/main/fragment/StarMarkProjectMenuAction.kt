/*
 * Menu callback for one row of the fragment's starred list: menu index 0 cancels the star mark,
 * and any other index archives the project at that position.
 */
package com.torromex.okrt.android.ui.main.fragment


// 星标项目
class StarMarkProjectMenuAction(private val fragment: ProjectFragmentV2, private val position: Int) : (Int) -> Unit {

    override fun invoke(menuItemPosition: Int) {
        when (menuItemPosition) {
            0 -> {
                fragment.cancelStarMark(fragment.starMarkList[position], position)
            }

            else -> {
                fragment.archivingProject(fragment.starMarkList[position], position)
            }
        }
    }

}
