/*
 * Lets the user choose a reminder option for a task from a single-choice list, then saves it
 * through TaskRemindVM and returns the result to the caller. onCreate loads the row labels and the
 * interval and unit names from resources, reads the current setting from the intent, and draws the
 * list. A row click goes through switchDialog, which opens the interval dialog or the calendar.
 * showText rewrites the label of the chosen row. Done calls commitModify, which adds, updates or
 * deletes the reminder. The observers set in initObserver then set the result and finish.
 * position, interval, unit, customDate and lastpostion are shared by all of these steps.
 */
package com.torromex.okrt.android.ui.task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ListView
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AddTaskRemindRequestModel
import com.torromex.okrt.android.ui.adapter.RepeatWayAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.TaskRemindIntervalDialog
import com.torromex.okrt.android.ui.vm.TaskRemindVM
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtileUse

class TaskRemindActivity : BaseActivity() {

    lateinit var dialog: TaskRemindIntervalDialog
    lateinit var adapter: RepeatWayAdapter
    /**
     * The labels shown in the list. showText rewrites single entries, and switchDialog restores
     * them from originalLis, which keeps the unedited labels.
     */
    var list: ArrayList<String> = ArrayList()
    val listData: MutableList<String> = ArrayList()
    val unitData: MutableList<String> = ArrayList()
    /**
     * interval and unit are 1-based; subtracting 1 gives the index into listData and unitData. The
     * intent defaults are 0, so a missing extra becomes index -1 and showText shows the plain
     * label.
     */
    var interval = 1
    var unit = 1
    var customDate: String? = ""
    var currentTime: Long? = 0L//当前时间
    var dateType = 0
    var remindType = 0
    /**
     * The selected row. commitModify sends it as dateType.
     */
    var position = 0
    lateinit var originalLis: List<String>
    val model by lazy { AddTaskRemindRequestModel() }

    // Renamed getter so it does not collide with Activity.getTaskId()
    @get:JvmName("getTaskId_2")
    var taskId: String? = ""
    var remindId: String? = ""
    var choseTime: String? = ""

    val remindVM by lazy {
        TaskRemindVM()
    }

