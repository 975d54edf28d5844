/*
 * Returns a fresh MeetingMainOkrAdapter each time it is invoked, so separate callers get separate
 * adapter instances.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.ui.adapter.MeetingMainOkrAdapter

object MainOkrAdapterFactory : () -> MeetingMainOkrAdapter {

    override fun invoke(): MeetingMainOkrAdapter {
        return MeetingMainOkrAdapter()
    }

}
