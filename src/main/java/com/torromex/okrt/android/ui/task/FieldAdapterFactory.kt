/*
 * Supplies a new TaskFieldAdapter on each call, as a no-argument function object.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.ui.adapter.TaskFieldAdapter

internal object FieldAdapterFactory : () -> TaskFieldAdapter {
    override fun invoke() = TaskFieldAdapter()

}
