/*
 * Supplies a new WbFollowKrAdapter on each call, acting as a factory for key result list adapters.
 */
package com.torromex.okrt.android.ui.main.okr.details

import com.torromex.okrt.android.ui.main.workbench.adapter.WbFollowKrAdapter

object KrAdapterProvider : Function0<WbFollowKrAdapter> {
    override fun invoke() = WbFollowKrAdapter()
}
