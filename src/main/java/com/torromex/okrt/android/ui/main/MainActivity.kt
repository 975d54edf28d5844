/*
 * Hosts the app's main screen: a pager of feature fragments, a bottom tab grid whose last cell
 * opens a slide-up "more" panel, a left drawer with user and company entries, and an expiry
 * banner. Startup requests go through MainVm, and createObserver reacts to each result. The user
 * result requests the menu list, and the menu result rebuilds three lists from defaultList:
 * allFragment (pager pages), mainBottomFragment (footer cells plus the trailing moreData cell) and
 * dialogMoreFragment (more panel). Page index arithmetic depends on allFragment holding the footer
 * entries first and the more-panel entries after them. MyHandlerRefreshData.callback routes page
 * switches, refreshes and push events from elsewhere into this activity.
 */
package com.torromex.okrt.android.ui.main

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityMainBinding
import com.torromex.okrt.android.ext.dialogAd
import com.torromex.okrt.android.ext.dp2px
import com.torromex.okrt.android.ext.openActivity
import com.torromex.okrt.android.ext.toApplyDelay
import com.torromex.okrt.android.ext.toApplyPrice
import com.torromex.okrt.android.ext.toContactUs
import com.torromex.okrt.android.ext.toGrowthJourney
import com.torromex.okrt.android.ext.toHelp
import com.torromex.okrt.android.ext.toOrderShow
import com.torromex.okrt.android.ext.toVersionUpdating
import com.torromex.okrt.android.ext.toWebObjectivesLandingActivity
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.BottomMenu
import com.torromex.okrt.android.pojo.CompanyDefaultList
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.pojo.InterUserInfo
import com.torromex.okrt.android.pojo.MaiDianSusperData
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.MainDianLoginData
import com.torromex.okrt.android.pojo.MainMoreData
import com.torromex.okrt.android.pojo.NotifyHomeTips
import com.torromex.okrt.android.pojo.QuitCompanyData
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.adapter.MainBottomTabsAdapter
import com.torromex.okrt.android.ui.adapter.MenuCompanyAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.torromex.okrt.android.ui.contact.InviteJoinActivity
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.ModifyBottomTabsDialog
import com.torromex.okrt.android.ui.dialog.UpdateVersionDialog
import com.torromex.okrt.android.ui.login.ActivityRegister
import com.torromex.okrt.android.ui.login.ActivityRegisterAndLogin
import com.torromex.okrt.android.ui.login.GetOutCompanyActivity
import com.torromex.okrt.android.ui.login.LoginActivity
import com.torromex.okrt.android.ui.login.NoCompanyActivity
import com.torromex.okrt.android.ui.login.OverLimitMemberActivity
import com.torromex.okrt.android.ui.login.RefuseJoinActivity
import com.torromex.okrt.android.ui.login.ReviewingJoinActivity
import com.torromex.okrt.android.ui.login.fregment.ActivityCreateCycle
import com.torromex.okrt.android.ui.login.fregment.ActivityCreateTargetStepFinish
import com.torromex.okrt.android.ui.login.fregment.ActivityCreateTeam
import com.torromex.okrt.android.ui.login.fregment.ActivityFunctionalRole
import com.torromex.okrt.android.ui.login.fregment.ActivityPassLogin
import com.torromex.okrt.android.ui.login.fregment.MyHandlerRefreshData
import com.torromex.okrt.android.ui.main.adapter.MainViewPagerAdapter
import com.torromex.okrt.android.ui.main.fragment.ConclusionFragment
import com.torromex.okrt.android.ui.main.fragment.ContactFragment
import com.torromex.okrt.android.ui.main.fragment.DataMoreFragment
import com.torromex.okrt.android.ui.main.fragment.NoticeFragment
import com.torromex.okrt.android.ui.main.fragment.OKRFragment
import com.torromex.okrt.android.ui.main.fragment.ProjectFragmentV2
import com.torromex.okrt.android.ui.main.fragment.ScheduleFragment
import com.torromex.okrt.android.ui.main.fragment.StatisticsFragment
import com.torromex.okrt.android.ui.main.fragment.TrainingCampsFragment
import com.torromex.okrt.android.ui.main.fragment.WorkBenchFragment
import com.torromex.okrt.android.ui.main.fragment.WorkingFragment
import com.torromex.okrt.android.ui.main.assessment.FragmentPerformance
import com.torromex.okrt.android.ui.meeting.FragmentMeeting
import com.torromex.okrt.android.ui.my.MyInformationActivity
import com.torromex.okrt.android.ui.my.PushSettingActivity
import com.torromex.okrt.android.ui.performance.fragment.FragmentPerformanceV2
import com.torromex.okrt.android.ui.settle.SettingsActivity
import com.torromex.okrt.android.ui.vm.MainVm
import com.torromex.okrt.android.util.AndroidWorkaround
import com.torromex.okrt.android.util.BadgeUtils
import com.torromex.okrt.android.util.BitmapManager
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUse
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.permission.PermissionUtils
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import kotlin.math.min

class MainActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set from the userPojo observer when the current company is found in companyList. The
     * satisfaction dictionary observer also waits on it.
     */
    var currentCompany: MutableLiveData<CompanyDefaultList> = MutableLiveData<CompanyDefaultList>()
    /**
     * Holds the big cycle whose defSelected is "1", chosen in the mainCycle observer.
     */
    var bigCycle: MutableLiveData<MainBigCyclerDataBean> = MutableLiveData<MainBigCyclerDataBean>()
    /**
     * Holds the sub-cycle whose defSelected is "1" inside the chosen big cycle. It is mirrored to
     * MyApplication through setTwo.
     */
    var currentCycle: MutableLiveData<CycleInfo> = MutableLiveData<CycleInfo>()

    lateinit var binding: ActivityMainBinding

    /**
     * True when the current company has a non-empty expireDate that parses to a time before now.
     * It decides whether the clFreeLimit banner shows and whether the floating window is
     * dismissed.
     */
    private var isFreeLimit: Boolean = false
    /**
     * Assigned only in the userPojo observer. The banner buttons, the quit action and the
     * satisfaction dictionary save read it, so the satisfaction observer checks isInitialized
     * first.
     */
    private lateinit var userInfo:DefaultCompanyInfo

    /**
     * Footer adapter. Its selectedPosi is the highlighted cell, and its itemCount includes the
     * trailing "more" cell, which the page index arithmetic relies on.
     */
    val bottomAdapter: MainBottomTabsAdapter by lazy {
        MainBottomTabsAdapter().apply {
            setGridSpaceDecoration()
        }
    }
    /**
     * Its data list is the page list. switchFreeLimit reads it by the pager's current item to find
     * the shown menuKey.
     */
    private val pagerAdapter: MainViewPagerAdapter by lazy {
        MainViewPagerAdapter(this)
    }
    /**
     * Backs the more panel's grid and always receives dialogMoreFragment.
     */
    private val moreAdapter: AdapterMore by lazy {
        AdapterMore().apply {
            setGridNormalDecoration()
        }
    }
    /**
     * Scoped to this activity through ViewModelProvider. Every request result comes back through
     * the LiveData observed in createObserver.
     */
    val mainVm: MainVm by lazy {
        ViewModelProvider(this)[MainVm::class.java]
    }

    @SuppressLint("WrongConstant")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Applied again on every footer tap in initFootView, so the content view is re-adjusted
        // whenever the tabs are used.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content))
        }
        binding.includeDrawerMenu.tvVersion.text = "V2.10.6"
        initBottomDialog()
        initViewpager()
    }

    /**
     * Only starts requests. Their results arrive asynchronously through the observers registered
     * in createObserver, which the base class is expected to have set up.
     */
    override fun initializationData() {
        super.initializationData()
        getUserData()
        mainVm.getOkrRule()// 获取okr填写规则
        mainVm.getSatisfactionDictionary()// 评分理由字典表
        mainVm.checkUpdate()

        requestJpushPermission()

        myHandlerRefreshDataCallback()
    }

    // 监听页面跳转、刷新及推送事件
    private fun myHandlerRefreshDataCallback() {
        // Assigning the shared callback points incoming events at this instance. Each branch keys
        // on a UtileUseKt constant, and types with no branch are ignored.
        MyHandlerRefreshData.callback = { type, data ->
            when (type) {
                // The data's string form is the target key ("OKR", "Meeting" or "TrainingCamps")
                // that turns2Fragment maps to a page.
                UtileUseKt.TURN_TO_FRAGMENT -> {
                    // 跳转过来
                    turns2Fragment(data.toString())
                }
                UtileUseKt.HOME_REFRESH_DATA -> {
                    // 刷新数据
                    getUserData()
                }
                UtileUseKt.REFRESH_USERINFO -> {
                    mainVm.updateToken()
                }
                UtileUseKt.HOME_PUSH_DATA -> {
                    // 延迟弹出活动弹窗
                    binding.mDrawerLayout.postDelayed({
                        val notifyHomeTips = Gson().fromJson(data.toString(), NotifyHomeTips::class.java)
                        if (notifyHomeTips != null) {
                            notifyHomeTips.apply {
                                // The dialog is built at 300 by 380 dp but not shown yet; the
                                // listeners and image are attached before show() below.
                                val dialog = TextUtil.setCustomDialogNoShow(
                                    this@MainActivity,
                                    R.layout.dialog_advert,
                                    300.dp2px,
                                    380.dp2px
                                )
                                val ivLogo = dialog.view.findViewById<ImageView>(R.id.iv_logo)
                                val ivClose = dialog.view.findViewById<ImageView>(R.id.iv_close)
                                ivClose.setOnClickListener {
                                    dialog.dialog.dismiss()
                                }
                                BitmapManager.loadImage(this@MainActivity, img, ivLogo)
                                // Tapping the image opens WebActivity2 with the push route under
                                // the "URL" extra, then closes the dialog.
                                ivLogo.setOnClickListener {
                                    // 活动
                                    ivLogo.visibility = View.GONE
                                    val intent = Intent(this@MainActivity, WebActivity2::class.java)
                                    intent.putExtra("URL", route)
                                    startActivity(intent)
                                    dialog.dialog.dismiss()
                                }
                                dialog.dialog.show()
                            }
                        }

                    },10000)
                }
            }
        }
    }

    /**
     * Unknown keys do nothing. "OKR" uses the sub-cycle stored in MyApplication by the mainCycle
     * observer, passing its cycleId and id.
     */
    private fun turns2Fragment(targetFragment: String) {
        when (targetFragment) {
            "OKR" -> {
                // OKR
                val cycle = MyApplication.getInstance().getTwo()
                gotoOkrList(cycle.cycleId, cycle.id)
            }
            "Meeting" -> {
                // 咪厅
                turnToTargetPage("咪厅")
            }
            "TrainingCamps" -> {
                // 训练营
                turnToTargetPage("训练营")
            }
        }
    }

    /**
     * If the overlay permission is already granted, the float is shown at once. Otherwise a prompt
     * appears only when no float is currently showing, and confirming it calls showFloatView;
     * cancelling does nothing.
     */
    private fun checkPermissionFloat() {
        if (PermissionUtils.checkPermission(this)) {
            showFloatView()
        } else if (!EasyFloat.isShow()) {
            MeetingSkipOverDialog.newInstance(
                "使用浮窗功能，需要您授权悬浮窗权限",
                ""
            ).apply {
                sureCallback = {
                    showFloatView()
                }
                cancelCallBack = { }
            }.show(supportFragmentManager)
        }
    }

    /**
     * The float shows only while the app is in the foreground and is hidden on the login,
     * registration, team and cycle creation screens and WebActivity2 listed in the filter. It sits
     * at the bottom end, shifted 50 dp vertically. Tapping the animated image opens the objectives
     * landing page.
     */
    private fun showFloatView() {
        val activity = this
        EasyFloat.with(this)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            // 设置显示方式为：仅前台显示模式
            .setShowPattern(ShowPattern.FOREGROUND)
            // 设置沉浸式，主要用于处理刘海屏
            .setImmersionStatusBar(true)
            .setFilter(
                ActivityRegisterAndLogin::class.java,
                LoginActivity::class.java,
                ActivityPassLogin::class.java,
                ActivityCreateTeam::class.java,
                ActivityCreateCycle::class.java,
                ActivityCreateTargetStepFinish::class.java,
                ActivityFunctionalRole::class.java,
                WebActivity2::class.java,
                ActivityRegister::class.java
            )
            .setGravity(Gravity.END or Gravity.BOTTOM, 0, UtileUse.dip2px(-50f))
            .setLayout(
                R.layout.layout_float_window
            ) {
                val iv = it.findViewById<ImageView>(R.id.iv_float)
                Glide.with(activity).asGif().load(R.drawable.ad_objectives_landing_float).into(iv)
                iv.setOnClickListener {
                    activity.toWebObjectivesLandingActivity()
                }
            }
            .show() //显示浮窗
    }

    /**
     * Reloads only the user data, not the cycle list as getUserData does. The menu, company and
     * drawer updates then follow from the userPojo observer.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mainVm.getUserData()
    }

    /**
     * Swiping is disabled, so pages change only through footer taps, more-panel taps and
     * turnToTargetPage.
     */
    private fun initViewpager() {
        binding.footerLinear.adapter = bottomAdapter
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.offscreenPageLimit = 1 //设置ViewPager的预加载页数
        binding.viewPager.isUserInputEnabled = false // 设置ViewPager是否可以滑动
    }

    /**
     * Sets one span per footer cell so all cells share one row. For example, 4 tabs plus "more"
     * gives 5 spans. The "more" badge becomes the sum of the panel entries' unread counts, with
     * null counted as 0: [0, 3, null] gives 3. The isNotEmpty guard is needed because reduce
     * throws on an empty list.
     */
    private fun initFootView() {
        val layoutManager: GridLayoutManager = binding.footerLinear.layoutManager as GridLayoutManager
        layoutManager.spanCount = mainBottomFragment.size
        bottomAdapter.selectedPosi = 0
        if (dialogMoreFragment.isNotEmpty()) {
            moreData.unReadNum =
                dialogMoreFragment.map { it.unReadNum ?: 0 }.reduce { acc, i -> acc + i }
        }
        bottomAdapter.setList(mainBottomFragment)
        bottomAdapter.setOnItemClickListener { _, _, position ->
            if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
                AndroidWorkaround.assistActivity(findViewById(android.R.id.content))
            }
            // The last footer cell is moreData, which has no page. Tapping it toggles the panel:
            // if it is visible, it animates out; if hidden, it is made visible before animating
            // in.
            if (position == mainBottomFragment.size - 1) {
                // 更多
                if (binding.includeBottomDialog.root.isVisible) {
                    showDialogAnimator(1)
                } else {
                    binding.includeBottomDialog.root.visibility = View.VISIBLE
                    showDialogAnimator(0)
                }
            } else {
                // The footer position equals the page index because allFragment starts with the
                // footer entries in the same order and leaves moreData out.
                binding.viewPager.setCurrentItem(position, false)
                // 隐藏更多栏
                showDialogAnimator(1)
                switchFreeLimit()
            }
            // The highlight moves even when "more" is tapped, so the "more" cell stays selected
            // while the panel is open.
            bottomAdapter.selectedPosi = position
            bottomAdapter.notifyDataSetChanged()
        }
    }

    private fun initBottomDialog() {
        binding.includeBottomDialog.apply {
            // The root is forced visible before the exit animation so it plays. The animator's end
            // listener then sets the root to GONE.
            view1.setOnClickListener {
                root.visibility = View.VISIBLE
                showDialogAnimator(1)
            }
            rlButton.setOnClickListener {
                root.visibility = View.VISIBLE
                showDialogAnimator(1)
            }
            // Opens the tab editor with defaultList and the current custom menu. When it reports a
            // change, the menu is requested again for the current company, and the bottomMenuList
            // observer rebuilds every list. The panel is hidden at once, without animation.
            tvEditTabs.setOnClickListener {
                val modifyBottomTabsDialog = ModifyBottomTabsDialog.newInstance().apply {
                    setData(MainActivity.defaultList, bottomMenuList)
                    callback = {
                        // 修改后重新获取底部菜单
                        MyApplication.getInstance().userPojo?.userInfo?.companyId?.let { cId ->
                            mainVm.getMenuList(cId)
                        }
                    }
                }
                modifyBottomTabsDialog.show(supportFragmentManager)
                binding.includeBottomDialog.root.visibility = View.GONE
            }
            // A more-panel entry at position p maps to page itemCount - 1 + p. With 4 tabs plus
            // "more", itemCount is 5, so p = 0 opens page 4, which is the first more-panel entry
            // in allFragment.
            moreAdapter.setOnItemClickListener { _, _, position ->
                binding.viewPager.setCurrentItem(bottomAdapter.itemCount - 1 + position, false)
                root.visibility = View.GONE
                switchFreeLimit()
            }
            recyclermore.adapter = moreAdapter
        }
    }

    /**
     * When expired, the banner shows on every page except the one whose menuKey is "12", and the
     * float is dismissed. When not expired, the banner is hidden.
     */
    private fun switchFreeLimit() {
        if (isFreeLimit) {
            binding.clFreeLimit.root.show(pagerAdapter.data.getOrNull(binding.viewPager.currentItem)?.menuKey != "12")
            EasyFloat.dismiss()
        } else {
            binding.clFreeLimit.root.gone()
        }
    }

    /**
     * The broadcast is sent only when an "OKR" page exists in allFragment, so the cycle ids reach
     * listeners of OKR_TURN only after the page switch succeeds.
     */
    fun gotoOkrList(cycleId: String?, cycleInfoId: String?) {
        val success = turnToTargetPage("OKR")
        if (success) {
            val intent = Intent()
            intent.action = OKR_TURN
            intent.putExtra("cycleId", cycleId)
            intent.putExtra("cycleInfoId", cycleInfoId)
            sendBroadcast(intent)
        }
    }

    /**
     * Every drawer entry and banner button is routed to onClick, which first closes the drawer.
     */
    override fun onActionListener() {
        super.onActionListener()
        binding.includeDrawerMenu.apply {
            menuUserHeadImg.setOnClickListener(this@MainActivity)
            menuUserNameTv.setOnClickListener(this@MainActivity)
            menuUserCompanyTv.setOnClickListener(this@MainActivity)
            menuNoticeTv.setOnClickListener(this@MainActivity)
            menuInvitationTv.setOnClickListener(this@MainActivity)
            menuGrowTv.setOnClickListener(this@MainActivity)
            menuVersionTv.setOnClickListener(this@MainActivity)
            menuContactTv.setOnClickListener(this@MainActivity)
            menuCompanySettle.setOnClickListener(this@MainActivity)
            menuHelpTv.setOnClickListener(this@MainActivity)
            menuSetImg.setOnClickListener(this@MainActivity)
            menuScanningImg.setOnClickListener(this@MainActivity)
            menuApplyHistory.setOnClickListener(this@MainActivity)
            menuClassroomTv.setOnClickListener(this@MainActivity)
            ivGoFreePlan.setOnClickListener(this@MainActivity)
        }

        binding.clFreeLimit.apply {
            ibApplyDelay.setOnClickListener(this@MainActivity)
            ibOrderShow.setOnClickListener(this@MainActivity)
            ibGetPrice.setOnClickListener(this@MainActivity)
            ibGotoClazz.setOnClickListener(this@MainActivity)
            tvSwitch.setOnClickListener(this@MainActivity)
            tvQuit.setOnClickListener(this@MainActivity)
        }

        binding.mDrawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {}
            // The banner hidden by the switch or classroom buttons is re-evaluated here for the
            // current page once the drawer closes.
            override fun onDrawerClosed(drawerView: View) {
                switchFreeLimit()
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })

    }

    override fun createObserver() {
        super.createObserver()
        // With no custom menu, the footer and panel come from the type fields already stored in
        // defaultList. The pager returns to page 0.
        mainVm.bottomMenuNoValue.observe(this) {
            // 没有自定义菜单
            preformData()
            initFootView()
            pagerAdapter.setData(allFragment)
            binding.viewPager.setCurrentItem(0, false)
            moreAdapter.setList(dialogMoreFragment)
        }
        // Replaces the custom menu with the server list, ordered by each menu's order field.
        mainVm.bottomMenuList.observe(this) {
            // 自定义菜单
            bottomMenuList.clear()
            bottomMenuList.addAll(it)
            if (bottomMenuList.size > 1) {
                bottomMenuList.sortBy { menu -> menu.order }
            }
            mainBottomFragment.clear()
            dialogMoreFragment.clear()
            allFragment.clear()
            // Each server menu is matched to defaultList by menuKey; menus with no match are
            // dropped. defaultBottom 1 makes a footer tab with type 1, and anything else goes to
            // the panel with type 2. The shared defaultList entries are changed in place, so a
            // later preformData reads these types. Example: [{key "2", order 1, bottom 1}, {key
            // "5", order 2, bottom 0}] gives footer [OKR, more], panel [项目] and pages [OKR, 项目].
            bottomMenuList.forEach { menu ->
                defaultList.forEach { data ->
                    if (menu.menuKey == data.menuKey) {
                        data.position = menu.order
                        if (menu.defaultBottom == 1) {
                            data.type = 1
                            mainBottomFragment.add(data)
                        } else {
                            data.type = 2
                            dialogMoreFragment.add(data)
                        }
                    }
                }
            }
            // Footer entries go first and panel entries after, matching the index arithmetic in
            // the click handlers. moreData is appended to the footer only after the page list is
            // built, so it never gets a page.
            allFragment.addAll(mainBottomFragment)
            allFragment.addAll(dialogMoreFragment)
            mainBottomFragment.add(moreData)

            pagerAdapter.setData(allFragment)
            initFootView()
            binding.viewPager.setCurrentItem(0, false)
            moreAdapter.setList(dialogMoreFragment)
        }
        // Stores the full cycle list, then takes the first big cycle marked "1" and its first
        // sub-cycle marked "1". The labeled break stops only on a sub-cycle match. If a marked big
        // cycle has no marked sub-cycle, scanning goes on and a later marked big cycle replaces
        // it. If nothing matches, the previous values stay.
        mainVm.mainCycle.observe(this) {
            MyApplication.getInstance().setCycleList(it)
            // 获取默认周期
            outer@ for (mainBean in it) {
                if ("1" == mainBean.defSelected) {
                    MyApplication.getInstance().setOne(mainBean)
                    bigCycle.setValue(mainBean)
                    for (bean in mainBean.cycleInfoList) {
                        if ("1" == bean.defSelected) {
                            MyApplication.getInstance().setTwo(bean)
                            currentCycle.setValue(bean)
                            break@outer
                        }
                    }
                }
            }
        }

        // The dictionary is saved as JSON under "satisfactionModel&" plus the user id. If the user
        // has not loaded yet, the write waits for currentCompany to emit, which the userPojo
        // observer does only after it assigns userInfo.
        mainVm.satisfactionDicModelList.observe(this) {
            if (::userInfo.isInitialized) {
                SPHandle.newInstance(this).putString("satisfactionModel&${userInfo.userInfo?.id}", Gson().toJson(it))
            } else {
                currentCompany.observe(this) { _ ->
                    SPHandle.newInstance(this).putString("satisfactionModel&${userInfo.userInfo?.id}", Gson().toJson(it))
                }
            }
        }
        // Clears both JPush and system notifications before reloading user and cycle data.
        mainVm.updateSucc.observe(this) {
            //清除推送的数据
            JPushInterface.clearAllNotifications(this)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
            getUserData()
        }

        // A true value means the company switch succeeded. It shows a toast, plays the flip
        // animation after 500 ms and fetches the version expiry info. A false value only clears
        // notifications and reloads.
        mainVm.updateCompany.observe(this) {
            //清除推送的数据
            JPushInterface.clearAllNotifications(this)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()

            getUserData()
            if (it) {
                showToast("切换企业成功")
                Handler(Looper.getMainLooper()).postDelayed({
                    // 动画
                    startAnim()
                }, 500)
                mainVm.getVersionExpiredInfo_2()
            }
        }

        mainVm.count.observe(this) {
            setNoticeBadge(it)
        }

        // Leaving the company returns to the register and login screen and finishes this activity.
        mainVm.loginOutCompany.observe(this) {
            UtilUsetTurn.gotoRegisAndLogin(this)
            finish()
        }

        // Status codes listed here are handled locally, and any other code goes to
        // ApiState.handleDefaultState.
        mainVm.state.observe(this) {
            when (it.status) {
                // Clears the token in both MyApplication and shared preferences, then opens
                // ActivityRegisterAndLogin without finishing this activity.
                4 -> {
                    //登录信息过期
                    MyApplication.getInstance().setToken("")
                    OkrCommonSp.commonSp.token = ""
                    startActivity(Intent(this@MainActivity, ActivityRegisterAndLogin::class.java))
                }
                52012, 52020 -> {
                    //跳转对应提示界面
                    val intent =
                        Intent(this@MainActivity, OverLimitMemberActivity::class.java)
                    intent.putExtra("info", mainVm.interUserInfo.value?.companyName)
                    intent.putExtra("companyId", mainVm.interUserInfo.value?.companyId)
                    intent.putExtra("canModify", true)
                    // Passes the actual status through, falling back to 52012 if it is null.
                    intent.putExtra("errorCode", it.status ?: 52012)
                    startActivity(intent)
                }
                52017 -> {
                    //跳转对应提示界面
                    val intent =
                        Intent(this@MainActivity, RefuseJoinActivity::class.java)
                    intent.putExtra("info", mainVm.interUserInfo.value?.companyName)
                    intent.putExtra("companyId", mainVm.interUserInfo.value?.companyId)
                    startActivity(intent)
                }
                52016 -> {
                    //跳转对应提示界面
                    val intent =
                        Intent(this@MainActivity, ReviewingJoinActivity::class.java)
                    intent.putExtra("info", mainVm.interUserInfo.value?.companyName)
                    startActivity(intent)
                }
                52014 -> {
                    //强制离开公司
                    val intent =
                        Intent(this@MainActivity, GetOutCompanyActivity::class.java)
                    startActivity(intent)
                }
                // For these codes, the only action is to dismiss the floating window.
                52018, 54002, 54003 -> {
                    EasyFloat.dismiss()
                }
                else -> {
                    ApiState.handleDefaultState(this, it)
                }
            }
        }
        // Runs on every user data load. It reports analytics attributes, stores the user in
        // MyApplication and preferences, requests the company's menu, and finds the current
        // company as the companyList entry whose id equals userInfo.companyId. That company's
        // expiry and version then drive the banner, free plan entry, daily advert and float.
        mainVm.userPojo.observe(this) {
            this.userInfo = it
            val jsonObject = JSONObject()
            jsonObject.put("USER_ID", it.userInfo?.username)
            jsonObject.put("\$name", it.userInfo?.name)
            jsonObject.put("\$phone", it.userInfo?.username)
            jsonObject.put("CompanyID", it.userInfo?.companyId)
            jsonObject.put("Company", it.userInfo?.companyName)
            MaiDianUtil.setPeopleAttribute(jsonObject)
            MaiDianUtil.setIndefity(it.userInfo?.username ?: "")
            MaiDianUtil.sendTrackData(3, MainDianLoginData(it.userInfo?.username ?: ""))
            MaiDianUtil.setSusperctAttribus(
                MaiDianSusperData(
                    it.userInfo?.companyId ?: "",
                    it.userInfo?.companyName ?: "",
                    it.companyList?.firstOrNull { info -> info.isDefault == 1 }?.jobTitle ?: ""
                )
            )

            MyApplication.getInstance().setUserPojo(it)

            it.userInfo?.companyId?.let { cId ->
                mainVm.getMenuList(cId)
            }
            val curComp = it.companyList?.filter { list -> list.id == it.userInfo?.companyId }?.getOrNull(0)
            OkrCommonSp.commonSp.companyInfo = curComp

            // Short-circuits when expireDate is null or empty, so only a present date is parsed.
            // For example, a date that parses earlier than now makes it true.
            isFreeLimit = !curComp?.expireDate.isNullOrEmpty() && (DateTimeUtils.conversionTime(curComp?.expireDate.toString()) < System.currentTimeMillis())

            // For versions 0 and 3, the free plan entry shows and the advert runs at most once per
            // calendar day; an unset date reads as 0, which is not today. The float is dismissed
            // when expired and offered otherwise. Any other version hides both the entry and the
            // float.
            if (curComp?.version == 0 || curComp?.version == 3) {
                binding.includeDrawerMenu.ivGoFreePlan.visible()
                val showAdDateTime = OkrCommonSp.commonSp.showAdDateTime ?: 0L
                if (!TimeUtils.isToday(showAdDateTime)) {
                    showAdDialog()
                }
                if (isFreeLimit) {
                    EasyFloat.dismiss()
                } else {
                    checkPermissionFloat()
                }
            } else {
                binding.includeDrawerMenu.ivGoFreePlan.gone()
                EasyFloat.dismiss()
            }

            // The banner and currentCompany update only when the current company was found.
            curComp?.let {
                currentCompany.value = it
                binding.clFreeLimit.root.show(isFreeLimit)
            }
            OkrCommonSp.commonSp.userPojo = it

            if (it.companyList.isNullOrEmpty()){
                this.startActivity(Intent(this, NoCompanyActivity::class.java))
                if (it.userInfo?.companyName.isNullOrEmpty()) {
                    mainVm.updateDefaultCompany(it.companyList?.getOrNull(0)?.id ?: "")
                    it.companyList?.getOrNull(0)?.isDefault = 1
                }
            }
            // The entry is visible only when isSuperAdmin is 1; tapping it only shows a toast.
            binding.includeDrawerMenu.menuCompanySettle.apply {
                show(it.userInfo?.isSuperAdmin == 1)
            }
            // Must run after setUserPojo above, because the drawer and the JPush alias read the
            // user from MyApplication.
            initDrawerMenu()
            setJpushAlias()
            mainVm.getUnreadNoiceNum()
        }

        mainVm.versionInfoModel.observe(this) {
            val downloadUrl = it.downloadUrl
            // A prompt needs a download URL and a non-zero isForce. It is skipped when default
            // MMKV holds true under the versionCode key. The storage and install permissions are
            // handed to the listener for the download step.
            if (downloadUrl != null) {
                val storePermission = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.REQUEST_INSTALL_PACKAGES
                )
                // isForce 为 0 时不提示更新
                if (it.isForce != 0) {
                    // 判断该版本是否已设置为不再提示
                    val mmkv = MMKV.defaultMMKV()
                    if (mmkv?.decodeBool(it.versionCode, false) != true) {
                        val updateVersionDialog = UpdateVersionDialog.getInstance(it)
                        updateVersionDialog.callback = VersionCheckListener(this, storePermission, downloadUrl, updateVersionDialog, it)
                        updateVersionDialog.show(supportFragmentManager)
                    }
                }
            }
        }

        // Result of a scanned invite. isFull 1 opens the member-limit screen with error 52012, and
        // isExist 1 only shows a toast. Anything else, including null, opens the details screen
        // with the value as JSON; a null value becomes "null".
        mainVm.interUserInfo1.observe(
            this
        ) { interUserInfo: InterUserInfo? ->
            if (interUserInfo?.isFull == 1) {
                //跳转对应提示界面
                val intent =
                    Intent(this@MainActivity, OverLimitMemberActivity::class.java)
                intent.putExtra("info", interUserInfo.companyName)
                intent.putExtra("companyId", interUserInfo.companyId)
                intent.putExtra("canModify", true)
                intent.putExtra("errorCode", 52012)
                startActivity(intent)
            } else if (interUserInfo?.isExist == 1) {
                ToastUtils.showShort("您已加入该企业")
            } else {
                val intent =
                    Intent(this@MainActivity, ActivityAppIntervetDetails::class.java)
                intent.putExtra("data", Gson().toJson(interUserInfo))
                startActivity(intent)
            }
        }

        // Replaces the global rule lists: businessType "1" goes to objective rules and "2" to
        // key-result rules, each sorted by ruleOrder. The suggestions come from the first
        // condition of the "1" rule with ruleOrder 1, split on commas, so "a,b" gives [a, b]. A
        // missing value gives an empty list.
        mainVm.okrWriteRule.observe(this) {
            MyApplication.objRuleModels.clear()
            MyApplication.objRuleModels.addAll(it.filter { wr -> wr.businessType == "1" }
                .sortedBy { order -> order.ruleOrder })
            MyApplication.krRuleModels.clear()
            MyApplication.krRuleModels.addAll(it.filter { wr -> wr.businessType == "2" }
                .sortedBy { order -> order.ruleOrder })
            MyApplication.suggests.clear()
            MyApplication.suggests.addAll(
                it.firstOrNull { o ->
                    o.businessType == "1" && o.ruleOrder == 1
                }?.writeRuleInfoList?.getOrNull(0)?.condition?.split(",") ?: listOf()
            )
        }

    }

    /**
     * Used for refreshes, so user data and cycles reload together.
     */
    private fun getUserData() {
        mainVm.getUserData()
        mainVm.getCycleInfo()
    }

    fun showMenuActivity() {
        binding.mDrawerLayout.openDrawer(Gravity.LEFT)
    }

    /**
     * Entries are matched by the title "通知". unRead is true for any non-zero count. The "more"
     * cell's total is recomputed as in initFootView, so a count of 5 on a panel entry shows 5 on
     * "more". Both adapters are resubmitted, and the launcher badge count is set to 0.
     */
    fun setNoticeBadge(unReadNum: Int) {
        defaultList.forEach {
            if (it.title == "通知") {
                it.unReadNum = unReadNum
                it.unRead = unReadNum != 0
            }
        }
        mainBottomFragment.forEach {
            if (it.title == "通知") {
                it.unReadNum = unReadNum
                it.unRead = unReadNum != 0
            }
        }
        if (dialogMoreFragment.isNotEmpty()) {
            moreData.unReadNum =
                dialogMoreFragment.map { it.unReadNum ?: 0 }.reduce { acc, i -> acc + i }
        }
        bottomAdapter.setList(mainBottomFragment)
        moreAdapter.setList(dialogMoreFragment)
        BadgeUtils.setCount(0, application)
    }

    /**
     * The drawer is closed before any action, including for the banner buttons, which are not in
     * the drawer.
     */
    override fun onClick(v: View) {
        binding.mDrawerLayout.closeDrawer(Gravity.LEFT)
        when (v.id) {
            R.id.menu_user_head_img, R.id.menu_user_name_tv, R.id.menu_user_company_tv -> {
                openActivity<MyInformationActivity>()
            }
            R.id.menu_company_settle -> {
                ToastUtils.showShort("请去PC端操作")
            }
            R.id.menu_notice_tv -> {
                startActivity(Intent(this, PushSettingActivity::class.java))
            }
            R.id.menu_invitation_tv -> {
                startActivity(Intent(this, InviteJoinActivity::class.java))
            }
            R.id.menu_grow_tv -> {
                toGrowthJourney()
            }
            // Any exception from the permission or scanner start is printed and ignored, so the
            // tap has no effect.
            R.id.menu_scanning_img -> {
                // 扫描
                try {
                    initCamera()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.menu_version_tv -> {
                // 版本
                toVersionUpdating()
            }
            R.id.menu_contact_tv -> {
                // 联系我们
                toContactUs()
            }
            R.id.menu_help_tv -> {
                // 帮助中心
                toHelp()
            }
            R.id.menu_set_img -> {
                startActivity(SettingsActivity::class.java)
            }
            // Switches to the 训练营 page and hides the banner directly, because switchFreeLimit is
            // not called on this path.
            R.id.menu_classroom_tv -> {
                turnToTargetPage("训练营")
                binding.clFreeLimit.root.gone()
            }
            R.id.iv_go_free_plan -> {
                toWebObjectivesLandingActivity()
            }
            R.id.ib_apply_delay -> {
                toApplyDelay(userInfo)
            }
            R.id.ib_order_show -> {
                toOrderShow(userInfo)
            }
            R.id.ib_get_price -> {
                toApplyPrice(userInfo)
            }
            // Hides the banner and opens the drawer. When the drawer closes, its listener
            // re-evaluates the banner.
            R.id.tv_switch -> {
                binding.clFreeLimit.root.gone()
                showMenuActivity()
            }
            R.id.tv_quit -> {
                // 退出企业
                MeetingSkipOverDialog.newInstance("确认退出企业？", "").apply {
                    // Runs only after confirmation and sends the current company id and user id
                    // from userInfo.
                    sureCallback = {
                        mainVm.quitCompany(
                            QuitCompanyData(
                                userInfo.userInfo?.companyId,
                                userInfo.userInfo?.id
                            )
                        )
                    }
                }.show(supportFragmentManager)
            }
            R.id.ib_goto_clazz -> {
                turnToTargetPage("训练营")
                binding.clFreeLimit.root.gone()
            }
            R.id.menu_apply_history -> {
                DialogApplyHistory().show(supportFragmentManager)
            }
        }
    }

    /**
     * Records the time it was shown, so the userPojo observer skips the advert for the rest of
     * that day.
     */
    private fun showAdDialog() {
        dialogAd(onContentClick = {
            toWebObjectivesLandingActivity()
        })
        OkrCommonSp.commonSp.showAdDateTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        // 获取通知信息
        mainVm.getUnreadNoiceNum()
        JPushInterface.onResume(this)
    }

    // 根据标题找到目标Fragment并切换
    fun turnToTargetPage(title: String): Boolean {
        // The first entry with that title wins. The footer highlight is clamped to the last cell:
        // with 4 tabs plus "more" (itemCount 5), page 7 highlights cell 4, the "more" cell. It
        // returns false when the title is not in the current pages, for example when a custom menu
        // dropped it.
        allFragment.forEachIndexed { index, data ->
            if (data.title == title) {
                binding.viewPager.setCurrentItem(index, false)
                showDialogAnimator(1)
                bottomAdapter.selectedPosi =
                    min(
                        index,
                        bottomAdapter.itemCount - 1
                    )
                bottomAdapter.notifyDataSetChanged()
                return true
            }
        }
        return false
    }

    /**
     * 通知权限未打开时提示前往设置
     */
    private fun requestJpushPermission() {
        // The prompt appears only when JPush reports 0. Both buttons close it, and only the
        // positive one opens the app's notification settings.
        if (JPushInterface.isNotificationEnabled(this) == 0) {
            val instance1 = OkrAlertDialog.instance1().apply {
                mainTitle = "通知权限未打开将无法正常收到工作通知，是否前去打开？"
                positiveButtonText = "去打开"
                positiveButtonListener = {
                    JPushInterface.goToAppNotificationSettings(this@MainActivity)
                    dismiss()
                }
                negativeButtonText = "拒绝"
                negativeButtonListener = {
                    dismiss()
                }
            }

            instance1.show(supportFragmentManager)
        }
    }

    // 设置推送别名
    private fun setJpushAlias() {
        // Uses the user id as the alias with sequence 0. Any exception is swallowed, so a failure
        // here does not stop the rest of the userPojo observer.
        try {
            val user: UserInfo? = MyApplication.getInstance().userPojo.userInfo
            JPushInterface.setAlias(this, 0, user?.id)
        } catch (e: Exception) {
        }
    }

    /**
     * Starts at creation time, so a back press within 1.5 s of opening counts as the second press.
     */
    private var mExitTimeMillis: Long = System.currentTimeMillis()

    //点击两次返回退出应用
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val nowTimeMillis = System.currentTimeMillis()
            // A first press, or one more than 1500 ms after the last, only records the time and
            // shows the toast; returning without calling super does not start the default back
            // handling. A second press within 1500 ms finishes the activity. A difference of
            // exactly 0 ms is treated as a first press.
            if (nowTimeMillis - mExitTimeMillis == 0L || nowTimeMillis - mExitTimeMillis > 1500) {
                mExitTimeMillis = System.currentTimeMillis()
                ToastUtils.showShort("再按一次退出程序") //显示toast提示
                return false
            }
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        JPushInterface.onPause(this)
    }

    /**
     * If the camera is already granted, the scanner opens at once. Otherwise an explanation dialog
     * comes first, and the system request starts only from its confirm button. If permission is
     * refused at either step, nothing happens.
     */
    private fun initCamera() {
        //相机权限校验
        if (XXPermissions.isGranted(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            gotoScannerAndGetResult()
        } else {
            val dialog: OkrAlertDialog = OkrAlertDialog.instance3()
            dialog.mainTitle = "权限提示"
            dialog.subtitle = "“源目标”想访问您的相机权限,相机权限将被用于扫码加入企业的服务"
            dialog.positiveButtonText = "确定"
            dialog.negativeButtonText = "取消"
            dialog.positiveButtonListener = {
                dialog.dismiss()
                XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .request { _, allGranted ->
                        if (allGranted) {
                            gotoScannerAndGetResult()
                        }
                    }
            }
            dialog.negativeButtonListener = {
                dialog.dismiss()
            }
            dialog.show(supportFragmentManager)
        }
    }

    fun gotoScannerAndGetResult() {
        binding.mDrawerLayout.closeDrawer(Gravity.LEFT)
        // Waits 100 ms after closing the drawer before starting the scanner. Each result goes to
        // ScanResultHandler, whose lookup reaches interUserInfo1.
        binding.mDrawerLayout.postDelayed({
            UtilUsetTurn.gotoScannerAndGetResult(this) { result ->
                // 根据扫码结果获取邀请信息
                ScanResultHandler(this).invoke(result)
            }
        }, 100)
    }

    /**
     * Rebuilds the lists from defaultList's type fields: type 1 goes to the footer and anything
     * else to the panel. These types may have been rewritten by an earlier custom menu, because
     * the bottomMenuList observer changes the entries in place.
     */
    private fun preformData() {
        mainBottomFragment.clear()
        dialogMoreFragment.clear()
        allFragment.clear()

        defaultList.forEach {
            // 判断类型：1 = 底部tab，其余 = 弹框
            if (it.type == 1) mainBottomFragment.add(it)
            else dialogMoreFragment.add(it) // 默认都是在弹框里面
        }
        allFragment.addAll(mainBottomFragment)
        allFragment.addAll(dialogMoreFragment)
        mainBottomFragment.add(moreData)
    }

    private fun initDrawerMenu() {
        // Each refresh builds a new adapter from the stored company list, using an empty list when
        // it is null.
        initCompanyList(MyApplication.getInstance().userPojo.companyList ?: listOf())
        binding.includeDrawerMenu.apply {
            menuUserHeadImg.load(MyApplication.getInstance().userPojo?.userInfo?.avatar)
            menuUserNameTv.text = MyApplication.getInstance().userPojo?.userInfo?.name
            menuUserCompanyTv.text = MyApplication.getInstance().userPojo?.userInfo?.companyName
        }
    }

    private fun initCompanyList(companyList: List<CompanyDefaultList>) {
        val menuCompanyAdapter = MenuCompanyAdapter(this, companyList)
        binding.includeDrawerMenu.recycCompany.adapter = menuCompanyAdapter
        // 切换企业; the trailing cell opens team creation
        menuCompanyAdapter.setOnItemClickListener(CompanyItemClickListener(menuCompanyAdapter, companyList, this))
    }

    /**
     * Page list, where each index equals the pager position. Footer entries come first and panel
     * entries after.
     */
    private val allFragment: MutableList<MainMoreData<*>> = mutableListOf()
    /**
     * Footer cells, always ending with moreData after a rebuild.
     */
    private val mainBottomFragment: MutableList<MainMoreData<*>> = mutableListOf()
    /**
     * Entries shown in the more panel, placed after the footer entries in allFragment.
     */
    private val dialogMoreFragment: MutableList<MainMoreData<*>> = mutableListOf()

    // 自定义底部菜单
    private val bottomMenuList: MutableList<BottomMenu> = mutableListOf()

    /**
     * The footer's "more" cell, with menuKey "-1". It is never added to allFragment, so it has no
     * page. Its unReadNum is the sum of the panel entries' counts.
     */
    private var moreData = MainMoreData(
        "更多",
        "-1",
        1,
        -1,
        -1,
        null,
        R.drawable.main_more_selector,
        null,
        null,
        0,
        DataMoreFragment::class.java
    )

    private fun startAnim() {
        // A 600 ms flip of the root: it turns 0 to -90 degrees around the Y axis, then comes back
        // from 90 to 0, each half taking 300 ms.
        val animator1 = ObjectAnimator.ofFloat(binding.conRoot, "rotationY", 0f, -90f).apply {
            interpolator = LinearInterpolator()
            duration = 300
        }
        val animator2 = ObjectAnimator.ofFloat(binding.conRoot, "rotationY", 90f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 300
        }
        val animatorSet = AnimatorSet()

        animatorSet.play(animator1).before(animator2)
        animatorSet.start()
    }

    // 底部弹出框出入动画
    private fun showDialogAnimator(type: Int) {
        // Type 0 loads the enter animation, and any other value loads the exit animation. Only the
        // exit hides the root when it ends, so callers must make the root visible before an enter.
        // A new animator is loaded and targeted at the dialog content on each call.
        val expandAnim = if (type == 0) {
            AnimatorInflater.loadAnimator(this, R.animator.object_dialog_enter)
        } else {
            AnimatorInflater.loadAnimator(this, R.animator.object_dialog_out)
        }
        expandAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // 退出动画结束后隐藏弹框
                if (type == 1) {
                    binding.includeBottomDialog.root.visibility = View.GONE
                }
            }
        })
        expandAnim.setTarget(binding.includeBottomDialog.conDialogContent)
        expandAnim.interpolator = LinearInterpolator()
        expandAnim.start()
    }

    companion object {
        /**
         * Action and key strings shared with other screens; this file itself sends only OKR_TURN.
         */
        const val HOME_REFRESH = "home_okr"
        const val PROJECT_REFRESH = "home_project"
        const val CONCLUSION_REFRESH = "home_conclusion"
        const val WORKING_REFRESH = "home_working"
        const val CLASSROOM_REFRESH = "home_classroom"
        const val OKR_TURN = "okr_turn"

        /**
         * 点赞、评论
         */
        const val COMMENT_REFRESH = "commentRefresh"

        /**
         * Shared by every instance and changed at runtime: type and position by the custom menu,
         * unRead and unReadNum by the notice badge. Each entry's menuKey is matched against server
         * menus. By default the first four entries are footer tabs and the rest go to the more
         * panel.
         */
        val defaultList: List<MainMoreData<out BaseFragment>> = listOf(
            // 选项栏
            MainMoreData("工作台", "1", 1, 1, 1, R.drawable.icon_workbench, R.drawable.main_workbench_selector, null, null, null, WorkBenchFragment::class.java),
            MainMoreData("OKR", "2", 1, 2, 2, null, R.drawable.main_okr_selector, null, null, null, OKRFragment::class.java),
            MainMoreData("Todo", "3", 1, 3, 3, R.drawable.icon_todo, R.drawable.main_todo_selector, null, null, null, WorkingFragment::class.java),
            MainMoreData("通知", "4", 1, 4, 4, R.drawable.icon_notice, R.drawable.main_notice_selector, null, null, null, NoticeFragment::class.java),
            // 更多弹框
            MainMoreData("项目", "5", 2, 1, 5, R.drawable.icon_project_list, R.drawable.main_project_selector, null, null, null, ProjectFragmentV2::class.java),
            MainMoreData("分析", "6", 2, 2, 6, R.drawable.icon_analysis, R.drawable.main_analysis_selector, null, null, null, StatisticsFragment::class.java),
            MainMoreData("总结", "7", 2, 3, 7, R.drawable.icon_conclusion, R.drawable.main_conclusion_selector, null, null, null, ConclusionFragment::class.java),
            MainMoreData("绩效", "8", 2, 4, 8, R.drawable.icon_assessment, R.drawable.main_assessment_selector, null, null, null, FragmentPerformance::class.java),
            MainMoreData("咪厅", "9", 2, 5, 9, R.drawable.icon_meeting, R.drawable.main_meeting_selector, null, null, null, FragmentMeeting::class.java),
            MainMoreData("日程", "10", 2, 6, 10, R.drawable.icon_schedule, R.drawable.main_schedule_selector, null, null, null, ScheduleFragment::class.java),
            MainMoreData("通讯录", "11", 2, 7, 11, R.drawable.icon_contact_list, R.drawable.main_contact_selector, null, null, null, ContactFragment::class.java),
            MainMoreData("训练营", "12", 2, 8, 12, R.drawable.icon_classroom, R.drawable.main_classroom_selector, null, null, null, TrainingCampsFragment::class.java),
            MainMoreData("绩效评估","13",2,9,13,R.drawable.icon_assessment,R.drawable.main_assessment_selector,null,null,null,FragmentPerformanceV2::class.java)
        )
    }


}
