/*
 * Returns a new DialogOkrSingleChose from its newInstance factory on each call.
 */
package com.torromex.okrt.android.ui.meeting

private object ImportOkrDialogProvider : () -> DialogOkrSingleChose {

    override fun invoke() = DialogOkrSingleChose.newInstance()
}
