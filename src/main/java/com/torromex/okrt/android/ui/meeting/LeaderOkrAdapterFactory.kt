/*
 * Builds a new MeetingLeaderOkrAdapter on every invocation, for code that takes a no-argument
 * adapter factory.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.ui.adapter.MeetingLeaderOkrAdapter

object LeaderOkrAdapterFactory : () -> MeetingLeaderOkrAdapter {

    override fun invoke(): MeetingLeaderOkrAdapter {
        return MeetingLeaderOkrAdapter()
    }

}
