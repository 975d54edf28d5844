/*
 * Feeds a ViewPager2 with fragments described by MainMoreData entries, and it creates each
 * fragment reflectively from its cls. Item ids come from the class hash code, and containsItem
 * checks the same value so that retained fragment state stays matched to its page.
 */
package com.torromex.okrt.android.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.torromex.okrt.android.pojo.MainMoreData

class MainViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    val data = mutableListOf<MainMoreData<*>>()

    override fun createFragment(position: Int): Fragment {
        return (data[position].cls.newInstance() as Fragment)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return data[position].cls.hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return data.any { it.cls.hashCode().toLong() == itemId }
    }

    fun setData(list: List<MainMoreData<*>>?) {
        // A null or empty list is ignored, and the current pages stay in place.
        if (list.isNullOrEmpty()) return
        data.clear()
        data.addAll(list)
        this.notifyDataSetChanged()
    }
}
