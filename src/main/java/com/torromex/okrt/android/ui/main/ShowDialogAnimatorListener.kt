/*
 * Animation listener that acts only for type 1. When the animation ends, it hides the bottom
 * dialog and brings the bottom tab highlight back in line with the ViewPager page. Other types and
 * the other callbacks do nothing.
 */
package com.torromex.okrt.android.ui.main

import android.animation.Animator
import android.view.View
import kotlin.math.min

class ShowDialogAnimatorListener(private val type: Int, private val activity: MainActivity) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (type == 1) {
            with(activity.binding) {
                includeBottomDialog.root.visibility = View.GONE
                val currentTab = viewPager.currentItem
                if (currentTab != activity.bottomAdapter.selectedPosi) {
                    // The value is clamped to the last adapter index, so page 4 with 4 tabs
                    // selects index 3.
                    activity.bottomAdapter.selectedPosi = min(currentTab, activity.bottomAdapter.itemCount - 1)
                    activity.bottomAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
