/*
 * Sets the info model's status to 1 and submits it; a null model is passed unchanged.
 */
package com.torromex.okrt.android.ui.performance.activity

internal class SubmitPerformanceAction(private val formulation: ActivityPerformanceIndexFormulation) : () -> Unit {

    override fun invoke() {
        with(formulation) {
            mVM.performanceIndexMake(mInfoModel.apply { this?.status = 1 })
        }
    }

}
