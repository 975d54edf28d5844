package com.torromex.okrt.android.util.extension

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * AppBarLayout 折叠状态监听：每次偏移变化都回调当前状态（展开、折叠、中间）与偏移量
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private var lastOffset: Int? = null

    /** AppBarLayout reports its offset on every layout; only a changed offset is passed on, since callers relayout the header. */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (verticalOffset == lastOffset) return
        lastOffset = verticalOffset
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            appBarLayout != null && abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        onStateChanged(appBarLayout, state, verticalOffset)
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?, verticalOffset: Int)
}
