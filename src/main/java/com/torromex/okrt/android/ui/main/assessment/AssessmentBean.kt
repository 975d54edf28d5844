/*
 * Holds one process-wide mutable flag, isCheckoutPeople, which starts false.
 */
package com.torromex.okrt.android.ui.main.assessment

object AssessmentBean {

    var isCheckoutPeople:Boolean = false

}
