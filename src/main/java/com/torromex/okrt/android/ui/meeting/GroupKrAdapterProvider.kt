/*
 * Creates a new MeetingGroupKrAdapter on every call; no instance is cached.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.ui.adapter.MeetingGroupKrAdapter

private object GroupKrAdapterProvider : () -> MeetingGroupKrAdapter {

    override fun invoke() = MeetingGroupKrAdapter()
}