    /**
     * The row whose label was last rewritten, or -1 if none has been. switchDialog uses it to
     * restore that label.
     */
    var lastpostion = -1
    /**
     * These getters call findViewById on every access.
     */
    private val tra_listview: ListView get() = findViewById(R.id.tra_listview)
    private val ca_cancel: TextView get() = findViewById(R.id.ca_cancel)
    private val done: TextView get() = findViewById(R.id.done)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_remind)
        originalLis = resources.getStringArray(R.array.task_remind).toList()
        val intervalNames = resources.getStringArray(R.array.remind_interval)
        listData.addAll(intervalNames.toMutableList())
        val unitNames = resources.getStringArray(R.array.remind_interval_unit)
        unitData.addAll(unitNames.toMutableList())
        list.addAll(originalLis)
        val extra = intent
        if (extra != null) {
            taskId = extra.getStringExtra("taskId")
            remindType = extra.getIntExtra("remindType", 0)
            remindId = extra.getStringExtra("remindId")
            choseTime = extra.getStringExtra("choseTime")
            dateType = extra.getIntExtra("dateType", 0)
            interval = extra.getIntExtra("interval", 0)
            unit = extra.getIntExtra("unit", 0)
        }
        adapter = RepeatWayAdapter(this, 0, list)

        tra_listview.setItemChecked(dateType, true)
        //单选模式
        tra_listview?.choiceMode = ListView.CHOICE_MODE_SINGLE
        tra_listview?.adapter = adapter
        // For example, dateType 2, interval 3 and unit 1 call showText(2, 2, 0), which shows
        // originalLis[2] + ": " + listData[2] + unitData[0].
        showText(dateType, interval - 1, unit - 1)
        tra_listview.setOnItemClickListener { parent, view, position, id ->
            this.position = position
            switchDialog()
        }
        ca_cancel.setOnClickListener { finish() }
        done.setOnClickListener { commitModify() }
        // Starting from remindType lets commitModify see an unchanged choice when Done is pressed
        // without a click.
        position = remindType
        tra_listview.setItemChecked(remindType, true)
        initObserver()
    }

    fun showText(position: Int, i: Int, j: Int) {
        if (position == -1) return
        // Only rows 2, 3, 5 and 6 carry an interval suffix. Any other row, or position -1, leaves
        // the labels as they are.
        if (position == 2 || position == 3 || position == 5 || position == 6) {
            if (i == -1 || j == -1) {
                list[position] = originalLis[position]
            } else {
                list[position] = originalLis[position] + ": " + listData[i] + unitData[j]
            }
            lastpostion = position
            adapter.notifyDataSetChanged()
        }
    }

    /**
     *提交修改
     */
    private fun commitModify() {
        when (position) {
            2, 3, 5, 6 -> {
                model.number = interval
                model.numberType = unit
            }
            7 -> {
                // The custom row with no date shows a toast, reopens the calendar and submits
                // nothing.
                if (customDate.isNullOrEmpty())  {
                    ToastUtils.showToastShort(this, "设置提醒时间")
                    setRemindTime()
                    return
                }
                model.customDate = customDate
            }
        }
        // An unchanged choice finishes without a request, except for the interval and custom rows,
        // which are always resubmitted because their values may have changed.
        if (position == remindType && position != 7 && position != 2 && position != 3 && position != 5 && position != 6) {
            finish()
            return
        }
        model.taskId = taskId
        model.id = remindId
        model.dateType = position
        //值变了或者是自定义
        if (taskId.isNullOrEmpty() || remindId.isNullOrEmpty()) {
            if (position == 0) {
                back2Pro()
            } else {
                remindVM.addTaskRemind(model)
            }
            return
        }
        // With a stored reminder, row 0 deletes it and any other row updates it.
        if (position == 0) {
            remindVM.deleteTaskRemind(remindId!!)
        } else {
            remindVM.updateTaskRemind(model)
        }
    }

    private fun initObserver() {
        // After an add or update succeeds, the new id, type, time and interval are handed back
        // with RESULT_OK.
        remindVM.taskCycleModel.observe(this) {
            val intent = Intent().apply {
                putExtra("RemindId", it.id)
                putExtra("dateType", it.dateType)
                putExtra("currentTime", currentTime)
                putExtra("interval", interval)
                putExtra("unit", unit)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        remindVM.state.observe(this) {
            ToastUtils.showToastShort(this, it.message ?: "请求出错")
        }
        remindVM.deleSucc.observe(this) {
            back2Pro()
        }
    }

    /**
     * Returns an empty id and dateType 0 as the result.
     */
    private fun back2Pro() {
        val intent = Intent().apply {
            putExtra("RemindId", "")
            putExtra("dateType", 0)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun switchDialog() {
        //清除上一次选择
        if (lastpostion != -1) {
            // Moving to a different row resets interval and unit to 1, so the dialog opens at the
            // first entries. Clicking the same row again keeps them.
            if (lastpostion != position) {
                interval = 1
                unit = 1
            }
            // Clears the previous suffix; a confirm or cancel in the dialog writes it back.
            list[lastpostion] = originalLis[lastpostion]
            adapter.notifyDataSetChanged()
        }
        when (position) {
            // These rows return early, so lastpostion is not updated for them.
            0, 1, 4 -> return
            2, 3, 5, 6 -> {
                Log.e("时间间隔", list[position])
                dialog = TaskRemindIntervalDialog.newInstance(list[position])
                // The dialog takes 0-based indices, clamped at 0 because a stored value of 0 would
                // give -1.
                dialog.posi = if (interval - 1 > 0) {
                    interval - 1
                } else 0
                dialog.unit = if (unit - 1 > 0) {
                    unit - 1
                } else 0
                // Converts back to 1-based values. For example, picks a=2 and b=0 give interval 3
                // and unit 1.
                dialog.callback = { a, b ->
                    interval = a + 1
                    unit = b + 1
                    showText(position, a, b)
                }
                // A cancel redraws the row from the stored values. After a row switch these are 1
                // and 1, so the label shows the first interval and unit names.
                dialog.caneleback = { a, b ->
                    showText(position, interval - 1, unit - 1)
                }
                dialog.show(supportFragmentManager)
            }
            7 -> {
                setRemindTime()
            }
        }
        lastpostion = position
    }

    private fun setRemindTime() {
        // The picker is seeded with choseTime parsed with the pattern "yyyy-MM-dd HH:mm:ss".
        val cc = CustomCalendar.newInstance(false, null, null)
        cc.choseTime = DateTimeUtils.conversion2Long(choseTime, "yyyy-MM-dd HH:mm:ss")
        cc.callback = {
            if (it == null) {
                currentTime = null
                customDate = null
                choseTime = ""
            } else {
                currentTime = it
                customDate = DateTimeUtils.conversionTime(it)
            }
        }
        cc.show(supportFragmentManager)
    }

    override fun finish() {
        super.finish()
        UtileUse.dialogAnima(this, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        // A result for request code 1 is passed on as this activity's result, but the activity
        // does not finish here.
        if (requestCode == 1) {
            setResult(Activity.RESULT_OK, data)
        }
    }
}
