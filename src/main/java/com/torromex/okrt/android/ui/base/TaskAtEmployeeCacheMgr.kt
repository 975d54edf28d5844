/*
 * Caches an employee list from getSelectUsers with second argument "0", kept apart from
 * TaskAddFollowCacheMgr's list, and hands it to an optional callback. A filled cache answers at
 * once on the calling thread. Otherwise the request runs on Dispatchers.IO and the result arrives
 * on the main thread.
 */
package com.torromex.okrt.android.ui.base

import android.content.Context
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.EmployeeListItem
import com.torromex.okrt.android.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TaskAtEmployeeCacheMgr {
    private var employeeList: List<EmployeeListItem>? = null
    fun getEmployeeCache(context: Context, callback:((List<EmployeeListItem>?)->Unit)? = null) {
        val list = employeeList
        if (list == null || list.isEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                val pojo = httpManager.service.getSelectUsers("", "0")
                withContext(Dispatchers.Main){
                    if (pojo.isSuccess()) {
                        pojo.data?.let {
                            employeeList = it
                            callback?.invoke(employeeList)
                        }
                    } else {
                        // On failure the callback receives null before the toast shows, so callers
                        // must handle a null list.
                        callback?.invoke(null)
                        ToastUtils.showToastShort(context, "获取公司成员出错")
                    }
                }
            }
        } else {
            callback?.invoke(employeeList)
        }

    }
}
