/*
 * Hosts the performance screen: a tab bar over a ViewPager2 holding a to-do list, the user's own
 * list and, for principal users only, a department list, plus a right-side filter drawer.
 * initializationData settles the titles, loads the avatar, calls performanceExamineCycle and then
 * builds the pager. The filter icon opens the drawer matching the selected tab, and the drawer's
 * result is written to the matching filter LiveData on this fragment's PerformanceVM. Tab text is
 * bold 16sp when selected and regular 14sp otherwise.
 */
package com.torromex.okrt.android.ui.performance.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentPerformanceV2Binding
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.vm.PerformanceVM
import com.torromex.okrt.android.util.CacheUtil
import com.torromex.okrt.android.util.extension.loadWithBorder
import com.torromex.okrt.android.view.pop.PerformanceFilterDepartmentPopup
import com.torromex.okrt.android.view.pop.PerformanceFilterMinePopup
import com.torromex.okrt.android.view.pop.PerformanceFilterTodoPopup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.enums.PopupPosition

class FragmentPerformanceV2 : BaseFragment() {

    private var mViewBinding: FragmentPerformanceV2Binding? = null
    /**
     * Titles in page order. The list's size is the pager's item count, so the third title added in
     * initializationData is what makes the department page exist.
     */
    private val mPageTitles = mutableListOf("我的待办", "我的绩效")

    /**
     * Scoped to this fragment. It holds the filterTodo, filterMine and filterDepartment values
     * that the drawer popups read and replace.
     */
    private val mVM: PerformanceVM by lazy {
        ViewModelProvider(this).get(PerformanceVM::class.java)
    }

    override fun getContentView(): View? {
        mViewBinding = FragmentPerformanceV2Binding.inflate(layoutInflater)
        return mViewBinding?.root
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
    }

    override fun onActionListener() {
        mViewBinding?.let { binding ->
            binding.ifvHead.setOnClickListener {
                (activity as? MainActivity)?.showMenuActivity()
            }
            binding.ivFilter.setOnClickListener {
                showDrawerPopup()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun initializationData() {
        // Only an isPrincipal of exactly 1 counts. A missing user or missing user info gives null,
        // which is not 1, so those users get no department tab.
        val isPrincipal = MyApplication.getInstance().userPojo?.userInfo?.isPrincipal == 1
        if (isPrincipal) {
            mPageTitles += "我的部门"
        }
        mViewBinding?.ifvHead?.loadWithBorder(
            MyApplication.getInstance().userPojo?.userInfo?.avatar,
            colorId = R.color.color_f2f8ff
        )
        mVM.performanceExamineCycle()
        // Runs after the title list is final, because getItemCount reads its size.
        initPages()
    }


    private fun initPages() {
        mViewBinding?.let { binding ->
            binding.viewPager.apply {
                adapter = object : FragmentStateAdapter(this@FragmentPerformanceV2) {

                    override fun getItemCount(): Int {
                        return mPageTitles.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        // Position 0 and any unexpected index fall back to the to-do list.
                        // Position 2 only occurs when the principal title was added.
                        val fragment = when (position) {
                            1 -> FragmentPerformanceMine()
                            2 -> FragmentPerformanceDepartment()
                            else -> FragmentPerformanceTodo()
                        }
                        // The cycle list is read from the cache each time a page is created, not
                        // once. When nothing is cached, the fragment gets no arguments at all.
                        val performanceCycle = CacheUtil.getPerformanceCycle()
                        if (performanceCycle != null) {
                            fragment.arguments = Bundle().apply {
                                this.putParcelableArrayList(
                                    "performance_cycle_list",
                                    performanceCycle
                                )
                            }
                        }
                        return fragment

                    }
                }
            }
            // Restyles the custom tab text whenever the selection moves. Tabs whose custom view
            // lacks the tv text view are left unchanged.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.tv)?.let {
                        it.textSize = 16f
                        it.setTextColor(ContextCompat.getColor(it.context, R.color.color_3f425a))
                        it.typeface = Typeface.DEFAULT_BOLD
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.tv)?.let {
                        it.textSize = 14f
                        it.setTextColor(ContextCompat.getColor(it.context, R.color.color_6f7183))
                        it.typeface = Typeface.DEFAULT
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
            // Gives every tab the tab_view layout and its title. Position 0 gets the selected
            // style directly, so the first tab already looks selected when the pager opens on it.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.setCustomView(R.layout.tab_view)
                tab.customView?.findViewById<TextView>(R.id.tv)?.let {
                    it.text = mPageTitles[position]
                    if (position == 0) {
                        it.textSize = 16f
                        it.setTextColor(ContextCompat.getColor(it.context, R.color.color_3f425a))
                        it.typeface = Typeface.DEFAULT_BOLD
                    }
                }
            }.attach()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later use of the binding goes through a null check, so clicks after this point do
        // nothing.
        mViewBinding = null
    }

    private fun showDrawerPopup() {
        val binding = mViewBinding ?: return
        // The popup is picked by selected tab index, which follows page order: 0 to-do, 1 mine, 2
        // department. Each popup starts from the current filter value, and its callback stores the
        // new one; confirming on tab 1, for example, replaces filterMine.
        val popupView: DrawerPopupView? = when (binding.tabLayout.selectedTabPosition) {
            0 -> {
                PerformanceFilterTodoPopup(
                    requireContext(),
                    mVM.filterTodo.value
                ) {
                    mVM.filterTodo.value = it
                }
            }
            1 -> {
                PerformanceFilterMinePopup(
                    requireContext(),
                    mVM.filterMine.value
                ) {
                    mVM.filterMine.value = it
                }
            }
            2 -> {
                PerformanceFilterDepartmentPopup(
                    requireContext(),
                    mVM.filterDepartment.value
                ) {
                    mVM.filterDepartment.value = it
                }
            }
            else -> null
        }

        // The drawer slides in from the right and is destroyed on dismiss, so every tap builds a
        // fresh popup from the current filter.
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right) //右边
            .isDestroyOnDismiss(true)
            .hasStatusBarShadow(true)
            .asCustom(popupView)
            .show()
    }


}
