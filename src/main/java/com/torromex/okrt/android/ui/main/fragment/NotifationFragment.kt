package com.torromex.okrt.android.ui.main.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentNoticeMainBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.NoticeItem
import com.torromex.okrt.android.ui.adapter.NoticeListAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.login.GetOutCompanyActivity
import com.torromex.okrt.android.ui.login.OverLimitMemberActivity
import com.torromex.okrt.android.ui.login.RefuseJoinActivity
import com.torromex.okrt.android.ui.login.ReviewingJoinActivity
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.conclusion.ConclusionDetailsActivity
import com.torromex.okrt.android.ui.main.conclusion.CreateConclusionActivity
import com.torromex.okrt.android.ui.main.okr.details.ApproveDetailsActivity
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.main.okr.popup.NoticeMenuPopup
import com.torromex.okrt.android.ui.main.okr.target.align.AddAligTargetActivity
import com.torromex.okrt.android.ui.performance.PerformanceNavigation
import com.torromex.okrt.android.ui.schedule.ScheduleDetailsActivity
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.ui.vm.NoticeVM
import com.torromex.okrt.android.ui.vm.PerformanceVM
import com.torromex.okrt.android.util.NetUtil
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

class NotifationFragment : BaseFragment() {
    /**
     * Non-null only between getContentView and onDestroyView.
     */
    private var binding: FragmentNoticeMainBinding? = null
    lateinit var noticeVM: NoticeVM
    lateinit var performanceVM: PerformanceVM
    var typeRead = "" //"":全部,"0":未读,"1":已读
    val adapter: NoticeListAdapter by lazy {
        NoticeListAdapter()
    }
    private var pageNum = 1
    private var isRefresh = true
    private val noticeItems: MutableList<NoticeItem> = ArrayList()
    private var posi = -1 //标记点击已读目标位置

    override fun getContentView(): View? {
        binding = FragmentNoticeMainBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        noticeVM = NoticeVM()
        performanceVM = PerformanceVM()
        initSwipeLayout()
        initRecyclerview()
        binding?.noticeUnreadList?.adapter = adapter
        // The first load is requested before the observers are registered. A LiveData still hands
        // its latest value to an observer that attaches later, so the result is not lost.
        noticeVM.getNoticeList(typeRead,pageNum.toString())
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        // noticeVM is normally created in initView. This guard creates one if onResume runs first.
        if (!::noticeVM.isInitialized) {
            noticeVM = NoticeVM()
        }
        noticeVM.getUnreadNoiceNum()
        // Every resume reapplies the current filter and reloads the list from page 1.
        setNoticeRead()
    }

    private fun initSwipeLayout() {
        binding?.apply {
            mainNoticeScreen.setOnClickListener {
                NoticeMenuPopup(activity,mainNoticeScreen){ i ->
                    if (i == 0){//全部已读
                        noticeVM.setAllRead()
                    }else{//删除已读
                        noticeVM.deleteReaded()
                    }
                }
            }


            //刷新列表
            noticeSwipelayout.setOnRefreshListener {
                // Without a network the refresh indicator has to be ended here, because no
                // response will arrive to end it.
                if (NetUtil.hasNetWorkConnection(context)) {
                    pageNum = 1
                    isRefresh = true
                    noticeItems.clear()
                    noticeVM.getUnreadNoiceNum()
                    noticeVM.getNoticeList(typeRead,pageNum.toString())
                } else {
                    showToast("网络连接不可用")
                    noticeSwipelayout.finishRefresh()
                }
            }

            //加载更多
            noticeSwipelayout.setEnableLoadMore(true)
            noticeSwipelayout.setOnLoadMoreListener {
                if (NetUtil.hasNetWorkConnection(context)) {
                    // pageNum is advanced before the request, so the response is for the next page
                    // and is appended.
                    isRefresh = false
                    pageNum += 1
                    noticeVM.getNoticeList(typeRead,pageNum.toString())
                } else {
                    showToast("网络连接不可用")
                    noticeSwipelayout.finishLoadMore()
                }
            }

            //切换状态
            noticeAllTv.setOnClickListener {
                typeRead = ""
                setNoticeRead()
            }
            noticeUnreadTv.setOnClickListener {
                typeRead = "0"
                setNoticeRead()
            }
            noticeReadTv.setOnClickListener {
                typeRead = "1"
                setNoticeRead()
            }
        }

    }

