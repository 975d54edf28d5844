/*
 * A ViewPager2 FragmentStateAdapter over a fixed list of BaseFragment pages. It can be built from
 * a FragmentManager with a Lifecycle, from a Fragment, or from a FragmentActivity. Page ids come
 * from each fragment's hashCode unless that value is already in listIds. Membership checks use
 * listIds only.
 */
package com.torromex.okrt.android.ui.meeting

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import java.util.ArrayList

class ViewPagerFragmentAdapter :FragmentStateAdapter {
    val lists:List<BaseFragment>
    /**
     * Starts empty and is read by position alongside lists, so when filled it is expected to
     * follow the same page order.
     */
    var listIds:List<Long> = ArrayList()

    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        lists:List<BaseFragment>
    ) : super(fragmentManager, lifecycle) {
        this.lists = lists
    }

    constructor(
        fragment: Fragment,
        lists:List<BaseFragment>
    ) : super(fragment) {
        this.lists = lists
    }

    constructor(
        fragmentActivity: FragmentActivity,
        lists:List<BaseFragment>
    ) : super(fragmentActivity) {
        this.lists = lists
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than creating a new fragment.
        return lists[position]
    }

    override fun getItemId(position: Int): Long {
        // While listIds lacks the fragment's hashCode, that hashCode is the id; with listIds
        // empty, every page gets its own hashCode. Otherwise the id is read from listIds at the
        // same position.
        return if (!listIds.contains(lists[position].hashCode().toLong())) lists[position].hashCode().toLong()
        else listIds[position]
    }

    /**
     * FragmentStateAdapter asks this whether a kept fragment still belongs to the data set. While
     * listIds is empty it answers false for every id.
     */
    override fun containsItem(itemId: Long): Boolean {
        return listIds.contains(itemId)
    }

}
