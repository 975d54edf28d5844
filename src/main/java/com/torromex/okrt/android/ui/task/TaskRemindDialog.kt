/*
 * Bottom-sheet dialog that picks a task reminder type from a string-array list and saves it
 * through TaskRemindVM. Tapping a row records its index in position and, for interval rows, opens
 * TaskRemindIntervalDialog, or for row 7 opens a CustomCalendar; the chosen interval/unit or date
 * is kept in fields and shown in the row label. Done calls commitModify, which adds, updates or
 * deletes the reminder. The LiveData observers then report the outcome through callback and
 * dismiss.
 */
package com.torromex.okrt.android.ui.task

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityTaskRemindBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AddTaskRemindRequestModel
import com.torromex.okrt.android.ui.adapter.RepeatWayAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.TaskRemindIntervalDialog
import com.torromex.okrt.android.ui.vm.TaskRemindVM
import com.torromex.okrt.android.util.DateTimeUtils

/**
 * 任务提醒时间
 */
class TaskRemindDialog : OkrBaseDialog() {

    val model by lazy {
        AddTaskRemindRequestModel()
    }

    val remindVM: TaskRemindVM by lazy {
        TaskRemindVM()
    }

    /**
     * Arguments are reminder id, dateType, picked time, interval and unit. back2Pro sends ("", 0,
     * 0L, 0, 0) to signal that no reminder remains.
     */
    var callback: ((String, Int, Long?, Int, Int) -> Unit)? = null

    private var binding: ActivityTaskRemindBinding? = null

    /**
     * Row labels shown by the adapter. An entry is replaced with a suffixed label while an
     * interval is chosen, and restored from originalLis when it is cleared.
     */
    var list: ArrayList<String> = arrayListOf()
    lateinit var originalLis: List<String>
    lateinit var adapter: RepeatWayAdapter

    val listData: MutableList<String> = mutableListOf()
    val unitData: MutableList<String> = mutableListOf()

