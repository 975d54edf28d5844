/*
 * Lets the user build a custom repeat rule for a task: a repeat kind (daily, weekly or monthly),
 * an interval from 1 to 7, and, for weekly or monthly, the days it falls on. The two pickers set
 * repeatInt and intervalInt, and each change runs checkSelectedStates, which shows the matching
 * day grid and, once enough is chosen, has setSelectResult write the summary line. Toggling a day
 * in a grid edits selectedDate and refreshes that summary. A CycleDateModel passed in the intent
 * prefills the pickers, and done validates the choices and returns the rule as Gson JSON in the
 * "RepeatType" extra with RESULT_OK.
 */
package com.torromex.okrt.android.ui.schedule

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityDefineRepeatBinding
import com.torromex.okrt.android.pojo.AddTaskCycleModel
import com.torromex.okrt.android.pojo.CycleDateModel
import com.torromex.okrt.android.ui.adapter.RepeatDateAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.UtileUse
import com.google.gson.Gson
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

/**
 *Describe 自定义重复
 */
class ScheduleDefineRepeatActivity : BaseActivity() {
    private lateinit var binding: ActivityDefineRepeatBinding
    private lateinit var datas: List<String>
    private lateinit var invals: List<String>
    private lateinit var cycleModel: AddTaskCycleModel
    /**
     * Month day labels "1" to "31", filled once in onCreate; position p in the grid stands for day
     * p + 1.
     */
    private val dateMonth: MutableList<String> = mutableListOf()
    private lateinit var weekend: List<String>
    /**
     * Chosen days as 1-based numbers (weekday position or day of month); the grid callbacks sort
     * it after every toggle, so the committed list comes out ascending.
     */
    private val selectedDate = mutableListOf<Int>() // 单选标签被选中数组
    lateinit var dra_recycleview: RecyclerView //  周选择重复的日期
    lateinit var dra_recycleMonth: RecyclerView //  月选择重复的日期
    private val dateRepeatAdapter: RepeatDateAdapter by lazy { RepeatDateAdapter() }
    private val monthRepeatAdapter: RepeatDateAdapter by lazy { RepeatDateAdapter() }
    var data: CycleDateModel? = null
    /**
     * -1 until a kind is picked, then 0, 1 or 2 for daily, weekly or monthly, the positions of the
     * entries in datas; commit stores it plus one as customType.
     */
    private var repeatInt: Int = -1
    /**
     * -1 until an interval is picked, then 0 to 6; the real interval is this value plus one, so
     * position 2 means every 3 units.
     */
    private var intervalInt: Int = -1
    var taskId: String? = ""
    var cycleId: String? = ""
    /**
     * Display labels for the chosen weekdays, rebuilt from selectedDate on every weekly summary
     * refresh.
     */
    val seleted: MutableList<String> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDefineRepeatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dra_recycleview = findViewById(R.id.dra_recycleview)
        dra_recycleMonth = findViewById(R.id.dra_recycleMonth)
        // Any of these extras may be absent; data stays null when nothing is passed and the screen
        // opens with nothing chosen.
        intent?.let {
            taskId = it.getStringExtra("taskId")
            cycleId = it.getStringExtra("cycleId")
            data = it.getSerializableExtra("data") as CycleDateModel?
        }
        binding.caCancel.setOnClickListener {
            finish()
        }
        binding.done.setOnClickListener {
            commitRepeat()
        }
        cycleModel = AddTaskCycleModel()
        // 初始化选择重复的方式
        datas = mutableListOf(
            getString(R.string.everyday_repeat),
            getString(R.string.every_week_repeat),
            getString(R.string.every_month_repeat)
        )
        // 初始化选择重复的方式 间隔重复
        invals = mutableListOf(
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
        )
        // 初始化周期重复的方式
        weekend = resources.getStringArray(R.array.repeat_week).toMutableList()
        // 初始化月重复的方式
        for (i in 1..31) {
            dateMonth.add(i.toString())
        }
        // Choosing a different kind drops the earlier day choices, because weekday positions and
        // month days use the same 1-based numbers and would carry across wrongly.
        binding.draExpend.setData(datas) {
            if (it != repeatInt) {
                repeatInt = it
                selectedDate.clear()
                seleted.clear()
                checkSelectedStates()
            }
        }
        binding.draInval.setData(invals) {
            if (it != intervalInt) {
                intervalInt = it
                checkSelectedStates()
            }
        }
        dra_recycleview.adapter = dateRepeatAdapter
        dra_recycleMonth.adapter = monthRepeatAdapter
        // The weekly list has one column; the 31 month days are laid out seven to a row.
        dra_recycleview.layoutManager = GridLayoutManager(this, 1)
        dra_recycleMonth.layoutManager = GridLayoutManager(this, 7)
        dra_recycleview.addItemDecoration(
            DefaultItemDecoration(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        )
        dra_recycleMonth.addItemDecoration(
            DefaultItemDecoration(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        )
        data?.let {
            // Only a custom model (type 6, as written on commit, or type 7) is restored into the
            // pickers. Any other incoming model leaves them unselected.
            if (it.type == 6 || it.type == 7) {
                // 显示type
                binding.draExpend.initData(data!!.customType!! - 1)
                // Stored values are 1-based and picker positions 0-based, so customType 2 with
                // customInterval 3 selects weekly at position 1 and interval position 2.
                binding.draInval.initData(data!!.customInterval!! - 1)
                this.repeatInt = data!!.customType!! - 1
                this.intervalInt = data!!.customInterval!! - 1
                selectedDate.clear()
                seleted.clear()
                checkSelectedStates()
                // A stored customCycleNum such as "2,4" is split and put back both as 0-based
                // adapter positions ("1", "3") and as 1-based selectedDate entries (2, 4).
                if (!TextUtil.isEmpty(it.customCycleNum)) {
                    val custom = it.customCycleNum!!.split(",")
                    if (it.customType == 2) {
                        // 每周
                        for (i in custom.indices) {
                            dateRepeatAdapter.selectedList.add((custom[i].toInt() - 1).toString())
                            selectedDate.add(custom[i].toInt())
                        }
                        dateRepeatAdapter.notifyDataSetChanged()
                    } else {
                        // 每月
                        for (i in custom.indices) {
                            monthRepeatAdapter.selectedList.add((custom[i].toInt() - 1).toString())
                            selectedDate.add(custom[i].toInt())
                        }
                        monthRepeatAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the visible grid as soon as a kind exists, even with no interval yet; the summary
     * is written only once an interval is chosen and, for weekly or monthly, at least one day is
     * selected.
     */
    private fun checkSelectedStates() {
        if (repeatInt == -1) return
        initRecycleView()
        if (intervalInt == -1) return
        if (repeatInt == 0 && intervalInt != -1) {
            setSelectResult()
        } else {
            if (repeatInt > 0 && selectedDate.isNotEmpty() && intervalInt != -1) {
                setSelectResult()
            }
        }
    }

    // 提交
    private fun commitRepeat() {
        // Disabled against double taps; every failed check turns it back on, while a successful
        // commit closes the screen.
        binding.done.isEnabled = false
        if (repeatInt == -1) {
            showToast("选择重复类型")
            binding.done.isEnabled = true
            return
        }
        // For weekly or monthly the chosen days are stored comma-joined: selectedDate [1, 3, 5]
        // prints as "[1, 3, 5]" and is stripped of brackets and spaces to "1,3,5". Daily stores an
        // empty string.
        if (repeatInt > 0) {
            // 选择周几或者几号
            if (selectedDate.size == 0) {
                showToast("选择重复日期")
                binding.done.isEnabled = true
                return
            } else {
                // 读取选择日期customCycleNum
                cycleModel.customCycleNum = selectedDate.toString().replace("[", "").replace("]", "").replace(" ","")
            }
        } else {
            // 每天
            cycleModel.customCycleNum = ""
        }
        if (intervalInt == -1) {
            showToast("选择重复间隔")
            binding.done.isEnabled = true
            return
        }
        // Written as type 6, which is one of the two types onCreate restores from, so the result
        // can be reopened in this screen.
        cycleModel.type = 6 // 自定义
        cycleModel.customType = repeatInt + 1 // 自定义类型 1 日 2 周 3 月
        cycleModel.customInterval = intervalInt + 1 // 自定义间隔
        cycleModel.id = cycleId
        cycleModel.taskId = taskId
        val intent = Intent()
        // The caller receives the model only as this JSON string and must parse it back.
        val json = Gson().toJson(cycleModel)
        intent.putExtra("RepeatType", json)
        setResult(RESULT_OK, intent)
        finish()
    }

    // 初始化显示
    private fun initRecycleView() {
        // Hides whichever grid does not fit the current kind; daily shows neither.
        when (repeatInt) {
            // 每周
            1 -> {
                dra_recycleview.visibility = View.VISIBLE
                dra_recycleMonth.visibility = View.GONE
            }
            // 每月
            2 -> {
                dra_recycleMonth.visibility = View.VISIBLE
                dra_recycleview.visibility = View.GONE
            }
            // 每天
            else -> {
                dra_recycleview.visibility = View.GONE
                dra_recycleMonth.visibility = View.GONE
            }
        }
        this.let {
            if (repeatInt == 2) {
                // Each tap gives a 0-based position t; t + 1 is added or removed by value, so
                // tapping day 15 adds or removes 15 in selectedDate.
                monthRepeatAdapter.setData(dateMonth) { t, isSelect ->
                    if (isSelect) {
                        selectedDate.add(t + 1)
                    } else {
                        selectedDate.remove(t + 1)
                    }
                    selectedDate.sort()
                    setSelectResult()
                }
            } else {
                dateRepeatAdapter.setData(weekend) { t, isSelect ->
                    if (isSelect) {
                        selectedDate.add(t + 1)
                    } else {
                        selectedDate.remove(t + 1)
                    }
                    selectedDate.sort()
                    setSelectResult()
                }
            }
        }
    }

    // 显示数据
    private fun setSelectResult() {
        // Guard repeats the checkSelectedStates rule because the grid callbacks call this
        // directly.
        if (repeatInt == -1 || intervalInt == -1) return
        when (repeatInt) {
            // 每天
            0 -> {
                binding.draRepeatInfo.text = String.format(
                    getString(R.string.define_repeat_result), (intervalInt + 1).toString(),
                    "天"
                )
            }
            // 每周
            1 -> {
                seleted.clear()
                if (selectedDate.size > 0) {
                    for (i in selectedDate) {
                        // Weekday numbers go back to 0-based labels: selectedDate [1, 3] shows
                        // weekend[0] and weekend[2].
                        seleted.add(weekend[i - 1])
                    }
                    binding.draRepeatInfo.text = String.format(
                        getString(R.string.define_repeat_result), (intervalInt + 1).toString() + "周",
                        seleted.toString()
                    )
                } else {
                    binding.draRepeatInfo.text = String.format(
                        getString(R.string.define_repeat_result), (intervalInt + 1).toString() + "周",
                        ""
                    )
                }
            }
            // 每月
            2 -> {
                // Month days are shown as the raw list, for example "[5, 20]", or as an empty
                // string when none are chosen.
                binding.draRepeatInfo.text = String.format(
                    getString(R.string.define_repeat_result), (intervalInt + 1).toString() + "月",
                    if (selectedDate.isNotEmpty()) selectedDate.toString() else ""
                )
            }
        }

    }

    /**
     * The UtileUse.dialogAnima call runs after every close, whether from cancel or from a
     * successful commit.
     */
    override fun finish() {
        super.finish()
        UtileUse.dialogAnima(this, 1)
    }
}
