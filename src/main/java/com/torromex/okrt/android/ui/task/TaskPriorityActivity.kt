/*
 * Screen for picking a task priority, where 3, 2 and 1 are the levels from normal to most urgent.
 * The starting level comes from the Level extra, defaults to 3, and marks the matching row.
 * Tapping a row selects only its icon and updates levelPri. Done returns levelPri as the Level
 * extra with RESULT_OK, while cancel finishes without setting a result.
 */
package com.torromex.okrt.android.ui.task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityTaskPriorityBinding
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.UtileUse

/**
 * @Purpose : Task Level
 */
class TaskPriorityActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityTaskPriorityBinding

    /**
     * Current choice; it stays 3 unless the intent or a tap changes it.
     */
    var levelPri = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskPriorityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val intent: Intent? = intent
        if (intent != null) {
            levelPri = intent.getIntExtra("Level", 3)
        }
        binding.caCancel.setOnClickListener(this)
        binding.done.setOnClickListener(this)
        binding.ptaLvNormal.setOnClickListener(this)
        binding.ptaLvUrgent.setOnClickListener(this)
        binding.ptaLvVeryUrgent.setOnClickListener(this)
        // A level outside 1 to 3 marks no row, but it is still returned unchanged if done is
        // pressed.
        when (levelPri) {
            3 -> binding.ptaLvNormal.setSelected(true)
            2 -> binding.ptaLvUrgent.setSelected(true)
            1 -> binding.ptaLvVeryUrgent.setSelected(true)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ca_cancel -> {
                finish()
            }
            R.id.done -> {
                commitPriority()
            }
            R.id.pta_lv_normal -> {
                // Priority <3> 普通
                binding.ptaIvNormal.setSelected(true)
                binding.ptaIvUrgent.setSelected(false)
                binding.ptaIvVeryUrgent.setSelected(false)
                levelPri = 3
            }
            R.id.pta_lv_urgent -> {
                // Priority <2> 紧急
                binding.ptaIvNormal.setSelected(false)
                binding.ptaIvUrgent.setSelected(true)
                binding.ptaIvVeryUrgent.setSelected(false)
                levelPri = 2
            }
            R.id.pta_lv_very_urgent -> {
                // Priority <1> 非常紧急
                binding.ptaIvNormal.setSelected(false)
                binding.ptaIvUrgent.setSelected(false)
                binding.ptaIvVeryUrgent.setSelected(true)
                levelPri = 1
            }
        }
    }

    private fun commitPriority() {
        val intent = Intent()
        intent.putExtra("Level", levelPri)
        this.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Every exit, whether from cancel or done, goes through here, so UtileUse.dialogAnima runs
     * after each finish.
     */
    override fun finish() {
        super.finish()
        UtileUse.dialogAnima(this, 1)
    }
}
