/*
 * A callback that does nothing when invoked.
 */
package com.torromex.okrt.android.ui.main.assessment

private object ActivityAssessmentDetailsNoOpAction : () -> Unit {
    override fun invoke() {
    }

}
