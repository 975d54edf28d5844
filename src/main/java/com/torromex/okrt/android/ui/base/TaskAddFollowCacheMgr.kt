/*
 * Keeps an in-memory employee list, fetched through getSelectUsers with second argument "1", and
 * passes it to an optional callback. The callback gets the list straight from the cache, or on the
 * main thread after a request on Dispatchers.IO. No code here clears the list once it is set.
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

object TaskAddFollowCacheMgr {
    /**
     * A null or empty list counts as not yet filled, so a reply with zero employees is stored but
     * fetched again on the next call.
     */
    private var employeeList: List<EmployeeListItem>? = null
    fun getEmployeeCache(context: Context, callback:((List<EmployeeListItem>?)->Unit)? = null) {
        val list = employeeList
        if (list == null || list.isEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                val pojo = httpManager.service.getSelectUsers("", "1")
                withContext(Dispatchers.Main){
                    if (pojo.isSuccess()) {
                        pojo.data?.let {
                            employeeList = it
                            callback?.invoke(employeeList)
                        }
                    } else {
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
