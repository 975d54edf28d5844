/*
 * Invoking this action calls saveOrSubmitData on the details screen with the argument "1".
 */
package com.torromex.okrt.android.ui.main.assessment

//保存提交
internal class ActivityAssessmentDetailsSaveSubmitAction(private val details: ActivityAssessmentDetails) :
    () -> Unit {
    override fun invoke() {
        details.saveOrSubmitData("1")
    }

}
