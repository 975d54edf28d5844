/*
 * Reports connectivity by resolving a fixed host name; any lookup exception yields false.
 */
@file:JvmName("ErrorHandlingInterceptorKt")

package com.torromex.okrt.android.ui.login.fregment

import java.net.InetAddress

internal fun isInternetAvailable(): Boolean {
    return try {
        !InetAddress.getByName("google.com").equals("")
    } catch (e: Exception) {
        false
    }
}
