/*
 * Builds KDTabLayout tabs from the activity's title list, plus a rounded bar indicator. Tapping a
 * tab swaps the shared RecyclerView binding.rv between the activity's two adapters. Load-more is
 * turned on only for the comment tab. Both the tab count and the titles read activity.data, so
 * that list must be filled before the tabs are built.
 */
package com.torromex.okrt.android.ui.task

import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.torromex.okrt.android.databinding.ActivityDetailsTaskBinding
import com.wellerel.kdtablayout.KDTabAdapter
import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator
import com.wellerel.kdtablayout.widget.indicator.KDRecIndicator
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab

/**
 * Bottom tabs of the task detail screen, titled by activity.data: tab 0 lists the approval
 * process, tab 1 the comments (which page in with load-more).
 */
class BottomTabsAdapter(
    private val activity: TaskDetailsActivity,
    private val binding: ActivityDetailsTaskBinding
) : KDTabAdapter() {

    override fun createTab(position: Int): KDTab {
        val tab = KDColorMorphingTextTab(activity, activity.data[position])
        tab.setHorizontalPadding(12F)
        tab.setSelectedTextColor(Color.parseColor("#3a78f6"))
        tab.setNormalTextColor(Color.parseColor("#6e7491"))
        // Any position other than 0 is treated as the comments tab.
        tab.setOnClickListener {
            if (position == 0) {
                binding.rv.adapter = activity.dynamicAdapter
                binding.mainOsrlcontrol.setEnableLoadMore(false)
            } else {
                binding.rv.adapter = activity.commentAdapter
                binding.mainOsrlcontrol.setEnableLoadMore(true)
            }
            // The indicator moves to the tapped tab with animation after the list adapter has been
            // swapped.
            binding.tabs.setCurrentItem(position, true)
        }
        return tab
    }

    override fun createIndicator(): KDTabIndicator {
        val indicator = KDRecIndicator(binding.tabs)
        indicator.setIndicatorHeight(3F)
        indicator.setColor(-0xc5870a)
        indicator.setCornerRadius(1.5f)
        indicator.setMarginBottom(6F)
        indicator.setMode(1)
        indicator.setIndicatorWidth(22F)
        indicator.setStartInterpolator(AccelerateInterpolator())
        indicator.setEndInterpolator(DecelerateInterpolator(2F))
        return indicator
    }

    override fun getTabCount() = activity.data.size
}
