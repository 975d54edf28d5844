/*
 * Shows one course screen: a ClassroomVm supplies the course, an order number and request state
 * through observed live data, and the fragment fills the header, the price area and a three-page
 * tab pager from the course. onResume and a "home_classroom" broadcast both ask the view model to
 * reload the course. Each reload replaces the stored course and rebuilds the tabs. Buttons that
 * need the course do nothing until one has arrived. Buying runs in steps: the view model returns
 * an order number, an HTTP lookup fetches the client IP, and then a web activity opens a payment
 * URL built from the course, user, IP and order number.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentClassroomBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.ClassroomModel
import com.torromex.okrt.android.pojo.ClientIp
import com.torromex.okrt.android.pojo.CreateOrderNo
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.torromex.okrt.android.ui.contact.InviteJoinActivity
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.WebActivity2
import com.torromex.okrt.android.ui.main.classroom.CourseAppraiseFragment
import com.torromex.okrt.android.ui.main.classroom.CourseCatalogueFragment
import com.torromex.okrt.android.ui.main.classroom.CourseDetailActivity
import com.torromex.okrt.android.ui.main.classroom.CourseOverviewFragment
import com.torromex.okrt.android.ui.vm.ClassroomVm
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson
import com.wellerel.kdtablayout.KDTabAdapter
import com.wellerel.kdtablayout.KDTabLayout
import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator
import com.wellerel.kdtablayout.widget.indicator.KDRecIndicator
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Serves as its own click listener for the five views wired in initClick, choosing the action by
 * view id.
 */
class SourceClassroomFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in getContentView and cleared in onDestroyView, so observers reach views through
     * binding?. and skip UI updates once the view is gone.
     */
    private var binding: FragmentClassroomBinding? = null

    lateinit var rvTabs: KDTabLayout
    lateinit var viewPager: ViewPager

    private lateinit var classroomVm: ClassroomVm
    private lateinit var classroomModel: ClassroomModel
    /**
     * Pages for the ViewPager, rebuilt on each course update; PagerAdapter reads this list
     * directly, so its order must match titles.
     */
    var listFragments: ArrayList<Fragment> = ArrayList()
    /**
     * Tab labels, matched by index to listFragments: overview, catalogue, appraisal.
     */
    var titles: MutableList<String> = mutableListOf("课程概述", "目录", "评价")
    private var userId = ""

    override fun getContentView(): View {
        binding = FragmentClassroomBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // Read once per view creation; toString on the nullable id yields "null" text when there
        // is no user info.
        userId = MyApplication.getInstance().userPojo.userInfo?.id.toString()

        rvTabs = rootView.findViewById(R.id.rv_class_tabs)
        viewPager = rootView.findViewById(R.id.viewPager_content)

        // The view model must exist before initObserve subscribes to its live data.
        initVm()

        // 动态注册广播接收者
        val myIntentFilter = IntentFilter()
        myIntentFilter.addAction("home_classroom")
        // Registered on the fragment's context here and unregistered in onDestroy; the receiver
        // reloads the course on each matching broadcast.
        context?.registerReceiver(receiver, myIntentFilter)

        initObserve()

        initClick()
    }

    private fun initVm() {
        classroomVm = ClassroomVm()
    }

    private fun initClick() {
        binding?.apply {
            tvTryLearn.setOnClickListener(this@SourceClassroomFragment)
            tvStartClass.setOnClickListener(this@SourceClassroomFragment)
            tvBuyNow.setOnClickListener(this@SourceClassroomFragment)
            llCourseTryLearn.setOnClickListener(this@SourceClassroomFragment)
            llInviteMember.setOnClickListener(this@SourceClassroomFragment)
        }
    }

    override fun onClick(v: View?) {
        // Every branch reads the loaded course, so clicks before the first course emission are
        // ignored.
        if (!this::classroomModel.isInitialized) return
        when (v?.id) {
            // Both try-learn views open the player at the first item in trial mode, passing the
            // course as JSON.
            R.id.tv_try_learn, R.id.ll_course_try_learn -> {
                // 试学
                val intent = Intent(context, CourseDetailActivity::class.java)
                intent.putExtra("course", Gson().toJson(classroomModel))
                intent.putExtra("playParentPosition", 0)
                intent.putExtra("playPosition", 0)
                intent.putExtra("isTryLearnPlayer", true)
                startActivity(intent)
            }
            // Same entry point as try-learn, at the same first item, but with trial mode off.
            R.id.tv_start_class -> {
                // 开始学习
                val intent = Intent(context, CourseDetailActivity::class.java)
                intent.putExtra("course", Gson().toJson(classroomModel))
                intent.putExtra("playParentPosition", 0)
                intent.putExtra("playPosition", 0)
                intent.putExtra("isTryLearnPlayer", false)
                startActivity(intent)
            }
            R.id.tv_buy_now -> {
                //立即购买
                getOrderNo()
            }
            R.id.ll_invite_member -> {
                val lockInfo = OkrCommonSp.commonSp.lockInfo
                // Any lockInfo other than 1, including null, shows the invite dialog first;
                // confirming it stores 1, so later taps go straight to InviteJoinActivity.
                if (lockInfo == null || lockInfo != 1) {
                    val dialog = OkrAlertDialog.instance4()
                    dialog.mainTitle = "课程邀请"
                    dialog.mainTitleSize = 20f
                    // The remaining count is total minus unlocked, e.g. unlockTotalNum 5 and
                    // unlockNum 2 gives 3.
                    dialog.subtitle = "邀请${classroomModel.unlockTotalNum - classroomModel.unlockNum}位成员加入可免费观看OKR课程 快去邀请同事一起学习OKR吧"
                    dialog.subtitleSize = 13f
                    dialog.positiveButtonText = "立即邀请"
                    dialog.isOutSideCanceler = true
                    dialog.positiveButtonListener = {
                        dialog.startActivity(Intent(dialog.context, InviteJoinActivity::class.java))
                        OkrCommonSp.commonSp.lockInfo = 1
                        dialog.dismiss()
                    }
                    dialog.show(childFragmentManager)
                } else {
                    startActivity(Intent(context, InviteJoinActivity::class.java))
                }
            }
        }
    }

    private fun getOrderNo() {
        // The result comes back through orderModel, whose observer continues into payment.
        classroomVm.getOrderNo(CreateOrderNo(classroomModel.id, 1, userId))
    }

    private fun initObserve() {
        // Each course emission stores the model for the click handlers, refreshes the header and
        // rebuilds the tabs.
        classroomVm.classroomModel.observe(this) {
            // 获取课程信息
            classroomModel = it
            binding?.run {
                // 图片
                Glide.with(requireContext()).load(it.courseImgUrl).into(ivCourseImg)
                tvClassroomBuyNum.text = "${it.sales}人 购买"
                tvClassroomCourseName.text = it.courseName
                tvClassroomCourseIntroduce.text = it.brief
                // The count shows only when present and non-zero; INVISIBLE keeps its layout space
                // so neighbouring views do not shift.
                if (it.commentNum != null && it.commentNum != 0) {
                    tvClassroomAppraiseNum.visibility = View.VISIBLE
                    tvClassroomAppraiseNum.text = it.commentNum.toString()
                } else {
                    tvClassroomAppraiseNum.visibility = View.INVISIBLE
                }

                // Only isBuy equal to 0 counts as not bought; null or any other value takes the
                // enrolled branch.
                if (it.isBuy != null && it.isBuy == 0) {
                    // 未购买
                    tvClassroomPrice.text = "￥${it.price}"
                    tvClassroomPrice.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_ff572b
                        )
                    )
                    tvClassroomPrice.textSize = 28f
                    tvTitleLearn.visible()
                    llBuyNow.visible()
                    tvStartClass.gone()
                    llInviteMember.visible()
                    // Shows progress as unlocked over total, e.g. 2 of 5 gives "2/ 5".
                    tvInviteNum.text = "${it.unlockNum}/ ${it.unlockTotalNum}"
                } else {
                    //已购买
                    tvClassroomPrice.text = "已报名"
                    tvClassroomPrice.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_B8B6BE
                        )
                    )
                    tvClassroomPrice.textSize = 18f
                    tvStartClass.visible()
                    llBuyNow.gone()
                    tvTitleLearn.gone()
                    llInviteMember.gone()
                }
            }
            initTabs((it))
        }
        // A response with no order number starts no payment.
        classroomVm.orderModel.observe(this) {
            // 订单号
            it.orderNo?.let { it1 ->
                gotoPay(
                    it1
                )
            }
        }
        classroomVm.state.observe(this) {
            ApiState.handleDefaultState(requireContext(), it)
        }
    }

    private fun gotoPay(orderNo: String) {
        getClientIp(orderNo)
    }

    private fun getData() {
        classroomVm.getSourceClassroom()
    }

    private fun initTabs(classroomModel: ClassroomModel) {
        // Cleared first so a repeated course load does not append a second set of three pages.
        listFragments.clear()
        listFragments.add(CourseOverviewFragment.newInstance(classroomModel.courseDescription))
        listFragments.add(CourseCatalogueFragment())
        listFragments.add(CourseAppraiseFragment())
        // A fresh adapter on each load makes the pager pick up the new fragment list.
        viewPager.adapter = PagerAdapter(childFragmentManager)
        rvTabs.setViewPager(viewPager)
        // With three pages, a limit of 3 keeps every page alive off screen, so switching tabs does
        // not recreate them.
        viewPager.offscreenPageLimit = 3
        rvTabs.setContentAdapter(object : KDTabAdapter() {

            override fun getTabCount(): Int {
                return titles.size
            }

            override fun createTab(position: Int): KDTab {
                val tab =
                    KDColorMorphingTextTab(context!!, titles[position])
                tab.horizontalPadding = 12f
                tab.selectedTextColor = Color.parseColor("#14142B")
                tab.selectedTextSize = 17f
                tab.setSelectedBold(true)
                tab.normalTextSize = 15f
                tab.normalTextColor = Color.parseColor("#120D26")
                // Tapping a tab selects the pager page at the same position.
                tab.setOnClickListener {
                    viewPager.currentItem = position
                }
                return tab
            }

            override fun createIndicator(): KDTabIndicator {
                val indicator = KDRecIndicator(rvTabs)
                indicator.indicatorHeight = 3f
                indicator.color = -0xc5870a
                indicator.cornerRadius = 1.5f
                indicator.marginBottom = 6f
                indicator.mode = 1
                indicator.indicatorWidth = 22f
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Creates the view model if initView has not done so yet, since getData needs it.
        if (!this::classroomVm.isInitialized) {
            initVm()
        }
        // Reloads on every resume, so coming back to this screen refreshes the course, including
        // its isBuy state.
        getData()
        initTitle()
    }

    private fun initTitle() {
        try {
            // The avatar image also opens the hosting MainActivity's menu.
            binding?.mainClassroomImg?.load(MyApplication.getInstance().userPojo.userInfo?.avatar)
            binding?.mainClassroomImg?.setOnClickListener {
                //显示菜单
                val main = activity as MainActivity?
                main?.showMenuActivity()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 获取客户端 ip，然后发起支付
     */
    private fun getClientIp(orderNo: String) {
        // enqueue runs the request off the main thread, and the callbacks run there too.
        val client = OkHttpClient()
        val request: Request =
            Request.Builder().url(System.getProperty("okrt.clientIpUrl", "http://pv.sohu.com/cityjson?ie=utf-8")).get().build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            // A failed IP lookup ends the purchase here and opens no payment page.
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body!!.string()
                // The body is treated as a JSON object wrapped in script text: everything from the
                // first "{" is kept and the last character dropped, e.g. var x = {"cip":"x"};
                // becomes {"cip":"x"}.
                val strIp = responseBody.substring(responseBody.indexOf("{", 0))
                val json = strIp.substring(0, strIp.length - 1)
                val ip: ClientIp = Gson().fromJson(json, ClientIp::class.java)
                // Only the cip field of the parsed ClientIp goes into the payment request.
                commitBuy(orderNo, ip.cip)
            }
        })
    }

    private fun commitBuy(orderNo: String, clientIp: String) {
        val intent = Intent(context, WebActivity2::class.java)
        // HttpUrl.Builder percent-encodes each query value added below, so the token and price
        // need no manual escaping.
        val url: HttpUrl = "https://app.course-pay.example/mobile/pay".toHttpUrlOrNull()!!
        val urlBuilder: HttpUrl.Builder = url.newBuilder()
        urlBuilder.addQueryParameter("payToken", MyApplication.getInstance().token)
        urlBuilder.addQueryParameter("courseId", classroomModel.id.toString())
        urlBuilder.addQueryParameter("userId", userId)
        urlBuilder.addQueryParameter("clientIp", clientIp)
        urlBuilder.addQueryParameter("price", classroomModel.price)
        urlBuilder.addQueryParameter("platForm", "1")
        urlBuilder.addQueryParameter("source", "2")
        urlBuilder.addQueryParameter("orderType", "1")
        urlBuilder.addQueryParameter("orderNo", orderNo)
        // The web activity gets the finished URL and also the order number as its own extra.
        intent.putExtra("URL", urlBuilder.build().toString())
        intent.putExtra("TITLE", "支付")
        intent.putExtra("ORDER_NO", orderNo)
        startActivity(intent)
    }

    /**
     * Returns the shared listFragments instances rather than creating pages, and needs a non-null
     * manager because of the !! in the constructor call.
     */
    inner class PagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {

        override fun getItem(position: Int): Fragment {
            return listFragments[position]
        }

        override fun getCount(): Int {
            return listFragments.size
        }
    }

    /**
     * 刷新数据
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Only the "home_classroom" action triggers a reload, the same call onResume makes.
            if (TextUtils.equals(intent.action, "home_classroom")) {
                // 获取数据
                getData()
            }
        }
    }

    /**
     * 销毁时，注销广播
     */
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so the receiver stops reloading after the
        // fragment is destroyed.
        context?.unregisterReceiver(receiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes later observer callbacks skip view work through binding?.
        // instead of touching destroyed views.
        binding = null
    }
}
