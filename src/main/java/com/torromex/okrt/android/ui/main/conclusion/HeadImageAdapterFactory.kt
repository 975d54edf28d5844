/*
 * Zero-argument factory that returns a new HeadImageAdapter on every call.
 */
package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.ui.adapter.HeadImageAdapter

internal object HeadImageAdapterFactory : () -> HeadImageAdapter {
    override fun invoke(): HeadImageAdapter {
        return HeadImageAdapter()
    }
}
