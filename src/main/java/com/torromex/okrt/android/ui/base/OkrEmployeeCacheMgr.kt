/*
 * Keeps one cycle's member list in memory for the whole process and hands it to callbacks. A
 * request for the cached cycle with a non-empty list is answered synchronously. Any other request
 * fetches on the IO dispatcher, then switches to Main to update the cache and invoke the callback.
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

object OkrEmployeeCacheMgr {
    private var employeeList: List<EmployeeListItem>?= null
    private var cycleInfoId: String = ""

    fun getEmployeeCache(context: Context, cycleId: String, callback: ((List<EmployeeListItem>?) -> Unit)?) {
        // An empty cached list counts as a miss, so it always triggers a refetch.
        if(employeeList != null && cycleInfoId.isNotEmpty() && cycleId == cycleInfoId && !employeeList.isNullOrEmpty()){
            callback?.invoke(employeeList)
        }else{
            // A new scope is created for each fetch and is never stored.
            CoroutineScope(Dispatchers.IO).launch {
                val response = httpManager.service.getCycleUsers(cycleId)
                //切换至主线程，执行回调
                withContext(Dispatchers.Main) {
                    if (response.isSuccess) {
                        // A success with null data leaves the cache unchanged and never invokes
                        // the callback.
                        if (response.data != null) {
                            employeeList = response.data
                            cycleInfoId = cycleId
                            callback?.invoke(employeeList)
                        }
                    } else {
                        // On failure the callback gets null, a toast is shown, and the cache keeps
                        // its previous contents.
                        callback?.invoke(null)
                        ToastUtils.showToastShort(context, "获取公司成员出错")
                    }
                }
            }
        }
    }
}
