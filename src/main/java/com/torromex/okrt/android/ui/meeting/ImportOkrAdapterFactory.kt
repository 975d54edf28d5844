/*
 * Each call builds a new AdapterMeetingImportOkr, passing true.
 */
package com.torromex.okrt.android.ui.meeting

private object ImportOkrAdapterFactory : () -> AdapterMeetingImportOkr {
    override fun invoke(): AdapterMeetingImportOkr {
        return AdapterMeetingImportOkr(true)
    }

}
