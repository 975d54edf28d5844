/*
 * Lists a schedule's members in three tabs by response status and lets the schedule's creator add
 * members. The schedule arrives as a JSON string extra and is parsed into infoModel, and initData
 * sorts its users into three lists that feed the tab labels and the recycler adapter. The add
 * dialog's callback merges the picked users with the existing members and sends them through
 * ScheduleVm. Each value scheduleVm.scheduleInfoModel then emits replaces infoModel and runs
 * initData again.
 */
package com.torromex.okrt.android.ui.schedule

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityScheduleMembersDetailsBinding
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.torromex.okrt.android.pojo.ScheduleUserInfo
import com.torromex.okrt.android.ui.adapter.ScheduleMembersAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.AddProjectMemberDialog
import com.torromex.okrt.android.ui.vm.ScheduleVm
import com.google.gson.Gson
import com.wellerel.kdtablayout.KDTabAdapter
import com.wellerel.kdtablayout.KDTabLayout
import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator
import com.wellerel.kdtablayout.widget.indicator.KDRecIndicator
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab

/**
 *description：日程成员详情
 */
class ScheduleMembersDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityScheduleMembersDetailsBinding
    val addProjectMemberDialog by lazy { AddProjectMemberDialog.newInstance() }
    val scheduleVm by lazy { ViewModelProviders.of(this)[ScheduleVm::class.java] }
    val adapter by lazy { ScheduleMembersAdapter() }
    lateinit var infoModel: ScheduleInfoModel
    /**
     * These three lists are cleared and refilled by initData, and the adapter is handed these same
     * list objects.
     */
    var noResponseList = mutableListOf<ScheduleUserInfo>() //未响应
    var acceptList = mutableListOf<ScheduleUserInfo>() //已接受
    var refuseList = mutableListOf<ScheduleUserInfo>()// 已拒绝
    /**
     * Tab labels, where the index is the tab position: 0 is no response, 1 is accepted, 2 is
     * refused.
     */
    var data = mutableListOf<String>()
    /**
     * Set on each tab click and reset to 0 whenever the tabs are rebuilt.
     */
    var tabPosi = 0// 当前选项卡位置
    lateinit var kd_tabs: KDTabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleMembersDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.let {
            val infoStr = intent.getStringExtra("infoModel")
            infoModel = Gson().fromJson(infoStr, ScheduleInfoModel::class.java)
        }
        kd_tabs = findViewById(R.id.kd_tabs)
        binding.smdaBack.setOnClickListener {
            finish()
        }

        binding.smdaAdd.setOnClickListener {
            // Each click replaces the callback. The picked users come first and the existing
            // members are appended after them, so distinctBy on the reversed list keeps the last
            // entry for each userId. For example, picked [A, B] plus existing [B(status 1), C]
            // becomes [A, B(status 1), C], so an existing member keeps their status.
            addProjectMemberDialog.callback = {
                userlist.clear()
                for (it1 in it) {
                    val model = ScheduleUserInfo()
                    model.avatar = it1.avatar
                    model.userId = it1.id
                    // New members start with status "0", so they land in the no-response tab.
                    model.identification = "1"
                    model.name = it1.name
                    model.status = "0"//status 0 未响应，1 已接受，2 已拒绝
                    // The logged-in user is never added from the picker; entries already in
                    // scheduleUserList are kept as they are.
                    if (it1.id != MyApplication.getInstance().userPojo.userInfo?.id) {
                        userlist.add(model)
                    }
                }
                userlist.addAll(infoModel.scheduleUserList!!)
                userlist = userlist.asReversed().distinctBy { u -> u.userId }.asReversed().toMutableList()

                scheduleVm.addScheduleMembers(
                    infoModel.id.toString(),
                    userlist
                )
            }
            addProjectMemberDialog.show(supportFragmentManager)

        }
        binding.smdaRecycler.adapter = adapter
        adapter.setEmptyView(R.layout.data_null_layout_okr)

        // Only the schedule's creator sees the add button; INVISIBLE keeps its layout space.
        if (infoModel.createUserId == MyApplication.getInstance()?.userPojo?.userInfo?.id) {
            binding.smdaAdd.visibility = View.VISIBLE
        } else {
            binding.smdaAdd.visibility = View.INVISIBLE
        }
        initData()
        // A reload resets the view to the first tab, even if another tab was selected.
        scheduleVm.scheduleInfoModel.observe(this) {
            infoModel = it
            initData()
        }
    }


    /**
     * Rebuilds the three status lists, the labels and the tab adapter from infoModel. A null
     * member list gives three empty tabs, and a status other than "0", "1" or "2" is left out of
     * every tab.
     */
    private fun initData() {
        noResponseList.clear()
        acceptList.clear()
        refuseList.clear()
        data.clear()
        infoModel.scheduleUserList?.forEach { it1 ->
            when (it1.status) {
                "0" -> noResponseList.add(it1)
                "1" -> acceptList.add(it1)
                "2" -> refuseList.add(it1)
            }
        }
        // Each label shows its count, e.g. "未响应 2" for two pending members.
        data.add("未响应 ${noResponseList.size}")
        data.add("已接受 ${acceptList.size}")
        data.add("已拒绝 ${refuseList.size}")
        // A new tab adapter is set on each call, so the labels show the counts computed above.
        kd_tabs.setContentAdapter(object : KDTabAdapter() {
            override fun createTab(position: Int): KDTab {
                val tab = KDColorMorphingTextTab(
                    this@ScheduleMembersDetailsActivity, data[position]
                )
                tab.setHorizontalPadding(12f)
                tab.setSelectedTextColor(Color.parseColor("#3a78f6"))
                tab.setSelectedTextSize(17f)
                tab.setNormalTextSize(15f)
                tab.setNormalTextColor(Color.parseColor("#6e7491"))
                // Selecting a tab swaps the recycler to that tab's list and moves the indicator.
                tab.setOnClickListener {
                    when (position) {
                        0 -> adapter.setList(noResponseList)
                        1 -> adapter.setList(acceptList)
                        2 -> adapter.setList(refuseList)
                    }
                    tabPosi = position
                    kd_tabs.setCurrentItem(position, true)
                }
                return tab

            }

            override fun createIndicator(): KDTabIndicator {
                val indicator = KDRecIndicator(kd_tabs)
                indicator.setIndicatorHeight(3f)
                indicator.setColor(-0xc5870a)
                indicator.setCornerRadius(1.5f)
                indicator.setMarginBottom(6f)
                indicator.setMode(1)
                indicator.setIndicatorWidth(22f)
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                return indicator
            }

            override fun getTabCount(): Int {
                return data.size
            }

        })
        // The no-response list is shown first after every rebuild.
        adapter.setList(noResponseList)
        kd_tabs.setCurrentItem(0, true)
        tabPosi = 0
    }


    /**
     * Shared across callback runs; it is cleared at the start of each run and then reassigned to
     * the deduplicated copy.
     */
    var userlist = mutableListOf<ScheduleUserInfo>()
}
