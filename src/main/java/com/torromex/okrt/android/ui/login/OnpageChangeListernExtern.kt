package com.torromex.okrt.android.ui.login

import androidx.viewpager.widget.ViewPager

/**
 * A page change listener whose three callbacks do nothing, so a subclass overrides only the ones
 * it needs.
 */
open class OnpageChangeListernExtern : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
