package com.torromex.okrt.android.ui.task

import android.app.Activity
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityWorkTimeDetailsBinding
import com.torromex.okrt.android.pojo.TaskWorkingHoursStatistics
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellerel.kdtablayout.KDTabAdapter
import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator
import com.wellerel.kdtablayout.widget.indicator.KDRecIndicator
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab

/**
 * 工时明细
 * */
class WorkTimeDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityWorkTimeDetailsBinding

    /**
     * Obtained lazily, so the ViewModel is first created when onCreate reaches the observer
     * registration, after the activity is attached.
     */
    val taskVM: TaskVM by lazy { ViewModelProvider(this).get(TaskVM::class.java) }

    /**
     * Tab titles, rebuilt by initView; its size is the tab count, so each title index matches the
     * fragment at the same index in listFragments.
     */
    val data = mutableListOf<String>()

    /**
     * Index 0 is the PLanTimeFragment and index 1 is the WorkTimeFragment, matching the tab order
     * of data.
     */
    var listFragments = arrayListOf<Fragment>()


    /**
     * Index of the tab being shown, first taken from the "type" extra; it must be 0 or 1,
     * otherwise listFragments[currentPosi] in initView throws IndexOutOfBoundsException.
     */
    var currentPosi = 0

    lateinit var currentFrag: Fragment

    /**
     * initView reads this at the end of onCreate, so the starting intent must carry a
     * "workingHoursStatistics" JSON extra or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var workingHoursStatistics: TaskWorkingHoursStatistics
    var taskId: String = ""

    /**
     * Set by refreshData; when true, finishing returns RESULT_OK to the caller.
     */
    var isModify = false
    lateinit var toFrag: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this@WorkTimeDetailsActivity)
        binding = ActivityWorkTimeDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.getStringExtra("workingHoursStatistics")?.let {
            val gson = Gson()
            val listType = object : TypeToken<TaskWorkingHoursStatistics>() {}.type
            workingHoursStatistics = gson.fromJson(it, listType)
        }
        intent?.getStringExtra("taskId")?.let {
            taskId = it
        }


        intent?.let {
            currentPosi = it.getIntExtra("type", 0)
        }


        binding.apply {
            tvFinish.setOnClickListener {
                if (isModify) {
                    setResult(Activity.RESULT_OK)

                }
                finish()
            }
        }

        // Each new statistics value replaces the field and rebuilds titles, fragments and tabs, so
        // the totals shown in the tab labels follow the latest data.
        taskVM.taskWorkingHoursStatistics.observe(this@WorkTimeDetailsActivity) {
            workingHoursStatistics = it
            initView()
        }

        initView()
    }

    /**
     * Asks the ViewModel to reload totals for taskId; the result arrives through the observer
     * above, and the flag makes the screen report a change when it closes.
     */
    fun refreshData() {
        taskVM.getWorkTimeTotal(taskId)
        isModify = true
    }

    /**
     * Builds fresh fragment instances on every call, each given taskId and its own JSON copy of
     * the statistics in its arguments, then shows the one at currentPosi.
     */
    private fun initView() {
        data.clear()
        data.add("计划工时(${workingHoursStatistics.planHourTotal})")
        data.add("实际工时(${workingHoursStatistics.actualHourTotal})")


        listFragments.clear()
        listFragments.add(PLanTimeFragment.newInstance().apply {
            arguments = Bundle().apply {
                putString("taskId", taskId)
                putString("workingHoursStatistics", Gson().toJson(this@WorkTimeDetailsActivity.workingHoursStatistics))
            }
        })

        listFragments.add(WorkTimeFragment.newInstance().apply {
            arguments = Bundle().apply {
                putString("taskId", taskId)
                putString("workingHoursStatistics", Gson().toJson(this@WorkTimeDetailsActivity.workingHoursStatistics))
            }
        })

        currentFrag = listFragments[currentPosi]
        // With no previous fragment passed, showFragment simply replaces whatever sits in
        // fl_content, which also clears fragments left from an earlier initView.
        showFragment(null, currentFrag, currentPosi.toString())
        binding.rvTabs.run {
            setScrollBiasX(50f)
            setNeedCompleteScroll(true)
            setContentAdapter(object : KDTabAdapter() {
                override fun createTab(position: Int): KDTab {
                    return KDColorMorphingTextTab(
                        this@WorkTimeDetailsActivity,
                        data[position]
                    ).apply {
                        setHorizontalPadding(17f)
                        setSelectedTextColor(android.graphics.Color.parseColor("#FF0F1331"))
                        setNormalTextColor(android.graphics.Color.parseColor("#FF6F7183"))
                        setSelectedTextSize(14f)
                        setNormalTextSize(14f)
                        setSelectedBold(true)
                        setOnClickListener {
                            // Clicking a different tab passes the visible fragment as from;
                            // clicking the current tab only shows it again.
                            toFrag = listFragments[position]
                            if (currentPosi != position) {
                                showFragment(currentFrag, toFrag, position.toString())
                            } else {
                                showFragment(null, toFrag, position.toString())
                            }
                            // Updated after the transaction so the comparison above used the old
                            // index; setCurrentItem then animates the indicator to the tapped tab.
                            currentPosi = position
                            this@run.setCurrentItem(position, true)
                        }
                    }
                }

                override fun createIndicator(): KDTabIndicator {
                    return KDRecIndicator(this@run).apply {
                        setIndicatorHeight(3f)
                        setColor(-0xc5870a)
                        setCornerRadius(1.5f)
                        setMarginBottom(6f)
                        setMode(1)
                        setIndicatorWidth(60f)
                        setStartInterpolator(AccelerateInterpolator())
                        setEndInterpolator(
                            DecelerateInterpolator(2.0f)
                        )
                    }
                }

                override fun getTabCount(): Int {
                    return data.size
                }
            })
            // Selects the tab matching currentPosi, so a rebuild keeps the user on the same tab.
            setCurrentItem(currentPosi, true)
        }

    }

    /**
     * Four cases by whether from is given and whether to is already added, e.g. from=plan,
     * to=actual not added gives hide(plan) then replace(fl_content, actual, "1"); every path
     * records to as currentFrag.
     */
    private fun showFragment(from: Fragment?, to: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        from?.let {
            if (to.isAdded) {

                transaction.remove(it).show(to)
            } else {
                transaction
                    .hide(it)
                    .replace(R.id.fl_content, to, tag)
            }
        } ?: kotlin.run {
            if (to.isAdded) {
                transaction.show(to)
            } else {
                transaction
                    .replace(R.id.fl_content, to, tag)
            }
        }
        // commit schedules the transaction on the main thread rather than running it at once, so
        // isAdded checks on a following call reflect only committed transactions.
        transaction.commit()
        currentFrag = to
    }

    // The result is set as the screen finishes (also on the system back): one set in onDestroy came too late to reach the caller.
    override fun finish() {
        if (isModify) {
            setResult(Activity.RESULT_OK)

        }
        super.finish()
    }
}
