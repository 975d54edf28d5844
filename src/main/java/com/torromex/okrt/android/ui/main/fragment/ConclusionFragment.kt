/*
 * Shows summaries page by page, filtered by the selected tab's scope and an optional read-state
 * toggle, and offers actions on each item. Every reload goes through getData, which sets pageNum
 * to 1 and asks ConclusionVM for the first page. Load-more raises pageNum and asks for the next
 * page. The conclusionListItem observer then clears or extends dataList and passes it to the
 * adapter. summarizeType, status and pageNum are shared state that each request reads. initView
 * creates the view model, registers the broadcast receiver and sets up observers; onDestroyView
 * unregisters the receiver and drops the binding.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentConclusionBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AddConclusionShareMemberModel
import com.torromex.okrt.android.pojo.ConclusionListModel
import com.torromex.okrt.android.pojo.ReceiverUserList
import com.torromex.okrt.android.ui.adapter.ConclusionAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.torromex.okrt.android.ui.dialog.AddConclusionReceiverDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.MyConclusionOperateDialog
import com.torromex.okrt.android.ui.login.GetOutCompanyActivity
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.conclusion.ConclusionDetailsActivity
import com.torromex.okrt.android.ui.main.conclusion.CreateConclusionActivity
import com.torromex.okrt.android.ui.main.conclusion.NeedSubmitSummaryActivity
import com.torromex.okrt.android.ui.main.conclusion.OthersConclusionListActivity
import com.torromex.okrt.android.ui.main.conclusion.SelectTemplateActivity
import com.torromex.okrt.android.ui.main.conclusion.TeamStatisticsActivity
import com.torromex.okrt.android.ui.vm.ConclusionVM
import com.google.gson.Gson
import com.wellerel.kdtablayout.KDTabAdapter
import com.wellerel.kdtablayout.KDTabLayout
import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator
import com.wellerel.kdtablayout.widget.indicator.KDRecIndicator
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class ConclusionFragment : BaseFragment() {

    //列表适配器
    val adapter by lazy { ConclusionAdapter() }


    /**
     * Set in getContentView and cleared in onDestroyView, so calls through it use safe calls and
     * do nothing once the view is gone.
     */
    private var binding: FragmentConclusionBinding? = null

    lateinit var conclusionUnreadList: SwipeRecyclerView
    lateinit var smartLayout: SmartRefreshLayout
    lateinit var readStatus: TextView
    lateinit var conclusion_img: ImageFilterView
    lateinit var conclusionVM: ConclusionVM
    lateinit var rv_tabs: KDTabLayout

    /**
     * The one list that collects every loaded page, and the list that item clicks read by adapter
     * position.
     */
    var dataList = mutableListOf<ConclusionListModel>()


    //已读=0，未读=1
    var status: Int? = null

    //-0 全部 1:查询自己 2：我创建的 3：获取团队的 4： 我接收的
    var summarizeType = 0

    /**
     * The order matters because createTab turns the index into summarizeType: index 0 gives 0, and
     * indices 1, 2 and 3 give 2, 3 and 4, so no tab ever picks type 1.
     */
    var titles = mutableListOf("全部", "我发出的", "我的团队", "分享给我")


    override fun getContentView(): View? {
        binding = FragmentConclusionBinding.inflate(layoutInflater)
        return binding?.root
    }

    val myId by lazy { MyApplication.getInstance().userPojo?.userInfo?.id }

    /**
     * Reset to 1 by getData and raised only by the load-more listener. The list observer reads it
     * to decide whether to replace or extend the list.
     */
    var pageNum = 1

    /**
     * Read once on first use. A missing user or flag counts as 0, which leaves the team statistics
     * entry hidden.
     */
    val isSuperAdmin by lazy { MyApplication.getInstance().userPojo?.userInfo?.isSuperAdmin ?: 0 }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        conclusionVM = ViewModelProvider(this)[ConclusionVM::class.java]
        smartLayout = rootView.findViewById(R.id.conclusion_smartLayout)
        conclusionUnreadList = rootView.findViewById(R.id.conclusionUnreadList)
        conclusion_img = rootView.findViewById(R.id.conclusion_img)
        readStatus = rootView.findViewById(R.id.conclusion_read_status)
        rv_tabs = rootView.findViewById(R.id.rv_tabs)
        if (isSuperAdmin != 0) {
            binding?.conclusionTeam?.visibility  = View.VISIBLE
        }
        conclusionUnreadList.setAdapter(adapter)
        adapter.setEmptyView(R.layout.data_null_layout_conclusion)
        initObserver()
        initClick()
        initTabs()
    }

    /**
     * tabs
     */
    private fun initTabs() {
        rv_tabs.setContentAdapter(object : KDTabAdapter() {
            override fun getTabCount(): Int {
                return titles.size
            }

            override fun createTab(position: Int): KDTab {
                val tab = KDColorMorphingTextTab(
                    context!!,
                    titles[position]
                )
                tab.setHorizontalPadding(12f)
                tab.setSelectedTextColor(Color.parseColor("#3a78f6"))
                tab.setSelectedTextSize(17f)
                tab.setNormalTextSize(15f)
                tab.setNormalTextColor(Color.parseColor("#6e7491"))

                // A scope change goes through getData, so the page resets and the observer
                // replaces the list. For example, tapping the third tab sets summarizeType to 3
                // and requests page 1.
                tab.setOnClickListener {
                    when (position) {
                        0 -> {
                            summarizeType = 0
                        }
                        1 -> {
                            summarizeType = 2
                        }
                        2 -> {
                            summarizeType = 3
                        }
                        3 -> {
                            summarizeType = 4
                        }
                    }
                    getData()
                    rv_tabs.setCurrentItem(position,true)
                }
                return tab
            }

            override fun createIndicator(): KDTabIndicator {
                //自定义指示器，达到想要的效果
                val indicator = KDRecIndicator(rv_tabs)
                indicator.setIndicatorHeight(3f)
                indicator.setColor(-12945162)
                indicator.setCornerRadius(1.5f)
                indicator.setMarginBottom(6f)
                indicator.setMode(1)
                indicator.setIndicatorWidth(22F)
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2f))
                return indicator
            }
        })
    }

    /**
     * Used by tab changes, refresh, the read toggle, the broadcast and the delete and share
     * results. It always starts again at page 1 with the current status and summarizeType.
     */
    private fun getData() {
        pageNum = 1
        conclusionVM.getConclusionList(status, summarizeType, pageNum)
    }

    private fun initObserver() {
        //列表数据回调
        conclusionVM.conclusionListItem.observe(viewLifecycleOwner) {
            // Only a first-page result clears the old rows, so a load-more result is added after
            // the rows already shown.
            if (pageNum == 1) {
                dataList.clear()
            }

            smartLayout.finishRefresh()
            smartLayout.finishLoadMore()
            it.rows?.let { rows -> dataList.addAll(rows) }
            adapter.setList(dataList)
            // Load-more stays on only while every page came back full at 10 rows. For example, on
            // page 2 a total of 17 rows fails 17 < 20 and turns it off, while 20 rows keep it on.
            // A null rows value adds nothing and counts as a short page.
            if (dataList.size < pageNum * 10) {
                smartLayout.setEnableLoadMore(false)
            } else {
                smartLayout.setEnableLoadMore(true)
            }
        }
        //删除
        conclusionVM.deleteSucc.observe(viewLifecycleOwner) {
            getData()
        }
        //添加分享者成功
        conclusionVM.addShareSucc.observe(viewLifecycleOwner) {
            getData()
        }
        //异常状态
        observeState()
        // Counts the entries whose commitState is 0. A null list gives 0 and hides the banner; any
        // positive count shows it with the number.
        conclusionVM.needSubmitList.observe(this) {
            // 计算待提交总结数量
            val waitingCount = it?.filter { it.commitState==0 }?.size ?: 0
            if(waitingCount>0){
                binding?.tvWaitStatistics?.setText("有${waitingCount}份总结待提交")
                binding?.tvWaitStatistics?.visibility = View.VISIBLE
            }else{
                binding?.tvWaitStatistics?.visibility = View.GONE
            }
        }
    }

    private fun observeState() {
        conclusionVM.state.observe(viewLifecycleOwner) {
            // Status 52014 opens GetOutCompanyActivity and 54003 is ignored; every other state
            // goes to ApiState's default handling.
            if (it.status == 52014) {
                //退出公司
                startActivity(Intent(context, GetOutCompanyActivity::class.java))
                // 重置状态
                conclusionVM.state = MutableLiveData()
                observeState()
            } else if (it.status != 54003) {
                ApiState.handleDefaultState(requireContext(), it)
            }
        }
    }

    override fun fragmentVisit() {
        super.fragmentVisit()
        // fragmentVisit can run before initView has created the view model, so it is created here
        // when needed; ViewModelProvider returns the same instance for this fragment either way.
        if (!this::conclusionVM.isInitialized) {
            conclusionVM = ViewModelProvider(this)[ConclusionVM::class.java]
        }
        // Each visit reloads the first page of the list, the count of summaries waiting to be
        // submitted, and the avatar.
        getData()
        getWaitData()
        initHead()
    }

    private fun initHead() {
        // Any exception while reading the user or loading the image is ignored, and the avatar
        // stays as it was.
        try {
            val userInfo = MyApplication.getInstance().userPojo.userInfo
            val iconUrl = userInfo?.avatar
            setGlideCropImage(context, iconUrl, conclusion_img)
        } catch (e: Exception) {
        }
    }

    private fun getWaitData() {
        conclusionVM.getNeedSubmitSummary()
    }

    private fun initClick() {
        //注册广播
        val filter = IntentFilter()
        filter.addAction("home_conclusion")
        // Registered once per initView and unregistered in onDestroyView, so each view has one
        // registration and one removal.
        context?.registerReceiver(receiver, filter)

        //列表点击
        adapter.setOnItemChildClickListener { _, view, position ->
            val model = dataList[position]
            if (view.id == R.id.iv_more) {
                //弹出操作框
                if (model.createUserid == myId) {
                    val dialog =
                        MyConclusionOperateDialog.newInstance(model.summarizeStatus)
                    dialog.callback = {
                        when (it) {
                            0 -> {
                                // The current receivers' ids as strings. They are given to the
                                // picker and used again below to drop users who already receive
                                // the summary.
                                val list =
                                    model.summarizeReceiverUserList?.map { it.receiverUserId.toString() }
                                        ?.toMutableList()
                                val instance = AddConclusionReceiverDialog.getInstance(
                                    0,
                                    "-1",
                                    list,
                                    "添加接收人"
                                )
                                instance.setCallback {
                                    val shareMemberModel = AddConclusionShareMemberModel()
                                    shareMemberModel.id = model.id

                                    val receiverUsers = ArrayList<ReceiverUserList>()

                                    // Only newly picked users are sent, each with type 2. For
                                    // example, with receivers "5" and "7" and a pick of 5 and 9,
                                    // only "9" is sent. If the summary has no receiver list, every
                                    // picked user is kept.
                                    val filter = it.filter { list?.contains(it.userInfo?.id.toString()) != true }
                                        .map { it.userInfo?.id.toString() }
                                    filter.forEach {
                                        receiverUsers.add(ReceiverUserList(it, 2))
                                    }
                                    shareMemberModel.summarizeReceiverUserList = receiverUsers
                                    conclusionVM.addConclusionShareMember(shareMemberModel)
                                }
                                instance.show(parentFragmentManager)
                            }
                            1 -> {
                                val dialog = OkrAlertDialog.instance3()
                                dialog.mainTitle = "请确认是否删除？"
                                dialog.positiveButtonText = "删除"
                                dialog.negativeButtonText = "取消"
                                dialog.positiveButtonListener = {
                                    conclusionVM.deleteConclusion(model.id)
                                    dialog.dismiss()
                                }
                                dialog.negativeButtonListener = { dialog.dismiss() }

                                dialog.show(parentFragmentManager)
                            }
                            2 -> {
                                conclusionVM.cancelConclusion(model.id)
                            }
                        }
                    }
                    dialog.show(parentFragmentManager)
                } else {
                    val strings = resources.getStringArray(R.array.other_conclusion_operate)
                    val dialog = CustomMutiMenusDialog.newInstance(strings, -1)
                    // Menu index 0 opens the creator's summary list, passing the creator as JSON
                    // under "createInfo". Any other index deletes at once, without the
                    // confirmation that the creator's own items get.
                    dialog.callback = {
                        if (it == 0) {
                            val intent = Intent(
                                context,
                                OthersConclusionListActivity::class.java
                            )
                            intent.putExtra("createInfo", Gson().toJson(model.createUser))
                            startActivity(intent)
                        } else {
                            conclusionVM.deleteConclusion(model.id)
                        }
                    }
                    dialog.show(parentFragmentManager)
                }
            } else {
                // Status 1 opens the details screen; any other status opens the editor so the
                // summary can be continued.
                if (model.summarizeStatus == 1) {
                    //总结详情
                    val intent = Intent(context, ConclusionDetailsActivity::class.java)
                    intent.putExtra("id", dataList[position].id)
                    intent.putExtra("mouldId", model.summarizeTemplateId)
                    startActivity(intent)
                    //修改已读未读
                    model.summarizeReceiverUserList?.filter { it.receiverUserId == myId }
                        ?.firstOrNull()?.receiverUserStatus = 1
                    adapter.notifyItemChanged(position)
                } else {
                    //继续填写总结
                    val intent = Intent(context, CreateConclusionActivity::class.java)
                    intent.putExtra("conclusionId", dataList[position].id)
                    intent.putExtra("mouldId", model.summarizeTemplateId)
                    startActivity(intent)
                }
            }
        }
        //总结模板
        binding?.conclusionZt?.setOnClickListener {
            startActivity(Intent(context, SelectTemplateActivity::class.java))
        }
        conclusion_img.setOnClickListener {
            (activity as MainActivity).showMenuActivity()
        }
        //已读未读
        readStatus.setOnClickListener {
            // Switches between no filter (null) and status 0, and each switch reloads from page 1.
            if (status == null) {
                readStatus.isSelected = true
                status = 0
            } else {
                readStatus.isSelected = false
                status = null
            }
            getData()
        }
        //下拉刷新
        smartLayout.setOnRefreshListener {
            getData()
        }
        //上拉加载
        smartLayout.setOnLoadMoreListener {
            // Raises the page before the request and skips getData, so pageNum is not reset and
            // the observer adds the new rows to the list.
            pageNum++
            conclusionVM.getConclusionList(status, summarizeType, pageNum)
        }
        binding?.tvWaitStatistics?.setOnClickListener {
            startActivity(Intent(context, NeedSubmitSummaryActivity::class.java))
        }
        // 团队统计
        binding?.conclusionTeam?.setOnClickListener {
            startActivity(Intent(context, TeamStatisticsActivity::class.java))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in initClick. Setting binding to null releases the views until
        // the next getContentView.
        context?.unregisterReceiver(receiver)
        binding = null
    }

    /**
     * Acts only on the "home_conclusion" action, reloading the first page and the waiting count.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, "home_conclusion")) {
                pageNum = 1
                getData()
                getWaitData()
            }
        }
    }


}
