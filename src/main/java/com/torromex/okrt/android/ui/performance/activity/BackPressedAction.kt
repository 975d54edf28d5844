/*
 * On back, sets the info model's status to 0 and sends it with performanceIndexMake.
 */
package com.torromex.okrt.android.ui.performance.activity

internal class BackPressedAction(private val formulation: ActivityPerformanceIndexFormulation) : () -> Unit {
    override fun invoke() {

        with(formulation) {
            mVM.performanceIndexMake(mInfoModel.apply { this?.status = 0 }, true)
        }

    }
}
