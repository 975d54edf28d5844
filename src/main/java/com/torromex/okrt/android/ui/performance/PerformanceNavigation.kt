/*
 * Maps a performance review's current process step to the activity that handles it and puts the
 * review identifiers into the launching Intent. For the last step, the review's status also
 * decides the target. newIntent asks getClass for the target class, then adds three extras under
 * fixed keys. The constants are the only step codes getClass recognises.
 */
package com.torromex.okrt.android.ui.performance

import android.content.Context
import android.content.Intent
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceCommunication
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceCompleteValueEntry
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceCompleted
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceEmployeeSelfAssessment
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceFinalResultConfirmation
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceIndexConfirmation
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceIndexFormulation
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceMemberRating
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceResultCalibration
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceResultConfirmation

object PerformanceNavigation {
    const val INDEX_FORMULATION = 0 // 绩效指标制定
    const val INDEX_CONFIRMATION = 1 // 绩效指标确认
    const val COMPLETE_VALUEENTRY = 2 // 完成值录入
    const val EMPLOYEE_SELFASSESSMENT = 3 // 员工自评
    const val MEMBER_RATING = 4 // 成员评级
    const val RESULT_CALIBRATION = 5 // 结果校准
    const val COMMUNICATION = 6 // 绩效沟通
    const val RESULT_CONFIRMATION = 7 // 结果确认
    const val RESULT_FINAL_CONFIRMATION = 8 // 结果最终确认

    /**
     * The extras are always added; a performanceTodoId left at its default is stored as a null
     * String extra.
     */
    fun newIntent(
        context: Context?,
        currentProcessStep: Int?, // 当前流程步骤
        status: Int?,
        performanceId: String?,
        type: Int,
        performanceTodoId: String? = null
    ): Intent {
        var intent = Intent(
            context, getClass(currentProcessStep, status)
        )
        // Any screen reading these extras has to use these exact keys. The type travels as an Int,
        // while both ids travel as nullable Strings.
        intent.putExtra("performance_id", performanceId)
        intent.putExtra("performance_type", type)
        intent.putExtra("performance_todo_id", performanceTodoId)
        return intent
    }

    /**
     * Returns null for a null step or any value outside 0..8, so callers must pass one of the
     * constants above. Only step 8 looks at status. For example, step 8 with status 2 gives
     * ActivityPerformanceCompleted, step 8 with status 0 or null gives
     * ActivityPerformanceFinalResultConfirmation, and step 9 gives null.
     */
    private fun getClass(currentProcessStep: Int?, status: Int?): Class<out BaseActivity>? {
        return when (currentProcessStep) {
            INDEX_FORMULATION -> ActivityPerformanceIndexFormulation::class.java
            INDEX_CONFIRMATION -> ActivityPerformanceIndexConfirmation::class.java
            COMPLETE_VALUEENTRY -> ActivityPerformanceCompleteValueEntry::class.java
            EMPLOYEE_SELFASSESSMENT -> ActivityPerformanceEmployeeSelfAssessment::class.java
            MEMBER_RATING -> ActivityPerformanceMemberRating::class.java
            RESULT_CALIBRATION -> ActivityPerformanceResultCalibration::class.java
            COMMUNICATION -> ActivityPerformanceCommunication::class.java
            RESULT_CONFIRMATION -> ActivityPerformanceResultConfirmation::class.java
            RESULT_FINAL_CONFIRMATION -> {
                if (status == 1 || status == 2) {
                    ActivityPerformanceCompleted::class.java
                } else {
                    ActivityPerformanceFinalResultConfirmation::class.java
                }
            }
            else -> null
        }
    }
}
