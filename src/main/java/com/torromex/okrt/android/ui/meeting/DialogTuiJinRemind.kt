/*
 * A bottom dialog for choosing a reminder: a repeat interval of 1–7 weeks (one choice), any set of
 * weekdays, and a 24-hour time, returned through `callback` as a `MeetingTuiJinRemindBean`.
 * `onCreateView` binds `lists` and `listsWeek` to adapters whose click handlers flip the
 * `choseTime` flags and refresh the views. It then sets the picker to the current time and, if
 * `bean` carries a saved remind, overwrites the flags, `chosCycler` and picker from it.
 * `sureCallBack` turns those same flags and `remindTime` into the result string fields, so `bean`
 * must be assigned before the view is created for the saved values to show.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.AdapterTuijinMeetingCyclerBinding
import com.torromex.okrt.android.databinding.AdapterTuijinMeetingWeekBinding
import com.torromex.okrt.android.databinding.DialogTuijinRemindBinding
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingTuiJinCyclerChose
import com.torromex.okrt.android.pojo.MeetingTuiJinRemindBean
import com.torromex.okrt.android.ui.vm.MeetingVm
import java.util.Calendar

class DialogTuiJinRemind:OkrBottomDialog() {
    lateinit var databind: DialogTuijinRemindBinding
    lateinit var meetingVm: MeetingVm
    /**
     * Written by `initTimePicker` and by the time-change listener, always as "HH:mm:00", and sent
     * unchanged by `sureCallBack`.
     */
    var remindTime = ""//通知时间 HH:mm:00
    /**
     * An entry's position plus one is the week count read from and written to `remindNumber`. The
     * click handler keeps at most one entry true at a time.
     */
    val lists: MutableList<MeetingTuiJinCyclerChose> =
        mutableListOf(
            MeetingTuiJinCyclerChose("1周", false),
            MeetingTuiJinCyclerChose("2周", false),
            MeetingTuiJinCyclerChose("3周", false),
            MeetingTuiJinCyclerChose("4周", false),
            MeetingTuiJinCyclerChose("5周", false),
            MeetingTuiJinCyclerChose("6周", false),
            MeetingTuiJinCyclerChose("7周", false))

    /**
     * The order starts on Sunday, and stored weekday values are index plus one, so a saved "1,3"
     * marks 日 and 二.
     */
    val listsWeek: MutableList<MeetingTuiJinCyclerChose> =
        mutableListOf(
            MeetingTuiJinCyclerChose("日", false),
            MeetingTuiJinCyclerChose("一", false),
            MeetingTuiJinCyclerChose("二", false),
            MeetingTuiJinCyclerChose("三", false),
            MeetingTuiJinCyclerChose("四", false),
            MeetingTuiJinCyclerChose("五", false),
            MeetingTuiJinCyclerChose("六", false))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        databind=DataBindingUtil.inflate(inflater,R.layout.dialog_tuijin_remind,container,false)
        meetingVm=ViewModelProviders.of(this).get(MeetingVm::class.java)
        databind.dialog = this
        // Sets the tapped entry and clears the one at `chosCycler`. For example, with `chosCycler`
        // at 2, tapping position 4 sets `lists[2]` false and `lists[4]` true, shows "5周", and
        // moves `chosCycler` to 4.
        databind.adapterCycler=AdapterDatabind(lists,R.layout.adapter_tuijin_meeting_cycler,object :AdapterDatabind.DataInit<AdapterTuijinMeetingCyclerBinding>{
            override fun dataInit(viewDataBinding: AdapterTuijinMeetingCyclerBinding, postion: Int) {
                viewDataBinding.dataBean=lists[postion]
                viewDataBinding.dialog=this@DialogTuiJinRemind
                viewDataBinding.con.setOnClickListener {
                    lists[postion].choseTime=true
                    if (chosCycler!=-1 && chosCycler!=postion){
                        lists[chosCycler].choseTime=false
                    }
                    databind.tvCycle.text=lists[postion].name
                    chosCycler=postion
                    databind.adapterCycler?.notifyDataSetChanged()
                }

            }
        })
        // Weekdays toggle on their own, with no limit on how many can be chosen, and a tap on a
        // chosen day clears it.
        databind.adapterWeek=AdapterDatabind(listsWeek,R.layout.adapter_tuijin_meeting_week,object :AdapterDatabind.DataInit<AdapterTuijinMeetingWeekBinding>{
            override fun dataInit(viewDataBinding: AdapterTuijinMeetingWeekBinding, postion: Int) {
                viewDataBinding.dataBean=listsWeek[postion]
                viewDataBinding.root.setOnClickListener {
                    listsWeek[postion].choseTime=!listsWeek[postion].choseTime
                    databind.adapterWeek?.notifyDataSetChanged()
                }

            }
        })
        // Pads both parts to two digits, e.g. h=7, m=5 shows "07:05" and stores "07:05:00".
        databind.timePicker.setOnTimeChangedListener { _, h, m ->
            //显示所选时间
            val hour = StringBuilder()
            val minute = StringBuilder()
            if (h > 9) {
                hour.append(h)
            } else {
                hour.append("0").append(h)
            }
            if (m > 9) {
                minute.append(m)
            } else {
                minute.append("0").append(m)
            }
            databind.tvTime?.text=hour.toString()+":"+minute
            remindTime =hour.toString()+":"+minute+":00"
        }
        // Sets the defaults to now; the restore block below runs afterwards and overrides them.
        initTimePicker(databind.timePicker)
        bean?.let {
            it.meetingInfoRemind?.let {
                if (it.remindCycle!=null){
                    // Splits the saved weekday list, e.g. "2,7" marks 一 and 六.
                    for (t in it.remindCycle!!.split(",")){
                        // Skips empty pieces, such as the one a trailing comma leaves.
                        if (t.isNullOrEmpty()){
                        }else{
                            listsWeek[t.toInt()-1].choseTime=true
                        }
                    }
                }

                // A missing `remindNumber` falls back to 1, which selects "1周" at index 0.
                chosCycler=(it.remindNumber?:1)-1
                if (chosCycler!=-1){
                    lists[chosCycler].choseTime=true
                }
                databind.tvCycle.text=lists[chosCycler].name
                if (it.remindTime!=null){
                    // A saved "09:30:00" gives hour 9 and minute 30; the seconds part is ignored.
                    it.remindTime!!.split(":").run {
                        databind.timePicker.setHour(this[0].toInt())
                        databind.timePicker.setMinute(this[1].toInt())
                    }
                }
                databind?.adapterWeek?.notifyDataSetChanged()
                databind?.adapterCycler?.notifyDataSetChanged()
            }
        }
        return databind.root
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    /**
     * Reads the selections back from the flags rather than from the views, so whatever the click
     * handlers or the restore block left set is what is sent.
     */
    override fun sureCallBack(){
        var strRemindCycle=""
        // Joins the chosen weekdays as 1-based positions in list order, e.g. 日 and 三 give "1,4".
        // If nothing is chosen, the result is "".
        for ((i,t) in listsWeek.withIndex()){
            if (t.choseTime){
                if (strRemindCycle.isNullOrEmpty()){
                    strRemindCycle=(i+1).toString()
                }else{
                    strRemindCycle="$strRemindCycle,${i+1}"
                }
            }
        }
        var remindNumber=""
        // If no interval is chosen, `remindNumber` stays "".
        for ((i,t) in lists.withIndex()){
            if (t.choseTime){
                remindNumber=(i+1).toString()
            }
        }
        // The meeting and remind ids come from `bean`, or "" when they are absent. The other
        // arguments are the literal "" and "1". The dialog closes right after the callback runs.
        callback?.invoke(MeetingTuiJinRemindBean(bean?.meetingInfoId?:"",bean?.meetingInfoRemind?.meetingInfoRemindId?:"",
        strRemindCycle,"",remindNumber,remindTime,"","1"))
        dismiss()
    }


    fun showTimePicker(){
        databind.timePicker.visibility= if (databind.timePicker.visibility==View.VISIBLE)
        View.GONE else View.VISIBLE
    }
    /**
     * -1 means no interval is chosen; otherwise it is an index into `lists`.
     */
    var chosCycler=-1
    /**
     * Read only in `onCreateView` and `sureCallBack`, so it must be set before the dialog is
     * shown.
     */
    var bean: MeetingInfo?=null
    var callback:((MeetingTuiJinRemindBean)-> kotlin.Unit)?=null
    fun setCyclerShow(){
        databind.recyclerCycler.visibility= if (databind.recyclerCycler.visibility==View.VISIBLE)
        View.GONE else View.VISIBLE
    }


    /**
     * Switches the picker to 24-hour mode and sets it to now. It blocks focus on the child views
     * so the number fields cannot be typed into. It then finds the platform's internal hour and
     * minute `NumberPicker`s by their "android" id names in order to restyle their dividers.
     */
    private fun initTimePicker(timePicker: TimePicker?) {
        if (timePicker != null) {
            timePicker.setIs24HourView(true)
        }
        //获得当前时间
        val nowDate = Calendar.getInstance()
        val hour = nowDate[Calendar.HOUR_OF_DAY]
        val minute = nowDate[Calendar.MINUTE]
        //设置当前时间
        databind.timePicker.setHour(hour)
        databind.timePicker.setMinute(minute)
        val nowText = hour.toString().padStart(2, '0') + ":" + minute.toString().padStart(2, '0')
        databind.tvTime?.text = nowText
        remindTime = nowText + ":00"
        if (timePicker != null) {
            timePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        //获得系统资源
        val system = Resources.getSystem()
        //获得NumberPicker的id:hour minute
        val hourNumberPickerId = system.getIdentifier("hour", "id", "android")
        val minuteNumberPickerId = system.getIdentifier("minute", "id", "android")
        //获得NumberPickerView
        val hourNumberPicker = timePicker?.findViewById<View>(hourNumberPickerId) as NumberPicker
        val minuteNumberPicker = timePicker?.findViewById<View>(minuteNumberPickerId) as NumberPicker
        //设置分割线
        setNumberPickerDivider(hourNumberPicker)
        setNumberPickerDivider(minuteNumberPicker)
    }

    /**
     * Uses reflection on `NumberPicker`'s private fields to set the divider drawable to a colour
     * and the divider height to 2. The loop stops at the height field.
     */
    private fun setNumberPickerDivider(numberPicker: NumberPicker) {
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                //设置分割线的颜色值
                pf.isAccessible = true
                try {
                    //注意此处为颜色
                    pf.set(numberPicker, ColorDrawable(resources.getColor(R.color.color_4d000000)))
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
            if (pf.name == "mSelectionDividerHeight") {
                pf.isAccessible = true
                try {
                    //设置分割线的高度
                    pf.set(numberPicker, 2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                break
            } else {
                //刷新
                numberPicker.invalidate()
            }
        }
    }
}
