/*
 * Bottom-sheet dialog that adds or edits one work-hour entry: either actual hours (type 1, with a
 * date range) or planned hours. getInstance packs the task id, type, hour totals and an optional
 * existing record into arguments as JSON, and onCreate parses them back before any view exists.
 * onViewCreated wires the controls, and onResume sets the titles, shows the date row only for
 * actual hours and, once per view, copies an existing record into the fields. The fields userId,
 * startTime and endTime are shared by the pickers, the prefill and the complete handler, which
 * validates them and hands the values to callback before dismissing.
 */
package com.torromex.okrt.android.ui.task

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogAddWorkTimeBinding
import com.torromex.okrt.android.pojo.TaskWorkingHoursStatistics
import com.torromex.okrt.android.pojo.WorkTimeModel
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.SelectWorkTimePrincipalDialog
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.show
import com.google.gson.Gson

/**
 * 添加计划工时 实际工时
 **/

class AddWorkTimeDialog : OkrBaseDialog() {

    var type = 0 //1 实际工时  2.计划工时

    var taskId: String? = null
    //工时统计信息
    var workingHoursStatistics: TaskWorkingHoursStatistics? = null

    var workTimeModel:WorkTimeModel? =null

    //用户id
    var userId: String? = null

    val taskVM by lazy { ViewModelProvider(this).get(TaskVM::class.java)}

    private var binding: DialogAddWorkTimeBinding? = null

