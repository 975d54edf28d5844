/*
 * Lets the user build a custom repeat rule for a task from a repeat type picked in the first
 * ExpendView (daily, weekly or monthly), an interval from 1 to 7, and, for weekly or monthly
 * rules, a set of days picked in one of two grids. The choices are held in repeatInt, intervalInt
 * and selectedDate as zero-based picker indexes and one-based day numbers. Every change goes
 * through checkSelectedStates and setSelectResult to refresh the summary text. Pressing done
 * validates the choices, fills an AddTaskCycleModel with type 7 and one-based values, and sends it
 * to TaskCycleVM; the observed reply is returned to the caller as the activity result.
 */
package com.torromex.okrt.android.ui.task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AddTaskCycleModel
import com.torromex.okrt.android.pojo.CycleDateModel
import com.torromex.okrt.android.ui.adapter.RepeatDateAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.TaskCycleVM
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.UtileUse
import com.torromex.okrt.android.view.ExpendView
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import java.io.Serializable

class DefineRepeatActivity : BaseActivity() {

    /**
     * Month day labels "1" to "31", filled once in onCreate and bound to the seven-column monthly
     * grid.
     */
    private val dateMonth = mutableListOf<String>()
    /**
     * Picked days as one-based numbers, kept in ascending order. For weekly rules they are
     * positions in the repeat_week array; for monthly rules they are days of the month. The list
     * is cleared whenever the repeat type changes.
     */
    private val selectedDate = mutableListOf<Int>()

    val dateRepeatAdapter by lazy { RepeatDateAdapter() }
    val monthRepeatAdapter by lazy { RepeatDateAdapter() }

