/*
 * Lets the user pick a repeat cycle from a single-choice list, or open
 * ScheduleDefineRepeatActivity for a custom cycle, and passes the outcome back to the caller.
 * position holds the pick and starts at the caller's cycleType. Done wraps position in an
 * AddTaskCycleModel serialized as JSON under RepeatType. A confirmed custom screen has its result
 * forwarded unchanged instead.
 */
package com.torromex.okrt.android.ui.schedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityScheduleRepeatBinding
import com.torromex.okrt.android.pojo.AddTaskCycleModel
import com.torromex.okrt.android.ui.adapter.ScheduleRepeatWayAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.google.gson.Gson

class ScheduleRepeatActivity : BaseActivity() {
    private lateinit var binding: ActivityScheduleRepeatBinding

    /**
     * 0-based list row, so 0..5 are list rows and 6 means the custom-repeat screen was opened.
     */
    var position = 0
    var cycleType = 0 //user's cycle type
    lateinit var adapter: ScheduleRepeatWayAdapter
    lateinit var list: List<String>
    // Renamed getter avoids clashing with Activity.getTaskId()
    @get:JvmName("getTaskId_2")
    var taskId = ""
    var cycleId = ""

    lateinit var sra_listview: ListView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleRepeatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        if (intent != null) {
            cycleType = intent.getIntExtra("cycleType", 0)
        }

        sra_listview = findViewById(R.id.sra_listview)
        list = resources.getStringArray(R.array.schedule_repeat).toList();

        adapter = ScheduleRepeatWayAdapter(this, 0, list)

        binding.caCancel.setOnClickListener { finish() }
        binding.done.setOnClickListener { commitRepeat() }

        sra_listview.choiceMode = ListView.CHOICE_MODE_SINGLE
        sra_listview.adapter = adapter
        sra_listview.setOnItemClickListener { parent, view, position, id ->
            this.position = position
        }

        // Clears the highlighted row before launching because 6 has no list row of its own;
        // request code 1 is matched in onActivityResult.
        binding.sraDefineRepeat.setOnClickListener {
            sra_listview.setItemChecked(this.position, false)
            position = 6
            startActivityForResult(
                Intent(this, ScheduleDefineRepeatActivity::class.java), 1
            )
        }
        // cycleType 6 leaves every row unchecked since it is the custom option; values outside
        // 0..6 highlight row 0, yet position still keeps the raw value.
        if (cycleType in 0..5) {
            sra_listview.setItemChecked(cycleType, true)
        } else if (cycleType != 6) {
            sra_listview.setItemChecked(0, true)
        }
        position = cycleType//UI show
    }

    private fun commitRepeat() {
        val addTaskCycleModel = AddTaskCycleModel()
        addTaskCycleModel.type = position
        val intent = Intent()
        intent.putExtra("RepeatType", Gson().toJson(addTaskCycleModel))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            // A confirmed custom cycle becomes this screen's result, so the caller receives the
            // custom screen's Intent rather than a RepeatType extra.
            when (requestCode) {
                1 -> {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }


        } else {
            // Backing out of the custom screen makes position 0, the first row.
            position = 0
        }
    }
}
