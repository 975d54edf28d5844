/*
 * Obtains the TaskVM scoped to the activity, so repeated calls return the same instance for that
 * activity.
 */
package com.torromex.okrt.android.ui.task

import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.ui.vm.TaskVM

/**
 * description ： VM 初始化
 */
internal class TaskDetailsVmInitializer(private val activity: TaskDetailsActivity) : () -> TaskVM {
    override fun invoke(): TaskVM = ViewModelProvider(activity).get(TaskVM::class.java)
}
