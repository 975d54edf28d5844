/*
 * Zero-argument factory that builds a new ConclusionFieldAdapter, passing true, on every call.
 */
package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.ui.adapter.ConclusionFieldAdapter

internal object ConclusionFieldAdapterFactory : () -> ConclusionFieldAdapter {
    override fun invoke(): ConclusionFieldAdapter {
        return ConclusionFieldAdapter(true)
    }
}
