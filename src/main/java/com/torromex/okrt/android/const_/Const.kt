/*
 * Holds compile-time URL strings for the performance API.
 */
package com.torromex.okrt.android.const_

object Const {

    const val PERFORMANCE_MOCK_URL = "https://mockapi.eolink.com/YOUR_PROJECT_ID/{{okrt-performance-server}}/"

    /**
     * Relative path with no host.
     */
    const val PERFORMANCE_URL = "api/performance/"

}
