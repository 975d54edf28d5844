/*
 * Takes the code after the first "?t=" in a scan result and asks the view model for its details
 * with type "user". Empty results and results without the marker are ignored.
 */
package com.torromex.okrt.android.ui.main

import android.text.TextUtils

class ScanResultHandler(private val activity: MainActivity) : (String) -> Unit {

    override fun invoke(result: String) {
        if (!TextUtils.isEmpty(result) && result.contains("?t=")) {
            // Adding 3 skips the three-character marker: "a?t=XY9" gives index 1 and code "XY9".
            val code = result.substring(result.indexOf("?t=") + 3)
            activity.mainVm.getUrlDetails("user", code)
        }
    }
}