    /**
     * Millisecond values passed to DateTimeUtils.conversionTime; null means no date has been
     * picked. They are set by the calendar callbacks or parsed from the record in onResume.
     */
    var startTime: Long? = null
    var endTime: Long? = null
    /**
     * Receives, in order, the hours, the principal id, the trimmed description, and the start and
     * end strings made by DateTimeUtils.conversionTime. If it is null, complete still dismisses
     * without reporting anything.
     */
    var callback: ((hourNum: Float, userId: String, hourDescribe: String, hourStartDate: String?, hourEndDate: String?) -> Unit)? = null
    /**
     * The binding lives from here until onDestroyView nulls it; initClick and onResume return
     * early without it.
     */
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogAddWorkTimeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun useBottomSheet(): Boolean {
        return true
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClick()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initClick() {
        val bindingV = this.binding ?: return

        bindingV.caCancel.setOnClickListener { dismiss() }
        bindingV.complete.setOnClickListener {
            // A principal id is required, whether picked here or restored from an existing record.
            if(userId == null){
                toast("负责人必选")
                return@setOnClickListener
            }
            // Blank or non-numeric text gives null and stops here with a toast; a typed value such
            // as 1.5 passes unchanged.
            val hour = bindingV.etHour.text.toString().trim().toFloatOrNull() ?: run {
                toast("工时必填")
                return@setOnClickListener
            }
            String.format("%.1f",hour)
            if(this.type == 1){

                // Only actual hours need both dates; planned hours skip these checks and may reach
                // the callback with null dates.
                startTime ?: run {
                    toast("开始日期必选")
                    return@setOnClickListener
                }
                endTime?: run {
                    toast("截止日期必选")
                    return@setOnClickListener
                }
                // Hours are turned into milliseconds and must fit in the chosen range. With hour
                // 2.5, start 0 and end 7,200,000, the sum is 9,000,000, which is above the end, so
                // it is rejected; hour 2 gives exactly 7,200,000 and passes.
                if(startTime!! + 3600000 *  hour > endTime!!){
                    toast("实际时间大于设置的时间区间，请修改")
                    return@setOnClickListener
                }
            }

            // userId was checked above, so the callback always fires. A missing date is passed as 0.
            userId?.let {uid ->
                this.callback?.invoke(hour,uid,bindingV.etTaskDesc.text.toString().trim(),DateTimeUtils.conversionTime(startTime?:0),
                    DateTimeUtils.conversionTime(endTime?:0))
            }

            dismiss()
        }


        // Blank text counts as 0, so a press gives -1, which is shown as "0.0"; from "3.5" the
        // field shows "2.5". The cursor is then moved to the end.
        bindingV.ivHourMinus.setOnClickListener {
            val hour = (bindingV.etHour.text.toString().toFloatOrNull() ?: 0f) - 1
            String.format("%.1f",hour)
            if (hour < 0.0f) {
                bindingV.etHour.setText("0.0")
            } else {
                bindingV.etHour.setText("$hour")
            }
            bindingV.etHour.setSelection(bindingV.etHour.text.length)
        }
        // Works like the minus button but adds one, so blank text becomes "1.0".
        bindingV.ivHourAdd.setOnClickListener {
            val hour = (bindingV.etHour.text.toString().toFloatOrNull() ?: 0f) + 1
            String.format("%.1f",hour)
            if (hour < 0.0f) {
                bindingV.etHour.setText("0.0")
            } else {
                bindingV.etHour.setText("$hour")
            }
            bindingV.etHour.setSelection(bindingV.etHour.text.length)
        }

        // Touching anywhere in the hour row focuses the hour field with the cursor at the end and
        // calls showInputMethod. Returning true for ACTION_DOWN consumes the gesture; all other
        // actions are left unconsumed.
        bindingV.llHour.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    bindingV.etHour.requestFocus()
                    bindingV.etHour.setSelection(bindingV.etHour.text.length)
                    showInputMethod()
                    true
                }
                else -> false
            }
        }

        // An unknown key code clears focus from the hour field and is consumed; every other key
        // goes on to normal handling.
        bindingV.etHour.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_UNKNOWN -> {
                    bindingV.etHour.clearFocus()
                    true
                }
                else -> false
            }
        }

        bindingV.tvStartDate.setOnClickListener {
            // The flag is true for the start picker and false for the end picker, and both current
            // bounds are passed in. A null from the picker clears the stored time and the label.
            val calendarFragment = CustomCalendar.newInstance(true,startTime,endTime)
            calendarFragment.callback = {
                startTime = it
                when {
                    it == null -> bindingV.tvStartDate.text = ""
                    else -> bindingV.tvStartDate.text = DateTimeUtils.conversion2Day(it)
                }
            }
            calendarFragment.show(childFragmentManager)
        }
        bindingV.tvEndDate.setOnClickListener {
            val calendarFragment = CustomCalendar.newInstance(false,startTime,endTime)
            calendarFragment.callback = {
                endTime = it
                when {
                    it == null -> bindingV.tvEndDate.text = ""
                    else -> bindingV.tvEndDate.text = DateTimeUtils.conversion2Day(it)
                }
            }
            calendarFragment.show(childFragmentManager)
        }

        bindingV.tvSelectPrincipal.setOnClickListener {
            // Requires a non-null taskId, or this throws. The current userId is passed along; a
            // null result clears the principal, which complete then rejects.
            val dialog = SelectWorkTimePrincipalDialog.getInstance(taskId!!,userId)
            dialog.setCallback {
                userId = it?.id
                bindingV.tvSelectPrincipal.text = it?.name ?: ""
            }
            dialog.show(childFragmentManager)
        }

    }


    /**
     * An existing record's values are written into the fields only on the first resume after the
     * view is created.
     */
    override fun onResume() {
        super.onResume()
        val binding = binding?: return
        // The date label, both date fields and the separator line are visible only for actual
        // hours.
        binding.tvSelectTime.show(type == 1)
        binding.tvStartDate.show(type == 1)
        binding.line.show(type == 1)
        binding.tvEndDate.show(type == 1)
        if(type == 1){
            binding.tvTitle.text =  if(this.workTimeModel != null) "修改实际工时" else "添加实际工时"
        }else{
            binding.tvTitle.text =  if(this.workTimeModel != null) "修改计划工时" else "添加计划工时"
        }

        binding.tvSubTitle.text = if(type == 1) "实际工时" else "计划工时"
        // Without a record, only the running total is written, and the method returns before
        // recordShown is checked, so add mode never prefills.
        workTimeModel ?: run {
            binding.tvCountTime.text = "当前累计 ${if(type ==1) workingHoursStatistics?.actualHourTotal else workingHoursStatistics?.planHourTotal} 小时"
            return
        }

        // This check comes after the titles and visibility are refreshed, so later resumes redo
        // those but leave the user's edits intact.
        if (recordShown) return
        recordShown = true
        workTimeModel?.apply {
            binding.etHour.setText("${this.hourNum}")

            // Only the first ten characters are shown, and only when the string has at least ten;
            // shorter or null values leave the label as it is.
            if((this.hourStartDate?.length?:0)>=10){
                binding.tvStartDate.text =  this.hourStartDate.toString().substring(0,10)
            }
            if((this.hourEndDate?.length?:0)>=10){
                binding.tvEndDate.text =  this.hourEndDate.toString().substring(0,10)
            }

            binding.tvSelectPrincipal.text =  this.userDto?.name ?:""
            binding.etTaskDesc.setText(this.hourDescribe)
            // Restoring the id lets complete pass without reopening the principal picker.
            this@AddWorkTimeDialog.userId = this.userDto?.id
            binding.tvCountTime.text = "当前累计 ${if(type ==1) workingHoursStatistics?.actualHourTotal else workingHoursStatistics?.planHourTotal} 小时"
            // Stored dates are parsed back into milliseconds so the range check and the pickers
            // start from the record's values.
            this.hourStartDate?.let {
                this@AddWorkTimeDialog.startTime = DateTimeUtils.conversionTime(it)
            }
            this.hourEndDate?.let {
                this@AddWorkTimeDialog.endTime = DateTimeUtils.conversionTime(it)
            }

        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Reset together with the binding, so a recreated view is filled from the record again.
        recordShown = false
    }

    private var recordShown = false

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match those written in getInstance; type comes from the POSITION entry.
        arguments?.apply {
            type = getInt(POSITION)
            taskId = getString(TaskID)
            getString(HOUR_MODEL)?.apply {
                workingHoursStatistics = Gson().fromJson(this, TaskWorkingHoursStatistics::class.java)
            }
            getString(DATA_MODEL)?.apply {
                workTimeModel = Gson().fromJson(this,WorkTimeModel::class.java)
            }
        }
    }

    companion object {

        const val TaskID = "TaskID"
        const val POSITION = "POSITION"
        const val HOUR_MODEL = "HOUR_MODEL"
        const val DATA_MODEL = "DATA_MODEL"

        /**
         * Null statistics or a null record serialize to the JSON literal null, which Gson parses
         * back to null, so a missing record opens the dialog in add mode.
         */
        fun getInstance(taskId:String?,position: Int, workingHoursStatistics: TaskWorkingHoursStatistics?, workTimeModel: WorkTimeModel?): AddWorkTimeDialog {
            val dialog = AddWorkTimeDialog().apply {
                arguments = Bundle().apply {
                    putString(TaskID,taskId)
                    putInt(POSITION, position)
                    putString(HOUR_MODEL, Gson().toJson(workingHoursStatistics))
                    putString(DATA_MODEL, Gson().toJson(workTimeModel))
                }
            }
            return dialog
        }
    }
}
