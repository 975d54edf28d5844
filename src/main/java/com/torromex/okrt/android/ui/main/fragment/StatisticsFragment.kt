/*
 * Statistics screen with a tab strip bound to a view pager of statistics pages. initView reads the
 * admin flag and finds both views. Each onResume refreshes the avatar header and rebuilds the tab
 * and page lists, so the company page is added only when the flag equals 1. The titles in tabs and
 * the pages in listFragments stay index-aligned, and both adapters read them by position.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentStatisticalBinding
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.main.FragmentCompanyStatistics
import com.torromex.okrt.android.ui.main.FragmentDepartmentStatistics
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.util.extension.load
import com.wellerel.kdtablayout.KDTabAdapter
import com.wellerel.kdtablayout.KDTabLayout
import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator
import com.wellerel.kdtablayout.widget.indicator.KDRecIndicator
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab

/**
 * Description: 统计Fragment
 */
class StatisticsFragment : BaseFragment() {
    /**
     * Set in getContentView and cleared in onDestroyView; setUserInfo returns early while it is
     * null.
     */
    private var binding: FragmentStatisticalBinding? = null
    /**
     * Only 1 adds the company tab; missing user data at any level falls back to 0 in initView.
     */
    var isSuperAdmin = 0
    lateinit var rvTabs: KDTabLayout
    lateinit var viewPager: ViewPager
    var listFragments = ArrayList<Fragment>()
    var tabs: MutableList<String> = ArrayList()

    override fun getContentView(): View? {
        binding = FragmentStatisticalBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        isSuperAdmin = MyApplication.getInstance().userPojo?.userInfo?.isSuperAdmin ?: 0
        rvTabs = rootView.findViewById(R.id.rv_tabs_statistic)
        viewPager = rootView.findViewById(R.id.viewPager_statistic)
    }

    /**
     * Clearing both lists first stops repeated resumes from adding duplicate tabs and pages. Fresh
     * adapters are then set, so they read the rebuilt lists.
     */
    private fun initTab() {
        tabs.clear()
        listFragments.clear()
        tabs.add("部门")
        listFragments.add(FragmentDepartmentStatistics())
        // 公司统计仅对超级管理员显示
        if (isSuperAdmin == 1) {
            tabs.add("公司")
            listFragments.add(FragmentCompanyStatistics())
        }
        viewPager.adapter = PagerAdapter(childFragmentManager)
        rvTabs.setViewPager(viewPager)
        // There are at most two pages, so a limit of 5 keeps every page alive instead of
        // destroying it when off screen.
        viewPager.offscreenPageLimit = 5
        rvTabs.setContentAdapter(object : KDTabAdapter() {
            override fun createTab(position: Int): KDTab {
                // Each tab shows the title at its position and switches the pager to that page
                // when tapped. A selected tab uses size 17 in blue, and an unselected one uses
                // size 15 in grey.
                return KDColorMorphingTextTab(context!!, tabs[position]).apply {
                    setHorizontalPadding(12F)
                    setSelectedTextColor(Color.parseColor("#3a78f6"))
                    setSelectedTextSize(17F)
                    setNormalTextSize(15F)
                    setNormalTextColor(Color.parseColor("#6e7491"))
                    setOnClickListener { viewPager.currentItem = position }
                }
            }

            override fun createIndicator(): KDTabIndicator {
                // The indicator is a rounded bar 22 wide and 3 high, sitting 6 above the bottom,
                // with an accelerating start and a decelerating end.
                return KDRecIndicator(rvTabs).apply {
                    setIndicatorHeight(3F)
                    setColor(0xFF3a78f6.toInt())
                    setCornerRadius(1.5F)
                    setMarginBottom(6F)
                    setMode(1)
                    setIndicatorWidth(22F)
                    setStartInterpolator(AccelerateInterpolator())
                    setEndInterpolator(DecelerateInterpolator(2F))
                }
            }

            // Matches listFragments in length: 1 for regular users, 2 for super admins.
            override fun getTabCount() = tabs.size
        })
    }

    /**
     * isSuperAdmin is read only in initView, so each resume rebuilds the tabs from the flag
     * captured then.
     */
    override fun onResume() {
        super.onResume()
        setUserInfo()
        initTab()
    }

    private fun setUserInfo() {
        if (binding == null) {
            return
        }
        val binding = binding!!
        // Any exception while reading user info or loading the avatar is swallowed and leaves the
        // image unchanged; the click listener below is still set.
        try {
            val userInfo = MyApplication.getInstance().userPojo.userInfo
            if (userInfo != null) {
                if (userInfo.avatar != null) {
                    binding.mainHeadImg.load(userInfo.avatar)
                }
            }
        } catch (e: Exception) {
        }
        // The click casts the host to MainActivity and asks it to show its menu.
        binding.mainHeadImg.setOnClickListener { (activity as MainActivity).showMenuActivity() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Serves pages straight from listFragments by index; initTab passes childFragmentManager,
     * which the !! requires to be non-null.
     */
    inner class PagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return listFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return listFragments[position]
        }

    }
}
