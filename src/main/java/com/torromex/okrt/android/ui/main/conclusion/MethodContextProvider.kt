/*
 * Supplies a new MethodContext on each call.
 */
package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.util.method.MethodContext

private val methodContextProvider: () -> MethodContext = {
    MethodContext()
}
