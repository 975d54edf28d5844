/*
 * Each call builds a new AdapterMeetingConclusionField, passing true and 0.
 */
package com.torromex.okrt.android.ui.meeting

private object ConclusionFieldAdapterFactory : () -> AdapterMeetingConclusionField {
    override fun invoke(): AdapterMeetingConclusionField {
        return AdapterMeetingConclusionField(true, 0)
    }

}