    //添加LiveData的订阅
    private fun initObserver() {
        // After a batch action succeeds, the list reloads from page 1 under the current filter and
        // the unread count is fetched again.
        noticeVM.deleSucc.observe(this){
            pageNum = 1
            isRefresh = true
            noticeItems.clear()
            noticeVM.getUnreadNoiceNum()
            noticeVM.getNoticeList(typeRead,pageNum.toString())
        }

        noticeVM.infoModel.observe(this){ infoModel ->
            val intent = Intent()
            intent.setClass(requireContext(), AddAligTargetActivity::class.java)
            // Type 1 when objId differs from businessId, otherwise 0.
            intent.putExtra("type", if (infoModel.objId != infoModel.businessId) 1 else 0)
            intent.putExtra("invitation", infoModel.businessId)
            startActivity(intent)
        }

        noticeVM.noticeList.observe(this) {//获取通知列表
            val (pageList, total) = it
            binding?.apply {
                // A page-1 response clears the list again before appending, so it replaces the old
                // rows instead of adding to them. isRefresh also decides whether the refresh or
                // the load-more indicator is ended.
                if (isRefresh) {
                    noticeSwipelayout!!.finishRefresh()
                    noticeItems.clear()
                } else {
                    noticeSwipelayout!!.finishLoadMore()
                }
                pageList?.let {
                    noticeItems.addAll(it)
                    adapter.setList(noticeItems)
                }
                // The empty view shows when the server reports a total of "0" or when nothing has
                // accumulated locally.
                if ("0" == total || noticeItems.size <= 0) {
                    noticeEmpty.root.visibility = View.VISIBLE
                    noticeUnreadList.visibility = View.GONE
                } else {
                    noticeEmpty.root.visibility = View.GONE
                    noticeUnreadList.visibility = View.VISIBLE
                }
                // total arrives as a string, so it is compared with the item count rendered as a
                // string. With total "45" and three pages of 15 loaded, "45" == "45" and load-more
                // is switched off. A null total never matches, so load-more stays on.
                if (total == noticeItems.size.toString()) {
                    noticeSwipelayout!!.setEnableLoadMore(false)
                } else {
                    noticeSwipelayout!!.setEnableLoadMore(true)
                }
            }
        }


        // Codes 52012 and 52020 open the over-limit page. 52014, 52017 and 52016 open their own
        // pages. 54003 is not passed to the default handler, and every other status is.
        noticeVM.state.observe(this) {
            //按错误码跳转对应页面
            val isPunish = it.status == 52012 ||
                    it.status == 52020
            if (isPunish) {
                val intent = Intent(activity, OverLimitMemberActivity::class.java)
                val currentName = MyApplication.getInstance()?.userPojo?.userInfo?.companyName
                intent.putExtra("info", currentName)
                val currentCompanyId = MyApplication.getInstance()?.userPojo?.userInfo?.companyId
                intent.putExtra("companyId", currentCompanyId)
                intent.putExtra("canModify", false)
                intent.putExtra("errorCode", it.status ?: 52012)
                startActivity(intent)
            } else {
                when (it.status) {
                    52014 -> startActivity(Intent(activity, GetOutCompanyActivity::class.java))
                    52017 -> {
                        val registerIntent = Intent(activity, RefuseJoinActivity::class.java)
                        val currentName = MyApplication.getInstance()?.userPojo?.userInfo?.companyName
                        registerIntent.putExtra("info", currentName)
                        val currentCompanyId = MyApplication.getInstance()?.userPojo?.userInfo?.companyId
                        registerIntent.putExtra("info", currentCompanyId)
                        startActivity(registerIntent)
                    }
                    52016 -> {
                        val registerIntent = Intent(activity, ReviewingJoinActivity::class.java)
                        val currentName = MyApplication.getInstance()?.userPojo?.userInfo?.companyName
                        registerIntent.putExtra("info", currentName)
                        startActivity(registerIntent)
                    }
                    else -> {
                        if (it.status != 54003) {
                            context?.let { it1 -> ApiState.handleDefaultState(it1, it) }
                        }
                    }
                }
            }

            // Any state change ends whichever indicator the last request started, so a failed load
            // does not leave it spinning.
            binding?.apply {
                if (isRefresh) {
                    noticeSwipelayout!!.finishRefresh()
                } else {
                    noticeSwipelayout!!.finishLoadMore()
                }
            }
        }

        noticeVM.isReaded.observe(this) {
            // posi is -1 unless an unread row was tapped. The size check skips the update when the
            // list has shrunk since the tap, for example after a refresh cleared it.
            if (noticeItems.size > posi && posi != -1) {
                // Under the unread filter a row that is now read no longer belongs, so it is
                // removed. Under the other filters it stays and only its status changes to "1".
                if (typeRead == "0") {//若当前显示未读，已读的条目移除
                    noticeItems.removeAt(posi)
                } else {//修改读取状态
                    noticeItems[posi].status = "1"
                }
                adapter.setList(noticeItems)
                noticeVM.getUnreadNoiceNum()
                // Resetting posi means a later isReaded value cannot touch a row that was never
                // tapped.
                posi = -1
            }
        }

        // This assumes the host is MainActivity, whose badge shows the unread count.
        noticeVM.count.observe(this){//未读通知数量
            (activity as MainActivity).setNoticeBadge(it)
        }
        noticeVM.deleSucc.observe(this){
            if (it) {
                noticeVM.getUnreadNoiceNum()
            }
        }

        performanceVM.performanceInfo.observe(this) {
            val taskId = it.performanceTodoId
            // A missing or empty performanceTodoId counts as a create, which passes 1 to the
            // navigation.
            val isCreate = taskId.isNullOrEmpty()
            val context: Context? = activity
            val intent = PerformanceNavigation.newIntent(
                activity,
                it.currentProcessStep,
                it.status,
                it.performanceId,
                if (isCreate) 1 else 0,
                it.performanceTodoId,
            )

            if (context != null) {
                try {
                    // NEW_TASK is needed only when starting from a non-Activity context. Here the
                    // context is the host activity, so the flag is normally not added.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    LogUtils.d(e)
                }
            }
        }

        performanceVM.state.observe(this) {
            ApiState.handleDefaultState(requireContext(), it)
        }
    }

