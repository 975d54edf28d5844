/*
 * A main-thread coroutine scope backed by a SupervisorJob, so one failing child does not cancel
 * its siblings. destroy() ends the scope for good. cancelChildren() stops the running work but
 * leaves the scope able to start new coroutines.
 */
package com.torromex.okrt.android.https

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * 自管理生命周期的协程作用域，用于取消协程
 *
 */
class CoroutineSupport(parent: Job? = null) : CoroutineScope {

    private val job: Job = SupervisorJob(parent)

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * 主动取消时调用
     */
    fun destroy() {
        job.cancel()
    }

    /**
     * 取消所有子协程
     * 但该CoroutineSupport可以再次发起新子协程并管理其生命周期
     */
    fun cancelChildren() {
        job.cancelChildren()
    }
}
