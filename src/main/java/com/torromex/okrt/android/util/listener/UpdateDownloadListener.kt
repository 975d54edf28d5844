/*
 * Declares callbacks an implementer receives for start, integer progress, finish and error events.
 */
package com.torromex.okrt.android.util.listener

interface UpdateDownloadListener {
    fun onStart()
    fun onDownload(progress: Int)
    fun onFinish()
    fun onError(e: Throwable)
}
