/*
 * Shows a single-choice list of reminder options plus a separate no-reminder box, and returns the
 * user's pick to the caller. The caller's isDay extra picks which string array fills the list, and
 * its remindType extra picks the preselected row. position tracks the current pick, and
 * commitRepeat compares it with the starting remindType to decide whether to send a result.
 */
package com.torromex.okrt.android.ui.schedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityScheduleRemindBinding
import com.torromex.okrt.android.ui.adapter.ScheduleRepeatWayAdapter
import com.torromex.okrt.android.ui.base.BaseActivity

class ScheduleRemindActivity : BaseActivity() {
    private lateinit var binding : ActivityScheduleRemindBinding
    /**
     * 0 loads R.array.schedule_remind and any other value loads R.array.schedule_remind_day.
     */
    var isDay = 0

    /**
     * A 1-based row number, so tapping row index 2 stores 3, and 0 stands for the no-reminder
     * choice.
     */
    var position  = 0
    var remindType = 1 //user's reminder type
    lateinit var adapter: ScheduleRepeatWayAdapter
    lateinit var list: List<String>
    // Renamed getter avoids clashing with Activity.getTaskId()
    @get:JvmName("getTaskId_2")
    var taskId  = ""

    lateinit var sra_listview: ListView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleRemindBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        if (intent != null){
            isDay = intent.getIntExtra("isDay",0)//0 by task_time,1 by task day
            remindType = intent.getIntExtra("remindType",1)
        }

        sra_listview = findViewById(R.id.sra_listview)
        list = if (isDay == 0){
            resources.getStringArray(R.array.schedule_remind).toList()
        }else{
            resources.getStringArray(R.array.schedule_remind_day).toList()
        }



        adapter = ScheduleRepeatWayAdapter(this, 0, list)

        binding.caCancel.setOnClickListener { finish() }
        binding.done?.setOnClickListener { commitRepeat() }

        sra_listview.choiceMode = ListView.CHOICE_MODE_SINGLE
        sra_listview.adapter = adapter
        sra_listview.setOnItemClickListener { parent, view, position, id ->
            this.position = position+1
            binding.sraNoRemind.isChecked = false
        }
        binding.sraNoRemind.setOnClickListener {
            sra_listview.setItemChecked(this.position - 1, false)
            position = 0
            binding.sraNoRemind.isChecked = true
        }

        // Only 1..6 map to a list row, so remindType 3 checks row index 2, while any other value,
        // such as 0, checks the no-reminder box instead.
        if(remindType !in 1..6){
            binding.sraNoRemind.isChecked = true
        }else{
            sra_listview.setItemChecked(remindType - 1, true)
        }
        position = remindType//UI show
    }

    private fun commitRepeat() {
        // Finishing without setResult leaves the caller with the default cancelled result, so an
        // unchanged pick looks the same as pressing cancel.
        if (position == remindType){ //no any change
            finish()
        }else{
            val intent = Intent()
            intent.putExtra("RemindType", position)

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