    var position: Int = 0
    /**
     * interval and unit are one-based indexes into listData and unitData. They are 1 on a fresh
     * instance, but onCreate sets them to 0 when arguments lack those keys.
     */
    var interval: Int = 1
    var dateType: Int = 0
    var unit: Int = 1
    var customDate: String? = ""
    var currentTime: Long? = 0L
    lateinit var dialog: TaskRemindIntervalDialog
    var taskId: String? = ""
    var remindId: String? = ""
    var choseTime: String? = ""
    var remindType: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        originalLis = resources.getStringArray(R.array.task_remind).toList()
        listData.addAll(resources.getStringArray(R.array.remind_interval).toMutableList())
        unitData.addAll(resources.getStringArray(R.array.remind_interval_unit).toMutableList())
        list.addAll(originalLis)
        adapter = RepeatWayAdapter(requireContext(), 0, list)
        binding?.apply {
            traListview.setItemChecked(dateType, true)
            traListview.choiceMode = ListView.CHOICE_MODE_SINGLE
            traListview.adapter = adapter
            // Labels the preselected row with its saved interval. If interval or unit is 0, the
            // indexes become -1 and the row keeps its plain label.
            showText(dateType, interval - 1, unit - 1)

            traListview.setOnItemClickListener { _, _, i, _ ->
                position = i
                switchDialog()
            }

            caCancel.setOnClickListener {
                dismiss()
            }
            done.setOnClickListener {
                commitModify()
            }

            // The row index used on submit starts at the saved remindType, not at dateType.
            position = remindType
            traListview.setItemChecked(remindType, true)
        }
        initObserver()
    }

    /**
     * Index of the last row whose label may carry an interval suffix, so switchDialog can restore
     * it; -1 means none.
     */
    var lastpostion = -1
    /**
     * Takes zero-based indexes, and only rows 2, 3, 5 and 6 are relabelled. For example, inter=1
     * and unit=0 on row 3 gives originalLis[3] + ": " + listData[1] + unitData[0].
     */
    fun showText(position: Int, inter: Int, unit: Int) {
        if (position == -1) return
        when (position) {
            2, 3, 5, 6 -> {
                if (inter == -1 || unit == -1) {
                    list[position] = originalLis[position]
                } else {
                    val str = originalLis[position] + ": " + listData[inter] + unitData[unit]
                    list[position] = str
                }
                lastpostion = position
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Row 7 without a date does not submit; it prompts and reopens the date picker instead. Row 0
     * means removal: it deletes an existing reminder, or just reports back when there is none to
     * delete.
     */
    private fun commitModify() {
        when (position) {
            2, 3, 5, 6 -> {
                model.number = interval
                model.numberType = unit
            }

            7 -> {
                if (customDate.isNullOrEmpty()) {
                    toast("设置提醒时间")
                    setRemindTime()
                    return
                } else {
                    model.customDate = customDate
                }
            }
        }
        // Saves if the row changed or the saved type is one whose value may have been edited (2,
        // 3, 5, 6, 7); an unchanged simple type just closes.
        if (position != remindType || remindType == 7 || remindType == 2 || remindType == 3 || remindType == 5 || remindType == 6) {
            model.taskId = taskId
            model.id = remindId
            model.dateType = position
            // Both ids present means the reminder already exists, so it is updated or deleted
            // rather than added.
            if (!taskId.isNullOrEmpty() && !remindId.isNullOrEmpty()) {
                if (position == 0) {
                    remindVM.deleteTaskRemind(remindId!!)
                } else {
                    remindVM.updateTaskRemind(model)
                }
            } else {
                if (position == 0) {
                    back2Pro()
                } else {
                    remindVM.addTaskRemind(model)
                }
            }
        } else {
            dismiss()
        }
    }

    private fun initObserver() {
        // Fires after add or update succeeds. It returns the server id and dateType together with
        // the locally chosen time and interval values.
        remindVM.taskCycleModel.observe(this) {
            callback?.invoke(
                it.id.toString(),
                it.dateType ?: 0,
                currentTime,
                interval,
                unit
            )
            dismiss()
        }
        remindVM.state.observe(this) {
            ApiState.handleDefaultState(requireContext(), it)
        }
        // A successful delete reports an empty reminder to the caller, the same as choosing row 0
        // with nothing saved.
        remindVM.deleSucc.observe(this) {
            back2Pro()
        }
    }

    private fun back2Pro() {
        callback?.invoke("", 0, 0L, 0, 0)
        dismiss()
    }

    private fun switchDialog() {
        // Moving to a different row discards the old interval choice, resetting it to 1/1. The
        // previous row's label is restored either way.
        if (lastpostion != -1) {
            if (lastpostion != position) {
                interval = 1
                unit = 1
            }
            list[lastpostion] = originalLis[lastpostion]
            adapter.notifyDataSetChanged()
        }
        when (position) {
            // Rows 0, 1 and 4 need no extra input, and they return before lastpostion is updated.
            0, 1, 4 -> return
            2, 3, 5, 6 -> {
                dialog = TaskRemindIntervalDialog.newInstance(list[position])
                // Converts to the picker's zero-based indexes, clamped at 0. For example, interval
                // 3 preselects index 2, and interval 0 still gives 0.
                dialog.posi = if (interval - 1 > 0) interval - 1 else 0
                dialog.unit = if (unit - 1 > 0) unit - 1 else 0
                // The picker returns zero-based indexes, which are stored one-based; picking 4 and
                // 0 stores interval 5 and unit 1.
                dialog.callback = { interval, unit ->
                    this.interval = interval + 1
                    this.unit = unit + 1
                    showText(position, interval, unit)
                }
                // On cancel, relabels the row from the stored values, restoring the suffix that
                // was cleared above. If nothing was chosen, the row keeps its plain label.
                dialog.caneleback = { _, _ ->
                    showText(position, this.interval-1, this.unit-1)
                }
                dialog.show(parentFragmentManager)
            }

            7 -> {
                setRemindTime()
            }
        }
        lastpostion = position
    }

    private fun setRemindTime() {
        val calendar = CustomCalendar.newInstance(false, null, null)
        // Preselects the calendar with the saved time, parsed as "yyyy-MM-dd HH:mm:ss".
        calendar.choseTime = DateTimeUtils.conversion2Long(choseTime, "yyyy-MM-dd HH:mm:ss")
        calendar.callback = callback@{
            // A null result clears the date, so a later Done on row 7 prompts again.
            if (it == null) {
                currentTime = null
                customDate = null
                choseTime = ""
                return@callback
            }
            currentTime = it
            customDate = DateTimeUtils.conversionTime(it)
        }
        calendar.show(parentFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys missing from the arguments fall back to 0, including interval and unit.
        arguments?.let {
            taskId = it.getString(TASK_ID)
            remindType = it.getInt(REMIND_TYPE, 0)
            remindId = it.getString(REMIND_ID)
            choseTime = it.getString(CHOSE_TIME)
            dateType = it.getInt(DATE_TYPE, 0)
            interval = it.getInt(INTERVAL, 0)
            unit = it.getInt(UNIT, 0)
        }
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = ActivityTaskRemindBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, since the view is destroyed while the dialog object may
        // remain.
        binding = null
    }

    companion object {

        const val REMIND_ID = "REMIND_ID"
        const val REMIND_TYPE = "REMIND_TYPE"
        const val TASK_ID = "TASK_ID"
        const val CHOSE_TIME = "CHOSE_TIME"
        const val DATE_TYPE = "DATE_TYPE"
        const val INTERVAL = "INTERVAL"
        const val UNIT = "UNIT"

        /**
         * Optional values are stored only when non-null (and non-empty for the strings), so absent
         * ones take onCreate's defaults.
         */
        fun getInstance(
            remindId: String,
            remindType: Int,
            taskId: String?,
            choseTime: String?,
            dateType: Int?,
            interval: Int?,
            unit: Int?
        ) = TaskRemindDialog().apply {
            arguments = Bundle().apply {
                putString(REMIND_ID, remindId)
                putInt(REMIND_TYPE, remindType)
                if (!taskId.isNullOrEmpty()) {
                    putString(TASK_ID, taskId)
                }
                if (!choseTime.isNullOrEmpty()) {
                    putString(CHOSE_TIME, choseTime)
                }
                dateType?.let {
                    putInt(DATE_TYPE, it)
                }
                interval?.let {
                    putInt(INTERVAL, it)
                }
                unit?.let {
                    putInt(UNIT, it)
                }
            }
        }
    }
}
