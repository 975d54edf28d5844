/*
 * Returns a new ShortCutAdapter on every call, with nothing cached.
 */
package com.torromex.okrt.android.ui.main.fragment

import com.torromex.okrt.android.ui.task.adapter.ShortCutAdapter

object ShortcutAdapterProvider : () -> ShortCutAdapter {
    override fun invoke(): ShortCutAdapter = ShortCutAdapter()
}