    private fun initRecyclerview() {
        val mSwipeMenuCreator =
            SwipeMenuCreator { leftMenu: SwipeMenu, rightMenu: SwipeMenu, position: Int ->
                var deleMenu: SwipeMenuItem =
                    SwipeMenuItem(context)
                        .setText("删除")
                        .setTextSize(20)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(200)
                        .setBackground(R.color.gules)
                // Each row gets a single right-side delete item, which is menu position 0 in the
                // click listener.
                rightMenu.addMenuItem(deleMenu)
            }

        //RecyclerView 滑动删除的响应
        binding?.noticeUnreadList?.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            val menuPosition = menuBridge.position // 右侧菜单的位置
            if (menuPosition == 0) {
                // adapterPosition is used as an index into noticeItems, so noticeItems must stay
                // in the same order as the list handed to the adapter. The row is removed locally
                // right away, without waiting for the delete result.
                val noticeId = noticeItems[adapterPosition].id
                noticeVM.deleNotice(noticeId ?: "")
                noticeItems.removeAt(adapterPosition)
                adapter.setList(noticeItems)
            }
        }

        // 将Creator设置给SwipeRecyclerView。
        binding?.noticeUnreadList?.setSwipeMenuCreator(mSwipeMenuCreator)

        //设置item点击事件
        adapter.setOnItemChildClickListener { _, view, position ->
            if (position >= noticeItems.size) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                //通知条目点击
                R.id.notice_item -> {
                    //标记已读状态
                    posi = if (noticeItems[position].status == "0") {
                        if (noticeItems.size >= position + 1) {
                            val noticeId = noticeItems[position].id
                            noticeVM.setNoticeReaded(noticeId ?: "")
                        }
                        position
                    } else {
                        -1
                    }

                    val target = noticeItems[position].target
                    try {
                        // targetType values without a branch do nothing. Any exception from the
                        // branches, such as a host that is not MainActivity, is caught and
                        // printed.
                        when (target?.targetType) {
                            //0.目标详情   1.校准详情   19.岗位目标详情  20.思考详情  21.岗位成就详情  22.目标详情
                            0 -> {
                                val intent = Intent()
                                intent.setClass(requireContext(), OKRDetailsActivity::class.java)
                                intent.putExtra("targetId", target.busicId)
                                startActivity(intent)
                            }
                            22 -> {
                                val intent = Intent()
                                intent.setClass(requireContext(), OKRDetailsActivity::class.java)
                                intent.putExtra("krId", target.busicId)
                                startActivity(intent)
                            }
                            1 -> {
                                noticeVM.checkInviteAlignInfo(target.busicId ?: "", 0)
                            }
                            23 -> {
                                noticeVM.checkInviteAlignInfo(target.busicId ?: "", 1)
                            }
                            3, 20 -> {
                                val intent = Intent()
                                intent.setClass(
                                    requireContext(),
                                    ConclusionDetailsActivity::class.java
                                )
                                intent.putExtra("id", target.busicId)
                                startActivity(intent)
                            }
                            19, 21 -> {
                                val intent = Intent()
                                intent.setClass(
                                    requireContext(),
                                    CreateConclusionActivity::class.java
                                )
                                // mouldId falls back to "1" when busicId is null.
                                intent.putExtra("mouldId", target.busicId ?: "1")
                                startActivity(intent)
                            }

                            4 -> {
                                //任务详情
                                val intent = Intent()
                                intent.setClass(requireContext(), TaskDetailsActivity::class.java)
                                intent.putExtra("TaskId", target.busicId)
                                startActivity(intent)
                            }

                            5 -> {
                                //子任务详情
                                val intent = Intent()
                                intent.setClass(
                                    requireContext(),
                                    ActivityChildTaskDetails::class.java
                                )
                                intent.putExtra("TaskId", target.busicId)
                                startActivity(intent)
                            }
                            6 -> {//项目详情
                                val intent = Intent()
                                intent.setClass(requireContext(), ProjectDetailActivityV2::class.java)
                                intent.putExtra("projectId", target.busicId)
                                startActivity(intent)
                            }
                            27 -> {//审批详情
                                val intent = Intent()
                                intent.setClass(requireContext(), ApproveDetailsActivity::class.java)
                                intent.putExtra("targetId", target.busicId)
                                intent.putExtra(
                                    "targetInfo", noticeItems[position].title
                                )
                                startActivity(intent)
                            }
                            28 -> {//任务详情
                                val intent = Intent(requireContext(), TaskDetailsActivity::class.java)
                                intent.putExtra("TaskId", target.busicId)
                                startActivity(intent)
                            }
                            12 -> {//日程详情
                                val intent = Intent()
                                intent.setClass(
                                    requireContext(),
                                    ScheduleDetailsActivity::class.java
                                )
                                intent.putExtra("id", target.busicId)
                                startActivity(intent)
                            }
                            13 -> {//跳转咪厅
                                (activity as MainActivity).turnToTargetPage("咪厅")
                            }
                            26 -> {//跳转训练营
                                (activity as MainActivity).turnToTargetPage("训练营")
                            }
                            29, 30 -> {//绩效跳转
                                // Type 29 passes 1 and type 30 passes 0. busicId is sent both as
                                // the performance id and as the last argument.
                                val isAppraise = target.targetType != 30

                                performanceVM.performanceInfo(
                                    target.busicId,
                                    if (isAppraise) 1 else 0,
                                    target.busicId
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                else -> {}
            }
        }
    }

    /**
     * This syncs the three filter tabs with typeRead and restarts paging. "" selects all, "0"
     * selects unread, and anything else selects read.
     */
    private fun setNoticeRead() {
        binding?.apply {
            if ("" == typeRead) {
                noticeAllTv.isSelected = true
                noticeUnreadTv.isSelected = false
                noticeReadTv.isSelected = false
            } else if ("0" == typeRead) {
                noticeAllTv.isSelected = false
                noticeUnreadTv.isSelected = true
                noticeReadTv.isSelected = false
            } else {
                noticeAllTv.isSelected = false
                noticeUnreadTv.isSelected = false
                noticeReadTv.isSelected = true
            }
        }
        // Both flags must be reset before the request so the response replaces the list instead of
        // appending to it.
        isRefresh = true
        pageNum = 1
        noticeItems.clear()
        noticeVM.getNoticeList(typeRead,pageNum.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view. Every access goes through binding?, so callbacks
        // that arrive later do nothing.
        binding = null
    }
}