    /**
     * Zero-based index in the repeat type picker, treated by the rest of the code as 0 daily, 1
     * weekly and 2 monthly; -1 means nothing is chosen yet.
     */
    private var repeatInt = -1
    /**
     * Zero-based index in the interval picker, so the stored interval is intervalInt + 1; -1 means
     * nothing is chosen yet.
     */
    private var intervalInt = -1
    var taskId: String? = ""
    var cycleId: String? = ""
    var data: CycleDateModel? = null
    private lateinit var datas: MutableList<String>
    private lateinit var invals: MutableList<String>
    private lateinit var weekend: MutableList<String>
    lateinit var dra_recycleview: androidx.recyclerview.widget.RecyclerView
    lateinit var dra_recycleMonth: androidx.recyclerview.widget.RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_define_repeat)
        dra_recycleview = findViewById(R.id.dra_recycleview)
        dra_recycleMonth = findViewById(R.id.dra_recycleMonth)


        intent?.apply {
            taskId = getStringExtra("taskId")
            cycleId = getStringExtra("cycleId")
           // The extra may be absent; a null leaves the screen empty and skips the restore below.
           this@DefineRepeatActivity.data=getSerializableExtra("data") as CycleDateModel?

            this@DefineRepeatActivity.data?.let {

                // Both fields are asserted non-null whenever the extra is present, so a model
                // missing either one throws. For type 7 these values are replaced below by the
                // custom fields.
                repeatInt= it.type!!
                intervalInt= it.customInterval!!
            }

        }

        findViewById<TextView>(R.id.ca_cancel).apply {
            setOnClickListener {
                this@DefineRepeatActivity.finish()
            }
        }
        findViewById<TextView>(R.id.done).apply {
            setOnClickListener {
                commitRepeat()
            }
        }
        // Created before any click can reach commitRepeat, which writes into it.
        cycleModel = AddTaskCycleModel()
        datas = mutableListOf(
            getString(R.string.everyday_repeat),
            getString(R.string.every_week_repeat),
            getString(R.string.every_month_repeat)
        )
        invals = mutableListOf("1", "2", "3", "4", "5", "6", "7")
        weekend = resources.getStringArray(R.array.repeat_week).toMutableList()

        // The do-while adds before it tests, so i runs from 1 through 31: after "31" is added, the
        // check 31 <= 30 fails and the list holds 31 labels.
        var i = 0;
        do {
            i++
            dateMonth.add(i.toString())
        } while (i <= 30)

        val view2 = findViewById<ExpendView>(R.id.dra_expend)
        // Picking a different type drops the old day selection, because weekly and monthly numbers
        // mean different things; picking the same type again changes nothing.
        view2.setData(datas) { index ->
            if (index != repeatInt) {
                repeatInt = index
                selectedDate.clear()
                seleted.clear()
                checkSelectedStates()
            }
        }
        val view3 = findViewById<ExpendView>(R.id.dra_inval)
        view3.setData(invals) { index ->

            if (index != intervalInt) {
                intervalInt = index
                checkSelectedStates()
            }
        }


        dra_recycleview.adapter = dateRepeatAdapter
        dra_recycleMonth.adapter = monthRepeatAdapter
        dra_recycleview.layoutManager = GridLayoutManager(this, 1)
        // Seven columns lay the 31 month days out in five rows.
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
        initObserver()
       // Restores a saved custom rule. Stored values are one-based, so each is reduced by one to
       // match the picker indexes; for example, customType 2 and customInterval 3 become weekly
       // with interval index 2.
       if(data?.type==7){
            findViewById<ExpendView>(R.id.dra_expend).initData(data?.customType!!-1)
            findViewById<ExpendView>(R.id.dra_inval).initData(data?.customInterval!!-1)
           repeatInt= data?.customType!!-1
           intervalInt= data?.customInterval!!-1

           selectedDate.clear()
           seleted.clear()
           // Called with the restored type so the right grid is shown and its adapter is bound
           // before the saved days are marked.
           checkSelectedStates()
           if(!TextUtil.isEmpty(data?.customCycleNum)){
               // customCycleNum is a comma list such as "1,3". The weekly adapter marks rows by
               // weekday name, so each number n is mapped to weekend[n - 1], while selectedDate
               // keeps the numbers.
               if(data?.customType==2){
                   data?.customCycleNum?.split(",")?.run {
                       dateRepeatAdapter.selectedList.addAll(this.map {
                           weekend[it.toInt() - 1]
                       })
                       selectedDate.addAll(this.map { it.toInt() })
                       dateRepeatAdapter.notifyDataSetChanged()
                       setSelectResult()
                   }
               }else{
                   data?.customCycleNum?.split(",")?.run {
                       // The monthly adapter marks cells by their label, which equals the stored
                       // number as text.
                       monthRepeatAdapter.selectedList.addAll(this)
                       selectedDate.addAll(this.map { it.toInt() })
                       monthRepeatAdapter.notifyDataSetChanged()
                       setSelectResult()
                   }
               }
           }
       }
    }

    /**
     * Runs UtileUse.dialogAnima after every finish, whether it comes from cancel or from a
     * successful save.
     */
    override fun finish() {
        super.finish()

        UtileUse.dialogAnima(this, 1)
    }

    /**
     * 监听返回结果
     */
    private fun initObserver() {
        // A reply with a non-empty id counts as success: the id, the whole model and its type are
        // passed back with RESULT_OK, and the screen closes.
        taskCycleVM.taskCycleModel.observe(this) {
            if (!it.id.isNullOrEmpty()) {
                val intent = Intent()
                intent.putExtra("CycleId", it.id)
                intent.putExtra("data",it as Serializable)
                intent.putExtra("CycleType",it.type as Serializable)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // On failure, the message (or a default text) is shown and done is enabled again so the
        // user can retry.
        taskCycleVM.state.observe(
            this
        ) {
            showToast(it.message ?: "请求出错")
            findViewById<TextView>(R.id.done).isEnabled=true
        }
    }

    /**
     * Shows the grid for the current type even before an interval is picked. The summary is
     * written only once both pickers are set, and for weekly or monthly rules only once at least
     * one day is picked.
     */
    private fun checkSelectedStates() {
        if (repeatInt == -1) return
        initRecycleView()
        if (intervalInt == -1) return
        if (repeatInt == 0 && intervalInt != -1) {
            setSelectResult()
        } else if (repeatInt > 0 && selectedDate.isNotEmpty() && intervalInt != -1) {
            setSelectResult()
        }
    }

     /**
      * Weekday names for the weekly summary, rebuilt from selectedDate on each summary refresh.
      */
     val seleted = mutableListOf<String>()
    private fun commitRepeat() {

        // Disabled first so repeated taps cannot send twice; each early return and the state
        // observer turn it back on.
        findViewById<TextView>(R.id.done).isEnabled=false
        if (repeatInt==-1) {
            showToast("选择重复类型")
            findViewById<TextView>(R.id.done).isEnabled=true
            return
        } else {
            if (repeatInt > 0) {
                if(selectedDate.size==0){
                    showToast("选择重复日期")
                    findViewById<TextView>(R.id.done).isEnabled=true
                    return
                }
                // The sorted numbers are joined with commas, so [1, 3, 5] gives "1,3,5"; daily
                // rules send an empty string.
                cycleModel.customCycleNum = selectedDate.joinToString(",")
            } else {
                cycleModel.customCycleNum = ""
            }
            if (intervalInt==-1){
                showToast("选择重复间隔")
                findViewById<TextView>(R.id.done).isEnabled=true
                return
            }
        }

        // Converts back to one-based storage: weekly with interval index 1 becomes customType 2
        // and customInterval 2. Type 7 marks the custom rule and matches the restore check in
        // onCreate.
        cycleModel.type = 7
        cycleModel.customType = repeatInt + 1
        cycleModel.customInterval = intervalInt + 1
        cycleModel.id =cycleId
        cycleModel.taskId =taskId
        // An empty cycle id means no rule exists yet, so it is added; otherwise the existing rule
        // is updated.
        if(cycleId.isNullOrEmpty())
            taskCycleVM.addTaskRepeatWay(cycleModel)
        else
            taskCycleVM.updateTaskRepeatWay(cycleModel)

    }

    /**
     * Shows only the grid for the current type and binds its adapter with a toggle callback. Every
     * type other than monthly binds the weekday adapter, including daily, where both grids are
     * hidden.
     */
    private fun initRecycleView() {
        when (repeatInt) {
            1 -> {
                dra_recycleview.visibility = View.VISIBLE
                dra_recycleMonth.visibility = View.GONE
            }
            2 -> {
                dra_recycleMonth.visibility = View.VISIBLE
                dra_recycleview.visibility = View.GONE
            }
            else -> {
                dra_recycleview.visibility = View.GONE
                dra_recycleMonth.visibility = View.GONE
            }
        }
        if (repeatInt == 2) {

            // Cell position p is day p + 1. Here remove takes the Int as an element, not an index,
            // so unticking day 15 removes the value 15.
            monthRepeatAdapter.setData(dateMonth) { position, aBoolean ->
                if (aBoolean) {
                    selectedDate.add(position + 1)
                } else {
                    selectedDate.remove(position + 1)
                }
                // Sorting keeps the summary and the committed string ascending whatever the tap
                // order; ticking 20 and then 5 gives [5, 20].
                selectedDate.sort()
                setSelectResult()
            }

        } else {

            dateRepeatAdapter.setData(weekend) { position, aBoolean ->
                if (aBoolean) {
                    selectedDate.add(position + 1)
                } else {
                    selectedDate.remove(position + 1)
                }
                selectedDate.sort()
                setSelectResult()
            }
        }

    }

    /**
     * Fills the define_repeat_result template with two parts: the interval number plus a unit
     * word, and, for weekly or monthly rules, the picked days as a bracketed list.
     */
    private fun setSelectResult() {
        if (repeatInt != -1 && intervalInt != -1) {

            when (repeatInt) {
                0 -> {
                    findViewById<TextView>(R.id.dra_repeat_info).apply {
                        text = String.format(
                            getString(R.string.define_repeat_result),
                            (intervalInt + 1).toString(),
                            "天"
                        )
                    }

                }
                1 -> {
                    seleted.clear()
                    if (selectedDate.size > 0) {
                        // Day numbers are mapped to names from repeat_week, so day 1 becomes its
                        // first entry.
                        seleted.addAll(selectedDate.map { weekend[it - 1] })
                        findViewById<TextView>(R.id.dra_repeat_info).apply {
                            text = String.format(
                                getString(R.string.define_repeat_result),
                                ((intervalInt + 1)).toString() + "周的",
                                seleted.toString()
                            )
                        }
                    } else {
                        findViewById<TextView>(R.id.dra_repeat_info).apply {
                            text = String.format(
                                getString(R.string.define_repeat_result),
                                ((intervalInt + 1)).toString() + "周",
                                ""
                            )
                        }
                    }
                }
                2 -> {
                    if (selectedDate.isEmpty()) {
                        findViewById<TextView>(R.id.dra_repeat_info).apply {
                            text = String.format(
                                getString(R.string.define_repeat_result),
                                (intervalInt + 1).toString(),
                                "月"
                            )
                        }
                    } else {
                        findViewById<TextView>(R.id.dra_repeat_info).apply {
                            text = String.format(
                                getString(R.string.define_repeat_result),
                                ((intervalInt + 1)).toString() + "月的",
                                selectedDate.toString()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Created on first use through ViewModelProvider, so it is scoped to this activity.
     */
    val taskCycleVM: TaskCycleVM by lazy {
        ViewModelProvider(this).get(TaskCycleVM::class.java)
    }


    private lateinit var cycleModel: AddTaskCycleModel

}
