/*
 * Factory function returning a fresh MainBottomTabsAdapter on each invoke call.
 */
package com.torromex.okrt.android.ui.main

import com.torromex.okrt.android.ui.adapter.MainBottomTabsAdapter

object BottomAdapterProvider : () -> MainBottomTabsAdapter {
    override fun invoke(): MainBottomTabsAdapter = MainBottomTabsAdapter()
}
