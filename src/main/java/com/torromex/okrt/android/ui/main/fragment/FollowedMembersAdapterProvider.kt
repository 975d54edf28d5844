package com.torromex.okrt.android.ui.main.fragment

import com.torromex.okrt.android.ui.adapter.TodoFollowedMembersAdapter

/**
 * Each call builds a new adapter; no instance is cached or shared.
 */
object FollowedMembersAdapterProvider : () -> TodoFollowedMembersAdapter {
    override fun invoke(): TodoFollowedMembersAdapter = TodoFollowedMembersAdapter()
}
