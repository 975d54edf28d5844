/*
 * Shows one member's OKRs grouped by cycle: big cycles are picked from a popup list, their small
 * cycles from a horizontal list, and each small cycle gets its own CycleMemberOkrFragment page in
 * a ViewPager2. onCreate reads the member extras, builds both adapters and the popup, registers
 * the observers and the pager, then asks OkrVm for cycles; the mainCycler observer fills the lists
 * and builds the pages. A defSelected value of "1" marks the selection in both lists, and each
 * small cycle's index in smallCycleData equals its page index in listFragment. changeBigCycle,
 * deleteSmallClick and the page callback keep the flags, currentSelectItem and the pager in step.
 */
package com.torromex.okrt.android.ui.main.okr

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityMemberObjListBinding
import com.torromex.okrt.android.databinding.AdapterCyclerBigChoseBinding
import com.torromex.okrt.android.databinding.AdapterCyclerChoseBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.PopupwindowAndView
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.main.CycleMemberOkrFragment
import com.torromex.okrt.android.ui.main.fragment.ViewPageFramentOkrAdapter
import com.torromex.okrt.android.ui.meeting.AdapterDatabind
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.load
import java.text.ParseException
import java.text.SimpleDateFormat

class MemberObjListActivity : BaseActivity() {
    private lateinit var binding: ActivityMemberObjListBinding
    /**
     * Scoped to this activity and created on first use.
     */
    private val okrVm: OkrVm by lazy {
        ViewModelProvider(this).get(OkrVm::class.java)
    }

    /**
     * Holds one fragment per smallCycleData entry, in the same order, so a page index is also a
     * small cycle index.
     */
    var listFragment = mutableListOf<BaseFragment>()
    /**
     * This is the same list instance given to bigCycleAdapter, so it is only cleared and refilled
     * in place.
     */
    var mainBigCycleData = mutableListOf<MainBigCyclerDataBean>()
    /**
     * Holds the selected big cycle's cycleInfoList and is shared with smallCycleAdapter, so it is
     * only mutated in place.
     */
    var smallCycleData = mutableListOf<CycleInfo>()
    lateinit var smallCycleAdapter: AdapterDatabind<CycleInfo, AdapterCyclerChoseBinding>
    lateinit var bigCycleAdapter: AdapterDatabind<MainBigCyclerDataBean, AdapterCyclerBigChoseBinding>
    lateinit var bigCyclePopupWindow: PopupwindowAndView
    lateinit var recyclerBig: RecyclerView
    lateinit var bigCycleRoot: ConstraintLayout
    /**
     * Stays null until a big cycle flagged "1" arrives or changeBigCycle runs; type 4 switches
     * small cycle labels to the bare name.
     */
    var currentBigCycle: MainBigCyclerDataBean? = null
    var currentSelectItem: Int = 0
    val adapterViewPager by lazy { ViewPageFramentOkrAdapter(this) }

