/*
 * Shows three notice tabs and swaps the matching child fragment into R.id.fl_content when a tab is
 * clicked. initView rebuilds fragmentList, shows the fragment at position 0, and installs a tab
 * adapter whose click listeners call showFragment. showFragment builds one transaction through
 * parentFragmentManager and records the fragment it shows in currentFrag. currentPosi tracks the
 * selected tab, so clicking the tab that is already selected starts no transaction. onResume
 * reloads the header avatar from the application's user data each time the fragment resumes.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentNoticeBinding
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.util.extension.load
import com.wellerel.kdtablayout.KDTabAdapter
import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator
import com.wellerel.kdtablayout.widget.indicator.KDRecIndicator
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab

class NoticeFragment : BaseFragment() {

    val fragmentList = mutableListOf<Fragment>()
    var currentPosi = 0
    val data = listOf(
            "通知", "OKR审批", "任务审批"
    )
    lateinit var currentFrag: Fragment
    lateinit var toFrag: Fragment
    private var binding: FragmentNoticeBinding? = null

    override fun getContentView(): View? {
        binding = FragmentNoticeBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding?.apply {

            mainNoticeImg.setOnClickListener {
                val mainActivity = activity as MainActivity?
                mainActivity?.showMenuActivity()
            }
            // fragmentList is refilled with new instances on each initView call, so its indices 0
            // to 2 line up with the three titles in data.
            fragmentList.clear()
            fragmentList.add(NotifationFragment())
            fragmentList.add(ApproveOkrFragment())
            fragmentList.add(ApproveTaskFragment())
            currentPosi = 0
            currentFrag = fragmentList[currentPosi]
            // There is no previous fragment yet, so from is null and the tag is "0".
            showFragment(null, currentFrag, currentPosi.toString())

            rvTabs.setContentAdapter(object : KDTabAdapter() {
                override fun getTabCount(): Int {
                    return data.size
                }

                override fun createTab(position: Int): KDTab {
                    val tab = KDColorMorphingTextTab(requireContext(), data[position])
                    tab.apply {
                        setHorizontalPadding(10f)
                        setSelectedTextColor(Color.parseColor("#0f1331"))
                        setNormalTextColor(Color.parseColor("#6f7183"))
                        setSelectedTextSize(18f)
                        setNormalTextSize(16f)
                        setSelectedBold(true)
                        setOnClickListener {
                            // Clicking the tab that is already selected skips the transaction, but
                            // it still re-selects that tab in the strip.
                            toFrag = fragmentList[position]
                            if (currentPosi != position) {
                                showFragment(currentFrag, toFrag, position.toString())
                            }
                            currentPosi = position
                            rvTabs.setCurrentItem(position, true)
                        }
                    }
                    return tab
                }

                override fun createIndicator(): KDTabIndicator {
                    return KDRecIndicator(rvTabs).apply {
                        // An indicator height of 0 means no visible underline is drawn.
                        indicatorHeight = 0f
                        mode = 2
                    }
                }

            })
        }
    }
    /**
     * Picks one of four transactions from whether from is null and whether to is already added.
     * For example, switching from tab 0 to tab 1 for the first time takes the last branch: it
     * hides fragment 0, then replace adds fragment 1 tagged "1", and replace also removes the
     * fragments that are currently in fl_content.
     */
    private fun showFragment(from: Fragment?, to: Fragment, tag: String) {

        val beginTransaction = parentFragmentManager.beginTransaction()
        if (from == null) {
            if (to.isAdded) {
                beginTransaction.show(to)
            } else {
                beginTransaction.replace(R.id.fl_content, to, tag)
            }
        } else {
            if (to.isAdded) {
                beginTransaction.remove(from).show(to)
            } else {
                beginTransaction.hide(from).replace(R.id.fl_content, to, tag)
            }
        }
        // commit is applied later, not right away, but currentFrag is updated at once so the next
        // click uses the new fragment as from.
        beginTransaction.commit()
        currentFrag = to
    }

    override fun onResume() {
        super.onResume()
       setUserInfo()
    }

    private fun setUserInfo(){
        val userPojo = MyApplication.getInstance().userPojo
        // If the user data, its userInfo or the avatar is null, the chain stops and the current
        // image stays as it is.
        userPojo?.run {
            userInfo?.run {
                avatar?.let { avatarUrl ->
                    binding?.run {
                        mainNoticeImg.load(avatarUrl)
                    }

                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
