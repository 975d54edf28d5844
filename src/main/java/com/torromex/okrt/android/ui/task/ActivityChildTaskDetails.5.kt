package com.torromex.okrt.android.ui.task

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityChildDetailsTaskBinding
import com.torromex.okrt.android.pojo.CycleDateModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.TextUtil

class ActivityChildTaskDetails : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityChildDetailsTaskBinding

    /**
     * A null status or any value other than 2 or 3 gets the pending style.
     */
    private fun showTaskStatus(status: Int?) {
        when (status) {
            2 -> {
                TextUtil.dynamicSetColor(Color.parseColor("#fff2f8ff"), binding.tdaStatus)
                binding.tdaStatus.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.task_state_going), null, null, null
                )
                binding.tdaStatus.text = "进行中"
                binding.tdaStatus.setTextColor(ContextCompat.getColor(this, R.color.color_0077ff))
                binding.tdaTempStatus.setImageResource(R.drawable.temp_task_state_going)
            }
            3 -> {
                TextUtil.dynamicSetColor(Color.parseColor("#FFF5FCF7"), binding.tdaStatus)
                binding.tdaStatus.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.task_state_done), null, null, null
                )
                binding.tdaStatus.text = "已完成"
                binding.tdaStatus.setTextColor(Color.parseColor("#FF40C860"))
                binding.tdaTempStatus.setImageResource(R.drawable.temp_task_state_done)
            }
            else -> {
                TextUtil.dynamicSetColor(Color.parseColor("#fff3f3f5"), binding.tdaStatus)
                binding.tdaStatus.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.task_state_untreat), null, null, null
                )
                binding.tdaStatus.text = "待处理"
                binding.tdaStatus.setTextColor(ContextCompat.getColor(this, R.color.color_9fa1ad))
                binding.tdaTempStatus.setImageResource(R.drawable.temp_task_state_untreat)
            }
        }
    }

    private fun showCycleType(model: CycleDateModel?) {
        // Both !! throw if model or its type is null. Type 7 is a custom cycle, 1 to 6 are preset
        // cycles, and any other value shows the unsettled text.
        when (model!!.type!!) {
            7 -> {//自定义
                // customCycleNum is comma-separated. If it is null, the interpolated list prints
                // as "null".
                val strings = model.customCycleNum?.split(",")

                // A customType other than 1, 2 or 3 leaves tdaRepeatWay's text unchanged.
                when (model.customType) {
                    1 -> {//日
                        binding.tdaRepeatWay.text = "每隔${model.customInterval}天重复"

                    }
                    2 -> {//周
                        // With the leading "周", the list "1,3" renders as "周1、周3".
                        binding.tdaRepeatWay.text =
                            "每隔${model.customInterval}周的周${strings?.joinToString("、周")}重复"
                    }
                    3 -> {//月
                        binding.tdaRepeatWay.text =
                            "每隔${model.customInterval}个月的${strings?.joinToString("日,")}日重复"

                    }
                }

            }
            in 1..6 -> {
                val mTimeType = model.type
                val name = resources.getStringArray(R.array.task_repeat)
                // Type 1 to 6 maps to index 0 to 5, so type 3 reads name[2]. The array needs at
                // least six entries.
                binding.tdaRepeatWay.text = name[mTimeType!! - 1]
            }
            else -> {
                binding.tdaRepeatWay.text = getString(R.string.wait_settle)
            }
        }

    }

}