    lateinit var id: String
    lateinit var name: String
    lateinit var userAvatar: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberObjListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras become empty strings, so the lateinit fields are set before load and
        // format read them.
        intent?.let {
            userAvatar = it.getStringExtra("userAvatar") ?: ""
            name = it.getStringExtra("name") ?: ""
            id = it.getStringExtra("id") ?: ""
        } ?: run {
            id = ""
            name = ""
            userAvatar = ""
        }
        binding.molaBack.setOnClickListener { finish() }
        binding.molaMemHead.load(userAvatar)
        binding.molaMemName.text = String.format(resources.getString(R.string.mem_obj), name)
        // initCycleRecycler must run before initObserver, because the observer notifies both
        // adapters.
        initCycleRecycler()
        initObserver()
        initViewPager()
        okrVm.apply {

            // The response arrives through the mainCycler observer registered above.
            getCycler()
        }

    }

    override fun onResume() {
        super.onResume()
        // The last small cycle flagged "1" wins; with no flag, currentSelectItem keeps its
        // previous value.
        smallCycleData.forEachIndexed { index, cycleInfo ->
            if (cycleInfo.defSelected == "1") {
                currentSelectItem = index
            }

        }
        // Before data loads listFragment is empty, so the pager is left alone.
        if (listFragment.size > currentSelectItem) {
            binding.viewPager.setCurrentItem(currentSelectItem)
        }
    }

    private fun initCycleRecycler() {
        // Must come first, because it assigns recyclerBig, which receives an adapter below.
        initBigPopupWindow()
        smallCycleAdapter = AdapterDatabind(
            smallCycleData,
            R.layout.adapter_cycler_chose,
            object : AdapterDatabind.DataInit<AdapterCyclerChoseBinding> {
                override fun dataInit(viewDataBinding: AdapterCyclerChoseBinding, postion: Int) {
                    // Rows bind nothing until big cycle data has loaded.
                    if (mainBigCycleData.isNotEmpty()) {
                        viewDataBinding.bean = smallCycleData[postion]
                        viewDataBinding.activity = this@MemberObjListActivity
                        // Type 1 cycles, or any cycle under a big cycle of type 4, show just the
                        // name; others are prefixed with the first four characters of startDate
                        // and 年, e.g. "2023-04-01 00:00:00" with "Q2" gives "2023年Q2".
                        if (smallCycleData[postion].type == 1 || (currentBigCycle?.type == 4 && currentBigCycle != null)) {

                            viewDataBinding.content = smallCycleData[postion].name


                        } else {
                            viewDataBinding.content =
                                smallCycleData[postion].startDate?.substring(0, 4) + "年" + smallCycleData[postion].name
                        }

                        viewDataBinding.position = postion
                    }
                }
            })
        bigCycleAdapter = AdapterDatabind(
            mainBigCycleData,
            R.layout.adapter_cycler_big_chose,
            object : AdapterDatabind.DataInit<AdapterCyclerBigChoseBinding> {
                override fun dataInit(
                    viewDataBinding: AdapterCyclerBigChoseBinding,
                    postion: Int
                ) {
                    viewDataBinding.bean = mainBigCycleData[postion]
                    viewDataBinding.activity = this@MemberObjListActivity
                    viewDataBinding.position = postion
                }
            })
        recyclerBig.adapter = bigCycleAdapter
        binding.recyclerCycler.adapter = smallCycleAdapter
        binding.tvBigCycle.setOnClickListener {
            // The popup opens only with two or more big cycles, matching the observer, which drops
            // the arrow icon for a single one.
            if (mainBigCycleData.size > 1) {
                bigCyclePopupWindow.popupwindow.showAsDropDown(
                    binding.tvBigCycle
                )
            }
        }
    }

    /**
     * Flags the chosen big cycle and picks its small cycle: the last one already flagged "1";
     * otherwise the last one running now with status 0; otherwise index 0. E.g. with none flagged
     * and now inside the second cycle's dates, index 1 is picked.
     */
    fun changeBigCycle(position: Int) {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        for (i in mainBigCycleData.indices) {
            if ("1" == mainBigCycleData[i].defSelected) {
                mainBigCycleData[i].defSelected = "0"
            }
        }
        currentBigCycle = mainBigCycleData[position]
        mainBigCycleData[position].defSelected = "1"
        var isSelectIndex = 0
        var isSelect = false
        var notSelectIndex = 0
        for (i in mainBigCycleData[position].cycleInfoList.indices) {
            if ("1" == mainBigCycleData[position].cycleInfoList[i].defSelected) {
                isSelectIndex = i
                isSelect = true
            }

            // Binds the third, seventh and eighth components of the CycleInfo by position.
            val (_, _, endDate, _, _, _, startDate, status) = mainBigCycleData[position].cycleInfoList[i]
            var beginTime = 0L
            var endTime = 0L
            var currenttime = 0L

            // A date that does not match the pattern throws ParseException; the error is printed
            // and that cycle cannot become the fallback.
            try {
                beginTime = sdf.parse(startDate).time
                endTime = sdf.parse(endDate).time
                currenttime = System.currentTimeMillis()
                // fallback to the cycle that is running now with status 0
                if (beginTime + 1 <= currenttime && currenttime < endTime && status == 0) {
                    notSelectIndex = i

                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        smallCycleData.clear()
        smallCycleData.addAll(mainBigCycleData[position].cycleInfoList)
        if (!isSelect) {
            // Stores the fallback on the bean so the list highlights it and onResume finds it;
            // getOrNull returns null for an empty list, so nothing is flagged.
            mainBigCycleData[position].cycleInfoList.getOrNull(notSelectIndex)?.defSelected = "1"
            initViewPagerFragment(notSelectIndex)
        } else {
            initViewPagerFragment(isSelectIndex)
        }

        binding.tvBigCycle.text = mainBigCycleData[position].name
        bigCyclePopupWindow.popupwindow.dismiss()
        bigCycleAdapter.notifyDataSetChanged()
        smallCycleAdapter.notifyDataSetChanged()
        // Scrolls to the same index the pager was rebuilt around.
        if (!isSelect) {
            binding.recyclerCycler.scrollToPosition(notSelectIndex)
        } else {
            binding.recyclerCycler.scrollToPosition(isSelectIndex)
        }
    }

    /**
     * Called for a tapped small cycle: clears every flag, flags the bean and moves the pager; the
     * resulting onPageSelected also updates currentSelectItem.
     */
    fun deleteSmallClick(bean: CycleInfo, position: Int) {
        for (i in smallCycleData.indices) {
            if ("1" == smallCycleData[i].defSelected) {
                smallCycleData[i].defSelected = "0"
            }
        }
        if ("1" == bean.defSelected) {
            return
        }
        bean.defSelected = "1"
        smallCycleAdapter.notifyDataSetChanged()
        currentSelectItem = position
        if (listFragment.size > position) {
            binding.viewPager.setCurrentItem(position)
        }
    }

    /**
     * Rebuilds one page per small cycle, passing its cycleId and the member id as arguments. pos
     * is applied only if it is in range; otherwise the pager goes to the previous
     * currentSelectItem. E.g. with 4 cycles, pos 2 selects page 2, and pos 5 keeps the old index.
     */
    private fun initViewPagerFragment(pos: Int) {
        listFragment.clear()
        adapterViewPager.setLists(listFragment)
        for (i in smallCycleData.indices) {
            val fragment = CycleMemberOkrFragment();
            val bundle = Bundle()
            bundle.putString("cycleId", smallCycleData[i].id.toString())
            bundle.putString("userId", id.toString())
            fragment.arguments = bundle
            listFragment.add(fragment)
        }
        adapterViewPager.setLists(listFragment)
        if (listFragment.size > pos) {
            currentSelectItem = pos

        }
        binding.viewPager.setCurrentItem(currentSelectItem)
    }

    private fun initBigPopupWindow() {
        bigCyclePopupWindow = UtileUseKt.showBigCycleWindow(this, R.layout.popupwindow_cycler_chose)
        recyclerBig = bigCyclePopupWindow.view.findViewById(R.id.recycler_big)
        bigCycleRoot = bigCyclePopupWindow.view.findViewById(R.id.big_cycle_root)
        // Taps outside the popup, or on its root view, dismiss it.
        bigCyclePopupWindow.popupwindow.isOutsideTouchable = true
        bigCycleRoot.setOnClickListener { bigCyclePopupWindow.popupwindow.dismiss() }
    }

    private fun initViewPager() {

        // Keeps up to three pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = adapterViewPager
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // A swipe clears the flags, flags the shown small cycle, then highlights it and
            // scrolls to it.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Ignores positions past the end of smallCycleData, for pages left over from a
                // rebuild.
                if (smallCycleData.size > position) {
                    for (i in smallCycleData.indices) {
                        if ("1" == smallCycleData[i].defSelected) {
                            smallCycleData[i].defSelected = "0"
                        }
                    }
                    val bean = smallCycleData[position]
                    if ("1" == bean.defSelected) {
                        return
                    }
                    bean.defSelected = "1"
                    smallCycleAdapter.notifyDataSetChanged()
                    binding.recyclerCycler.scrollToPosition(position)
                    currentSelectItem = position
                }
            }
        })
    }

    private fun initObserver() {
        // Runs on each cycle load. It empties the pager, shows or hides the content when the list
        // is empty, and sets the drop-down arrow only for more than one big cycle. It then refills
        // the lists from the big cycle flagged "1". With no flagged big cycle, smallCycleData
        // stays empty and no pages are built. Each flagged small cycle rebuilds the pages, so the
        // last one wins.
        okrVm.mainCycler.observe(this, {
            // Clears the old pages before the lists are refilled, so stale cycles are not shown.
            listFragment.clear()
            adapterViewPager.notifyDataSetChanged()
            if (it.isEmpty()) {
                binding.con1.visibility = View.GONE
                binding.viewPager.visibility = View.GONE
            } else {
                binding.con1.visibility = View.VISIBLE
                binding.viewPager.visibility = View.VISIBLE
            }
            if (it.size == 1) {
                binding.tvBigCycle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            } else {
                binding.tvBigCycle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this, R.drawable.iv_drop_down_orange),
                    null
                )
            }
            mainBigCycleData.clear()
            smallCycleData.clear()
            mainBigCycleData.addAll(it)
            for (i in mainBigCycleData.indices) {
                if ("1" == mainBigCycleData[i].defSelected) {
                    smallCycleData.addAll(mainBigCycleData[i].cycleInfoList)
                    binding.tvBigCycle.text = mainBigCycleData[i].name
                    currentBigCycle = mainBigCycleData[i]
                }
            }
            smallCycleData.forEachIndexed { index, bean ->
                if ("1" == bean.defSelected) {
                    binding.recyclerCycler.scrollToPosition(index)
                    initViewPagerFragment(index)
                }
            }
            smallCycleAdapter.notifyDataSetChanged()
            bigCycleAdapter.notifyDataSetChanged()
        })

        // Default handling of the shared request state is left to ApiState.
        okrVm.state.observe(this) { state -> ApiState.handleDefaultState(this, state) }

    }

}
