package com.torromex.okrt.android.ui.main.assessment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentPerformanceBinding
import com.torromex.okrt.android.pojo.AssessmentHomeMessageNum
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.util.extension.load

/**
 * 绩效: the assessment module's tabs, from R.array.assessment_tab_name: my assessments, the
 * assessment processes I take part in and, for super admins, assessment management. Each tab's
 * fragment reports its count, shown after the tab's name; the counts of my assessments and of those I
 * handle are asked for at the start, before their tabs are opened. Tapping the avatar opens the drawer.
 */
class FragmentPerformance : BaseFragment() {

    private var binding: FragmentPerformanceBinding? = null
    private val fragments = mutableListOf<Fragment>()
    private val tabNames = mutableListOf<String>()
    private var current: Fragment? = null
    private val assessmentVm: AssessmentVm by lazy {
        ViewModelProviders.of(requireActivity()).get(AssessmentVm::class.java)
    }

    override fun getContentView(): View? {
        binding = FragmentPerformanceBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        val names = resources.getStringArray(R.array.assessment_tab_name)
        val countCallback: (AssessmentHomeMessageNum) -> Unit = { showCount(it) }
        tabNames.clear()
        fragments.clear()
        // Fragments kept by the fragment manager over a new view are taken up again by their tag.
        val fm = childFragmentManager
        tabNames.add(names[0])
        fragments.add((fm.findFragmentByTag("0") as? FragmentMyAssessment ?: FragmentMyAssessment())
            .also { it.callback = countCallback })
        tabNames.add(names[1])
        fragments.add((fm.findFragmentByTag("1") as? FragmentInvitionProcess ?: FragmentInvitionProcess())
            .also { it.callback = countCallback })
        if (MyApplication.getInstance().userPojo?.userInfo?.isSuperAdmin == 1) {
            tabNames.add(names[2])
            fragments.add((fm.findFragmentByTag("2") as? FragmentAssessmentManager ?: FragmentAssessmentManager())
                .also { it.callback = countCallback })
        }
        binding?.apply {
            mainWorkbenchName.text = "绩效"
            mainWorkbenchSearch.visibility = View.GONE
            kdTabLayout.visibility = View.GONE
            mainWorkbenchImg.load(MyApplication.getInstance().userPojo?.userInfo?.avatar)
            mainWorkbenchImg.setOnClickListener { (activity as? MainActivity)?.showMenuActivity() }
            tabNames.forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    showFragment(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        showFragment(0)
        assessmentVm.assessmentOperationNum.observe(viewLifecycleOwner) {
            showCount(AssessmentHomeMessageNum(names[0], it.myCount))
            showCount(AssessmentHomeMessageNum(names[1], it.handleCount))
        }
        assessmentVm.assessmentQueryNum()
    }

    /** Shows the tab's fragment in the content frame, hiding the one shown before. */
    private fun showFragment(position: Int) {
        val content = binding?.fragmentContent ?: return
        val target = fragments.getOrNull(position) ?: return
        if (target === current) return
        val transaction = childFragmentManager.beginTransaction()
        fragments.filter { it !== target && it.isAdded }.forEach { transaction.hide(it) }
        if (target.isAdded) {
            transaction.show(target)
        } else {
            transaction.add(content.id, target, position.toString())
        }
        transaction.commitAllowingStateLoss()
        current = target
    }

    /** Writes the reported count after the tab's name; no count for 0. */
    private fun showCount(message: AssessmentHomeMessageNum) {
        val index = tabNames.indexOf(message.tabStringName)
        val tab = binding?.tabLayout?.getTabAt(index) ?: return
        val num = message.num ?: 0
        tab.text = if (num > 0) "${tabNames[index]} $num" else tabNames[index]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        current = null
    }
}
