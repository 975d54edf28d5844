/*
 * Creates a new MeetingGroupObjAdapter on every call; no instance is cached.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.ui.adapter.MeetingGroupObjAdapter

private object GroupObjAdapterProvider : () -> MeetingGroupObjAdapter {

    override fun invoke() = MeetingGroupObjAdapter()
}
