/*
 * Gives ViewPager2 one page for each prebuilt fragment in list, in list order.
 */
package com.torromex.okrt.android.ui.main.assessment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torromex.okrt.android.ui.base.BaseFragment

/**
 *  绩效考核 adapterViewPager2
 */
class AdapterPerformance(fragmentActivity: FragmentActivity, private val list:List<BaseFragment>):
    FragmentStateAdapter(fragmentActivity)
{
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the stored instance instead of building a new one; position must be within list's
     * range.
     */
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
