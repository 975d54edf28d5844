package com.torromex.okrt.android.ui.task

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityDetailsTaskBinding
import com.torromex.okrt.android.pojo.CycleDateModel
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.TextUtil

/**
 * binding and taskDetailsModel are lateinit, so both must be assigned before showTaskStatus or
 * showCycleType runs, or access throws.
 */
class TaskDetailsActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityDetailsTaskBinding
    private lateinit var taskDetailsModel: TaskDetailsModel

    /**
     * 处理任务状态数据显示
     */
    private fun showTaskStatus(taskStatus: Int?) {
        binding.apply {
            // Only 2 and 3 are matched; null and every other value show the 待处理 style.
            when (taskStatus) {
                //任务进行中状态
                2 -> {
                    TextUtil.dynamicSetColor(Color.parseColor("#fff2f8ff"), tdaStatus)
                    tdaStatus.text = "进行中"
                    tdaStatus.setTextColor(ContextCompat.getColor(this@TaskDetailsActivity,R.color.color_0077ff))
                    // businessType 1 picks the temp_ icon set; the icon sits on the left side of
                    // the text.
                    tdaStatus.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            this@TaskDetailsActivity,
                            if (taskDetailsModel.businessType == 1) R.drawable.temp_task_state_going else R.drawable.task_state_going
                        ),
                        null,
                        null,
                        null
                    )
                }
                //任务完成状态
                3 -> {
                    TextUtil.dynamicSetColor(Color.parseColor("#FFF5FCF7"), tdaStatus)
                    tdaStatus.text = "已完成"
                    tdaStatus.setTextColor(Color.parseColor("#FF40C860"))
                    tdaStatus.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            this@TaskDetailsActivity,
                            if (taskDetailsModel.businessType == 1) R.drawable.temp_task_state_done else R.drawable.task_state_done
                        ),
                        null,
                        null,
                        null
                    )
                }
                //未开始状态
                else -> {
                    TextUtil.dynamicSetColor(Color.parseColor("#fff3f3f5"), tdaStatus)
                    tdaStatus.text = "待处理"
                    tdaStatus.setTextColor(ContextCompat.getColor(this@TaskDetailsActivity,R.color.color_9fa1ad))
                    tdaStatus.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            this@TaskDetailsActivity,
                            if (taskDetailsModel.businessType == 1) R.drawable.temp_task_state_untreat else R.drawable.task_state_untreat
                        ),
                        null, null, null
                    )
                }
            }
        }
    }

    private fun showCycleType(model: CycleDateModel?) {
        binding.apply {
            // Both model and its type are force-unwrapped, so either being null throws before any
            // text is set.
            when (model!!.type!!) {
                7 -> {//自定义
                    // customCycleNum is comma separated, e.g. "1,3" gives ["1", "3"].
                    val cusType = model.customCycleNum?.split(",")
                    // A customType other than 1 to 3 sets neither view, so they keep their earlier
                    // text.
                    when (model.customType) {
                        1 -> {//每隔X天
                            tdaRepeatWay.text = "每隔${model.customInterval}天重复"
                            tdaTempRepeatWay.text = "每隔${model.customInterval}天重复"
                        }
                        2 -> {//每隔X周的周X
                            // With "1,3" and interval 2 this reads 每隔2周的周1、周3重复; a null list
                            // renders as the text null.
                            tdaRepeatWay.text = "每隔${model.customInterval}周的周${
                                cusType?.joinToString(
                                    prefix = "",
                                    separator = "、周",
                                    postfix = ""
                                )
                            }重复"
                            tdaTempRepeatWay.text = "每隔${model.customInterval}周的周${
                                cusType?.joinToString(
                                    prefix = "",
                                    separator = "、周",
                                    postfix = ""
                                )
                            }重复"

                        }
                        3 -> {//每隔X个月的X日
                            // With "1,15" and interval 1 this reads 每隔1个月的1日,15日重复.
                            tdaRepeatWay.text =
                                "每隔${model.customInterval}个月的${
                                    cusType?.joinToString(
                                        prefix = "",
                                        separator = "日,",
                                        postfix = ""
                                    )
                                }日重复"
                            tdaTempRepeatWay.text =
                                "每隔${model.customInterval}个月的${
                                    cusType?.joinToString(
                                        prefix = "",
                                        separator = "日,",
                                        postfix = ""
                                    )
                                }日重复"
                        }
                    }
                }
                in 1..6 -> {
                    // type 1 maps to index 0, so task_repeat needs at least six entries in order.
                    tdaRepeatWay.text = resources.getStringArray(R.array.task_repeat)[model.type!! - 1]
                    tdaTempRepeatWay.text = resources.getStringArray(R.array.task_repeat)[model.type!! - 1]
                }
                else -> {
                    tdaRepeatWay.text = getString(R.string.wait_settle)
                    tdaTempRepeatWay.text = getString(R.string.wait_settle)
                }
            }
        }
    }

}
