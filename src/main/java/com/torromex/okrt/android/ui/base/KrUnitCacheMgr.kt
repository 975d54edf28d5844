/*
 * Fetches the Kr unit list from the HTTP service on an IO coroutine, then switches to the main
 * thread. A successful non-null result is stored in unitList and passed to callback; a failure
 * passes null and shows a toast.
 */
package com.torromex.okrt.android.ui.base

import android.content.Context
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.KrUnit
import com.torromex.okrt.android.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object KrUnitCacheMgr {
    private var unitList : List<KrUnit>? = null

    fun getUnitsCache(context: Context, callback: ((List<KrUnit>?) -> Unit)?){
        CoroutineScope(Dispatchers.IO).launch {
            val response = httpManager.service.getKRUnit()
            withContext(Dispatchers.Main){
                if (response.isSuccess()) {
                    val units = response.getData()
                    // A successful response with null data stores nothing and never invokes
                    // callback.
                    if (units != null) {
                        unitList = units
                        callback?.invoke(unitList)
                    }
                } else {
                    callback?.invoke(null)
                    ToastUtils.showToastShort(context, "获取Kr进度单位出错");
                }
            }
        }
    }

}
