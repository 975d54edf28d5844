/*
 * Runs the OKR home screen: a horizontal strip of small cycles for the chosen big cycle, a
 * ViewPager2 with one FragmentOKrList page per small cycle, and controls that change whose OKRs
 * the pages list. Cycle data arrives through okrVm.mainCycler, which fills mainBigCycleData and
 * smallCycleData from their defSelected flags and then rebuilds the pages with
 * initViewPagerFragment. Page swipes, strip taps, big-cycle changes and the "okr_turn" broadcast
 * all move the selection by rewriting those flags and sending the cycle id to okrVm.updateCycle.
 * The chosen big and small cycle are also kept in MyApplication's one and two, which
 * refreshNotReadCount, the align dialog and updateDefSelectedFragment read back.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.AdapterCyclerChoseBinding
import com.torromex.okrt.android.databinding.FragmentOkrMainBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.CompanyDefaultList
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.SatisfactionDicModel
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.adapter.AdminsAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.CustomSatisfactionDialog
import com.torromex.okrt.android.ui.dialog.InviteAlignDialog
import com.torromex.okrt.android.ui.main.FragmentOKrList
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.WebActivity2
import com.torromex.okrt.android.ui.main.okr.CycleMembersActivity
import com.torromex.okrt.android.ui.main.okr.OKRTaskClusterActivity
import com.torromex.okrt.android.ui.main.okr.target.add.AddTargetActivity
import com.torromex.okrt.android.ui.meeting.AdapterDatabind
import com.torromex.okrt.android.ui.popup.OkrMenuFilterPopWindow
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.ParseException
import java.text.SimpleDateFormat

class OKRFragment : BaseFragment() {
    /**
     * Set in getContentView and cleared in onDestroyView; every use goes through a null-safe call,
     * so a callback that arrives after the view is gone does nothing.
     */
    private var binding: FragmentOkrMainBinding? = null
    private var popWindow: OkrMenuFilterPopWindow? = null
    /**
     * Filled from MainActivity's currentCompany LiveData by the observer in initObserver.
     */
    private var currentCompany: CompanyDefaultList? = null
    private var userInfo: UserInfo? = null

    /**
     * Id of the person whose OKRs the pages show. It starts as the signed-in user's id, the filter
     * popup replaces it, and roll-back restores it. It reaches the pages only when
     * initViewPagerFragment rebuilds them.
     */
    @JvmField
    var businessId: String? =null

    /**
     * Last total received from okrVm.inviteNum, shown on the align badge.
     */
    var notReadCount: Int = 0

    /**
     * The big cycle flagged "1". Its type 4 changes how the strip labels small cycles.
     */
    var currentBigCycle: MainBigCyclerDataBean? = null

    @JvmField
    var myId: String? = null

    var big_cycle_root: ConstraintLayout? = null

    /**
     * Kept in the same order as adminsAdapter's list, so the item click can look up a username by
     * position.
     */
    var employeeItemList: MutableList<EmployeeItem> = mutableListOf()

    var adminsAdapter: AdminsAdapter = AdminsAdapter()

    /**
     * One page per smallCycleData entry, in the same order. It is always rebuilt as a whole, never
     * patched.
     */
    var listFragment: MutableList<BaseFragment> = mutableListOf()
    var adapterViewPager: ViewPageFramentOkrAdapter? = null

    var smallCycleAdapter: AdapterDatabind<*, *>? = null

    /**
     * Index of the selected page, -1 until a selection is made.
     */
    var currentSelectItem: Int = -1

    var okrVm: OkrVm = OkrVm()

    /**
     * Every big cycle from the last mainCycler emission. changeBigCycler indexes into it by popup
     * position.
     */
    var mainBigCycleData: MutableList<MainBigCyclerDataBean> = mutableListOf()

    /**
     * Small cycles of the current big cycle. The strip adapter holds this same list, so it is
     * changed in place and then notified.
     */
    var smallCycleData: MutableList<CycleInfo> = mutableListOf()

    /**
     * 1 pairs with the user's own id when roll-back runs; other values come from the filter popup.
     */
    @JvmField
    var businessType: Int = 1

    var mainActivity: MainActivity? = null

    override fun getContentView(): View? {
        binding = FragmentOkrMainBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // The host must be a MainActivity, or this cast throws.
        mainActivity = activity as MainActivity
        initReceiver()
        // A NullPointerException while reading the user is swallowed, which leaves businessId null
        // until the filter popup sets it.
        try {
            userInfo = MyApplication.getInstance().userPojo.userInfo
            businessId = userInfo?.id
        } catch (e: NullPointerException) {}
        // The result is stored application-wide by the approveInfoModel observer below.
        okrVm.getApprovalInfo()
        initClick()
        initCyclerRecycler()
        initViewPager()
        initObserver()
    }

    private fun initObserver() {
        binding?.let { binding ->
            okrVm.mainCycler.observe(viewLifecycleOwner) {
                MyApplication.getInstance().cycleList = it
                // Old pages are dropped first. If no small cycle is flagged "1",
                // initViewPagerFragment never runs and the pager stays empty.
                listFragment.clear()
                if (it.size == 0) {
                    binding.llNoCycle.visibility = View.VISIBLE
                } else {
                    binding.llNoCycle.visibility = View.GONE
                }
                // The dropdown arrow is shown only when there are two or more big cycles to choose
                // from.
                if (it.size == 1) {
                    binding.tvBigCycle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    binding.tvBigCycle.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_task_type_selector),
                        null
                    )
                }
                mainBigCycleData.clear()
                smallCycleData.clear()
                mainBigCycleData.addAll(it)
                // Every big cycle flagged "1" adds its small cycles. With none flagged,
                // smallCycleData stays empty and currentBigCycle keeps its earlier value.
                for (i in mainBigCycleData.indices) {
                    if ("1" == mainBigCycleData[i].defSelected) {
                        smallCycleData.addAll(mainBigCycleData[i].cycleInfoList)
                        currentBigCycle = mainBigCycleData[i]
                    }
                }
                // The first flagged small cycle wins because of the break.
                for (i in smallCycleData.indices) {
                    if ("1" == smallCycleData[i].defSelected) {
                        binding.recyclerCycler.scrollToPosition(i)
                        initViewPagerFragment(i)
                        break
                    }
                }
                // 设置显示没有周期模型时的显示，这个控件全部放在下边
                MyApplication.getInstance().one = null
                MyApplication.getInstance().two = null
                if (it.size == 0) {
                    binding.llNoCycle.visibility = View.VISIBLE
                    binding.mainOkrTopLl.visibility = View.GONE
                    binding.recyclerCycler.visibility = View.GONE
                    binding.viewPager2.visibility = View.GONE
                    // With no cycles, loads the admins shown in rvAdmins; tapping one passes their
                    // username to MyApplication.callSevice.
                    okrVm.getAdmins("")
                } else {
                    oneCycleDataDelete(it)
                    binding.recyclerCycler.visibility = View.VISIBLE
                    binding.viewPager2.visibility = View.VISIBLE
                    binding.llNoCycle.visibility = View.GONE
                    binding.mainOkrTopLl.visibility = View.VISIBLE
                }
                // Both adapters are notified because their lists were changed in place.
                adapterViewPager?.notifyDataSetChanged()
                smallCycleAdapter?.notifyDataSetChanged()
            }

            okrVm.adminsList.observe(viewLifecycleOwner) {
                employeeItemList.clear()
                binding.rvAdmins.adapter = adminsAdapter
                adminsAdapter.setList(it)
                employeeItemList.addAll(it)
            }
        }

        // Destructuring takes the first component of the emitted value as the unread total.
        okrVm.inviteNum.observe(viewLifecycleOwner) { (total) ->
            notReadCount = total
            setBadgeView(notReadCount)
        }

        okrVm.state.observe(viewLifecycleOwner) {
            val statusCode = it.status
            // Status 54003 is ignored; every other state goes to ApiState's default handling.
            when (statusCode) {
                54003 -> {}
                else -> {
                    ApiState.handleDefaultState(requireContext(), it, null, null)
                }
            }
        }

        okrVm.approveInfoModel.observe(viewLifecycleOwner) {
            MyApplication.approveInfoModel = it
        }

        (activity as MainActivity).currentCompany.observe(viewLifecycleOwner) {
            this.currentCompany = it
        }
    }

    private fun initViewPager() {
        adapterViewPager = ViewPageFramentOkrAdapter(this)
        binding?.let { binding ->
            binding.viewPager2.offscreenPageLimit = 15
            binding.viewPager2.adapter = adapterViewPager
            binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Positions outside smallCycleData are ignored. Example: a swipe from page 0
                    // to page 2 clears flag 0, sets flag 2, scrolls the strip to 2, sets
                    // currentSelectItem to 2 and sends cycle 2's id.
                    if (smallCycleData.size > position) {
                        for (i in smallCycleData.indices) {
                            if ("1" == smallCycleData[i].defSelected) {
                                smallCycleData[i].defSelected = "0"
                            }
                        }
                        val cycle = smallCycleData[position]
                        if ("1" == cycle.defSelected) return
                        cycle.defSelected = "1"
                        binding.recyclerCycler.scrollToPosition(position)
                        currentSelectItem = position
                        smallCycleAdapter?.notifyDataSetChanged()
                        // Persists the choice through okrVm and stores the cycle in two, which
                        // refreshNotReadCount and the align dialog read.
                        updateCycle("${cycle.id}")
                        MyApplication.getInstance().two = cycle
                    }
                }
            })
        }
    }

    private fun initCyclerRecycler() {
        binding?.userOkrNameTv?.text = "我的OKR"
        // Binds smallCycleData to the strip. The label is the name with "OKR" removed when the
        // cycle's type is 1 or the big cycle's type is 4 (for example, "Q1 OKR" becomes "Q1 ").
        // Otherwise it is the first four characters of startDate, a '/', then the name.
        smallCycleAdapter = AdapterDatabind(smallCycleData, R.layout.adapter_cycler_chose, object : AdapterDatabind.DataInit<AdapterCyclerChoseBinding> {
            override fun dataInit(viewDataBinding: AdapterCyclerChoseBinding, postion: Int) {
                if (smallCycleData.size > 0) {
                    viewDataBinding.bean = smallCycleData[postion]
                    if (smallCycleData[postion].type == 1 || (currentBigCycle != null && currentBigCycle!!.type == 4)) {
                        viewDataBinding.content = smallCycleData[postion].name?.replace("OKR", "")
                    } else {
                        viewDataBinding.content = smallCycleData[postion].startDate?.substring(0, 4) + '/' + smallCycleData[postion].name
                    }
                    // Each item layout receives this fragment and its own position.
                    viewDataBinding.fragment = this@OKRFragment
                    viewDataBinding.position = postion
                }
            }
        })

        // The answer arrives through the mainCycler observer set up in initObserver.
        okrVm.getCycler()
        binding?.recyclerCycler?.adapter = smallCycleAdapter
    }


    /**
     * Sets the big-cycle title and MyApplication's one and two from the flags. Unlike the
     * observer's own loop, this one has no break, so the last flagged small cycle becomes two.
     */
    private fun oneCycleDataDelete(bigCyclerDataBeans: List<MainBigCyclerDataBean>) {
        for (i in bigCyclerDataBeans.indices) {
            val mainBigCyclerDataBean = bigCyclerDataBeans[i]
            if ("1" == mainBigCyclerDataBean.defSelected) {
                binding?.tvBigCycle?.text = mainBigCyclerDataBean.name
                for (k in mainBigCyclerDataBean.cycleInfoList.indices) {
                    val cycle = mainBigCyclerDataBean.cycleInfoList[k]
                    if ("1" == cycle.defSelected) {
                        MyApplication.getInstance().two = cycle
                    }
                }
                MyApplication.getInstance().one = mainBigCyclerDataBean
            }
        }
        // Must run after two is set above, because refreshNotReadCount returns early while two is
        // null.
        refreshNotReadCount()
    }

    /**
     * Listens for three actions and is paired with unregisterReceiver in onDestroy. It also wires
     * the admin list so a tap passes that admin's username to callSevice.
     */
    fun initReceiver() {
        val filter = IntentFilter()
        filter.addAction("home_okr")
        filter.addAction(ALIGN_REFRESH)
        filter.addAction("okr_turn")
        requireContext().registerReceiver(receiver, filter)
        adminsAdapter.setOnItemClickListener { _, _, position ->
            MyApplication.callSevice(context, employeeItemList[position].username)
        }
    }

    /**
     * Reloads userInfo, myId and the avatar each time fragmentVisit runs. Any exception is printed
     * and the previous values stay.
     */
    fun InitUserData() {
        try {
            this.userInfo = MyApplication.getInstance().userPojo.userInfo
            myId = userInfo?.id
            binding?.let {
                it.mainOkrHeadIm.load(this.userInfo?.avatar)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches on the action: "home_okr" reloads the visible page, ALIGN_REFRESH reloads the
     * badge and every page, and "okr_turn" jumps to the cycle named in the extras.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.equals(action, "home_okr")) {
                // Refreshes only the page now shown (getOrNull: listFragment may be empty or
                // shorter); a page the pager hasn't attached yet loads on its own.
                val page = binding?.let { listFragment.getOrNull(it.viewPager2.currentItem) }
                // The cast holds because initViewPagerFragment only adds FragmentOKrList pages.
                if (page != null && page.isAdded) (page as FragmentOKrList).refreshData()
            } else if (TextUtils.equals(action, ALIGN_REFRESH)) {
                refreshNotReadCount() // 刷新未读数量
                // Rebuilds all pages at the current index so each list loads again.
                initViewPagerFragment(currentSelectItem)
            } else if (TextUtils.equals(action, "okr_turn")) {
                val cycleId = intent.getStringExtra("cycleId")
                val cycleInfoId = intent.getStringExtra("cycleInfoId")
                turnToItem(cycleId, cycleInfoId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun refreshNotReadCount() {
        // Without a selected small cycle there is no id to count invitations for.
        if (MyApplication.getInstance().two == null) return
        okrVm.getInviteCount("${MyApplication.getInstance().two.id}")
    }

    fun setBadgeView(num: Int) {
        binding?.mainOkrAlignCount?.setBadgeNum(num)
    }

    private fun showStaisfaction() {
        // The preference key joins "satisfactionModel&" with myId, so each user has their own
        // stored list.
        val sp = SPHandle.newInstance(requireContext()).getString("satisfactionModel&$myId")
        if (!TextUtils.isEmpty(sp)) {
            try {
                val listType = object : TypeToken<ArrayList<SatisfactionDicModel?>?>() {}.type
                val models = Gson().fromJson<ArrayList<SatisfactionDicModel>>(sp, listType)
                // The dialog shows if any model has satisfactionType 1 and satisfactionStatus
                // other than 1. Example: a list holding one model with type 1 and status 0 shows
                // it; if that model's status is 1, nothing shows. Bad JSON is caught and printed.
                if (models.size > 0) {
                    var careMode: SatisfactionDicModel? = null
                    for (model in models) {
                        if (model.satisfactionType == 1 && model.satisfactionStatus != 1) {
                            careMode = model
                        }
                    }
                    if (careMode != null) {
                        val dialogFragment = CustomSatisfactionDialog.newInstance(1)
                        dialogFragment.show(childFragmentManager)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun initClick() {
        binding?.let { binding ->
            binding.mainOkrHeadIm.setOnClickListener {
                mainActivity?.showMenuActivity()
            }
            binding.mainOkrAlignCount.setOnClickListener {
                // Taps are ignored until a small cycle is selected.
                val two = MyApplication.getInstance().two ?: return@setOnClickListener
                val dlg = InviteAlignDialog.newInstance("" + two.id)
                dlg.show(childFragmentManager)
            }

            binding.mainOkrAdd.setOnClickListener {
                startActivity(Intent(requireContext(), AddTargetActivity::class.java))
            }

            binding.mainOkrCycle.setOnClickListener {
                startActivity(Intent(requireContext(), CycleMembersActivity::class.java))
            }

            binding.mainOkrTask.setOnClickListener {
                startActivity(Intent(requireContext(), OKRTaskClusterActivity::class.java))
            }

            // Roll-back returns to the signed-in user's own OKRs with type 1 and rebuilds the
            // pages so each receives the new arguments.
            binding.tvRollBack.setOnClickListener {
                businessId = userInfo?.id
                businessType = 1
                binding.userOkrNameTv.text = "我的OKR"
                binding.tvRollBack.visibility = View.GONE
                initViewPagerFragment(currentSelectItem)
            }

            binding.userOkrNameLl.setOnClickListener {
                // A new popup is built on every tap and seeded with the current filter. Its
                // cycleCallBack reaches changeBigCycler with the chosen big-cycle position.
                popWindow = OkrMenuFilterPopWindow(requireContext())
                popWindow?.setDataSort(businessType, "$businessId")
                popWindow?.cycleCallBack = { position -> changeBigCycler(position) }
                // Saves the chosen filter and shows roll-back only when the chosen id is not myId.
                // It then rebuilds the pages so they list that person's or group's OKRs.
                popWindow?.callback = { type, id, title ->
                    businessType = type
                    businessId = id
                    binding.userOkrNameTv.text = title
                    binding.tvRollBack.show(id != myId)
                    initViewPagerFragment(currentSelectItem)
                }
                if (popWindow?.isShowing == true) {
                    hideSpinWindow()
                } else {
                    showSpinWindow()
                }
            }

            // Opens WebActivity2 with the "URL" and "TITLE" extras it reads.
            binding.ivApplyFree.setOnClickListener {
                // 启动WebActivity2并加载客服网页
                val intent = Intent(requireContext(), WebActivity2::class.java)
                intent.putExtra("URL", Uri.parse("https://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN").toString())
                intent.putExtra("TITLE", "咨询客服")
                startActivity(intent)
            }
        }
    }

    private fun showSpinWindow() {
        popWindow?.let {
            if (!it.isShowing) {
                // Fills the screen over a transparent background, anchored at the right of
                // mainOkrTopLl, and resizes for the soft keyboard.
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
                it.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                it.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), android.R.color.transparent))
                binding?.let { binding -> it.showAtLocation(binding.mainOkrTopLl, Gravity.RIGHT, 0, 0) }
            }
        }
    }

    private fun hideSpinWindow() {
        popWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun updateCycle(cycleId: String) {
        okrVm.updateCycle(cycleId)
    }

    /**
     * Each time the fragment becomes visible, the pager is moved back to the cycle held in
     * MyApplication's two.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            updateDefSelectedFragment()
        }
    }

    /**
     * 设置，标志使用哪一个目标列表
     */
    private fun updateDefSelectedFragment() {
        // Finds the page whose cycle id matches two's id; the last match wins. With no match, or a
        // null two, currentSelectItem keeps its value.
        val two = MyApplication.getInstance().two
        val twoId = two?.id
        for (i in smallCycleData.indices) {
            if (smallCycleData[i].id== twoId) {
                currentSelectItem = i
            }
        }
        binding?.let {
            // The pager moves only if that page exists.
            if (listFragment.size > currentSelectItem) it.viewPager2.currentItem = currentSelectItem
        }
    }

    override fun fragmentVisit() {
        InitUserData()
        updateDefSelectedFragment()
    }

    override fun onDestroy() {
        mainActivity = null
        // Pairs with registerReceiver in initReceiver.
        requireContext().unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Handles a tap on a strip item. It clears every flag, marks the tapped cycle, sends its id,
     * stores it as two, posts the big and small cycle to MainActivity's LiveData, and moves the
     * pager. When the position differs from the current page, the pager then runs onPageSelected,
     * which repeats the flag reset and updateCycle for the same cycle.
     */
    fun deleteSmallClick(bean: CycleInfo, position: Int) {
        for (i in smallCycleData.indices) {
            if ("1" == smallCycleData[i].defSelected) {
                smallCycleData[i].defSelected = "0"
            }
        }
        if ("1" == bean.defSelected) return
        bean.defSelected = "1"
        updateCycle("${bean.id}")
        MyApplication.getInstance().two = bean
        (activity as MainActivity).bigCycle.postValue(currentBigCycle)
        (activity as MainActivity).currentCycle.postValue(bean)
        smallCycleAdapter?.notifyDataSetChanged()
        currentSelectItem = position
        binding?.let {
            if (listFragment.size > position) it.viewPager2.currentItem = position
        }
    }

    /**
     * 切换周期
     * @param position
     */
    fun changeBigCycler(position: Int) {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        for (i in mainBigCycleData.indices) {
            if ("1" == mainBigCycleData[i].defSelected) {
                mainBigCycleData[i].defSelected = "0"
            }
        }
        mainBigCycleData[position].defSelected = "1"
        currentBigCycle = mainBigCycleData[position]
        MyApplication.getInstance().one = mainBigCycleData[position]
        var isSelectedSmall = false
        var selectedFlagPosition = 0
        var nowTimeFlag = 0
        for (k in mainBigCycleData[position].cycleInfoList.indices) {
            if ("1" == mainBigCycleData[position].cycleInfoList[k].defSelected) {
                selectedFlagPosition = k
                isSelectedSmall = true
            }
            // Destructures CycleInfo by component order, taking its third, seventh and eighth
            // components.
            val (_, _, endTime1, _, _, _, startTime1, status) = mainBigCycleData[position].cycleInfoList[k]
            try {
                val startTime = sdf.parse(startTime1).time
                val endTime = sdf.parse(endTime1).time
                val now = System.currentTimeMillis()
                // Both bounds are strict. A cycle whose dates fail to parse is skipped and cannot
                // become nowTimeFlag.
                if (now > startTime && now < endTime && status != null && status == 0) {
                    nowTimeFlag = k
                }
            } catch (e: ParseException) {
               e.printStackTrace()
            }
        }
        smallCycleData.clear()
        smallCycleData.addAll(mainBigCycleData[position].cycleInfoList)
        if (isSelectedSmall) {
            MyApplication.getInstance().two = mainBigCycleData[position].cycleInfoList[selectedFlagPosition]
            updateCycle("" + mainBigCycleData[position].cycleInfoList[selectedFlagPosition].id)
            initViewPagerFragment(selectedFlagPosition)
        } else {
            // With an empty cycleInfoList nothing is flagged and two keeps its previous value,
            // while the pages are rebuilt empty.
            mainBigCycleData[position].cycleInfoList.getOrNull(nowTimeFlag)?.let { cycle ->
                cycle.defSelected = "1"
                updateCycle("" + cycle.id)
                MyApplication.getInstance().two = cycle
            }
            initViewPagerFragment(nowTimeFlag)
        }
        // Runs after two is updated, so the badge counts invitations for the newly chosen cycle.
        refreshNotReadCount()
        binding?.let {
            it.tvBigCycle.text = mainBigCycleData[position].name
            smallCycleAdapter?.notifyDataSetChanged()
            if (isSelectedSmall) it.recyclerCycler.scrollToPosition(selectedFlagPosition) else it.recyclerCycler.scrollToPosition(nowTimeFlag)
        }
    }

    /**
     * 更新viewPager
     */
    fun initViewPagerFragment(DefaultPosition: Int) {
        listFragment.clear()
        for (i in smallCycleData.indices) {
            val fragmentOKrList = FragmentOKrList()
            val bundle = Bundle()
            bundle.putString("cycleId", "" + smallCycleData[i].id)
            bundle.putInt("canBeScored", smallCycleData[i].canBeScored ?: 0)  //周期是否可以进行目标评分
            bundle.putString("businessId", businessId)
            bundle.putInt("businessType", businessType)
            fragmentOKrList.arguments = bundle
            listFragment.add(fragmentOKrList)
        }
        adapterViewPager?.setLists(listFragment)
        if (listFragment.size > DefaultPosition) {
            currentSelectItem = DefaultPosition
            binding?.viewPager2?.currentItem = DefaultPosition
        }
    }

    /**
     * 跳转到指定周期
     * @param cycleId
     * @param cycleInfoId
     */
    fun turnToItem(cycleId: String?, cycleInfoId: String?) {
        // Replaces smallCycleData with the small cycles of the big cycle whose id matches and
        // updates the title. It leaves the flags, one and two alone; the pager change below runs
        // onPageSelected, which updates them when the page actually changes.
        for (i in mainBigCycleData.indices) {
            if (cycleId == (mainBigCycleData[i].id)) {
                binding?.tvBigCycle?.text = mainBigCycleData[i].name
                smallCycleData.clear()
                smallCycleData.addAll(mainBigCycleData[i].cycleInfoList)
            }
        }
        // Rebuilds the pages at the small cycle whose id matches. With no match, the pages keep
        // their old set while smallCycleData may already hold the new one.
        for (j in smallCycleData.indices) {
            if (smallCycleData[j].id == cycleInfoId) {
                binding?.recyclerCycler?.scrollToPosition(j)
                initViewPagerFragment(j)
            }
        }
    }

    companion object {
        /**
         * Action name shared by initReceiver and by whatever sends the align-refresh broadcast.
         */
        var ALIGN_REFRESH: String = "ALIGN_REFRESH"
    }
}
