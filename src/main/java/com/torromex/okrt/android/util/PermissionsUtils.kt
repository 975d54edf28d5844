/*
 * Checks runtime permissions and reports through two callbacks set beforehand: permissionPass when
 * nothing is missing, and permissionNoPass with the missing names. Both methods clear the shared
 * listNoPermissions first and pass that same list to the callback, so a later call empties what an
 * earlier callback received.
 */
package com.torromex.okrt.android.util

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat

object PermissionsUtils {
    var permissionPass: (() -> Unit)? = null
    var permissionNoPass: ((List<String>) -> Unit)? = null
    val PERMISSIONCODE = 23
    val listNoPermissions = mutableListOf<String>();

    /**
     * 检查清单中声明的权限是否都已授予，并回调结果
     */
    fun checkoutPermissions(context: Activity) {
        val packageinfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        listNoPermissions.clear()
        // Scans every permission the manifest requests, as returned with GET_PERMISSIONS.
        for (item in packageinfo.requestedPermissions) {
            if (ActivityCompat.checkSelfPermission(context, item) != PackageManager.PERMISSION_GRANTED) {
                listNoPermissions.add(item)
            }
        }
        if (listNoPermissions.size == 0) {
            permissionPass?.invoke()
        } else {
            permissionNoPass?.invoke(listNoPermissions)
        }
    }

    fun requestOnePermissions(context: Activity, string: String) {
        listNoPermissions.clear()
        if (ActivityCompat.checkSelfPermission(context, string) == PackageManager.PERMISSION_DENIED) {
            listNoPermissions.add(string)
            permissionNoPass?.invoke(listNoPermissions)
        } else {
            // A permission that is already granted is only logged, and permissionPass is not
            // called here.
            Log.i("PermissionsUtils", "requestOnePermissions: 权限已经有了")
        }
    }
}
