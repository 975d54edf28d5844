/*
 * PagerAdapter that builds each guide page as a full-size ImageView cropped to fill the page. The
 * view it returns is also the page's key object, and that same view is removed again when the
 * pager drops the page.
 */
package com.torromex.okrt.android.ui.login

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * The pages of the start guide: one full-page picture each, from the drawable resources in order.
 */
class AdapterGuidePage(private val context: Context, private val lists: List<Int>) : PagerAdapter() {

    override fun getCount(): Int = lists.size

    /**
     * A page is matched by identity, because instantiateItem returns the ImageView itself as the
     * key object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(lists[position])
        }
        container.addView(
            imageView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
