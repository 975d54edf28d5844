/*
 * Returns a new MainTodoAdapter on every call, with nothing cached.
 */
package com.torromex.okrt.android.ui.main.fragment

import com.torromex.okrt.android.ui.adapter.MainTodoAdapter

object WorkingAdapterProvider : () -> MainTodoAdapter {
    override fun invoke(): MainTodoAdapter = MainTodoAdapter()
}
