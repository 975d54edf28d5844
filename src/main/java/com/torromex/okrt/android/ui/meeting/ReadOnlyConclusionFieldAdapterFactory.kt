/*
 * Creates a fresh AdapterMeetingConclusionField(false, 1) on every invoke, as a zero-argument
 * factory.
 */
package com.torromex.okrt.android.ui.meeting

internal object ReadOnlyConclusionFieldAdapterFactory :
    Function0<AdapterMeetingConclusionField> {
    override fun invoke(): AdapterMeetingConclusionField {
            return AdapterMeetingConclusionField(false, 1)
    }
}
