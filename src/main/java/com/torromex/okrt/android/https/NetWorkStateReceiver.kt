/*
 * Broadcast receiver that reacts only to connectivity-change intents by asking NetworkUtil for the
 * current network type.
 */
package com.torromex.okrt.android.https

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.huawei.hms.framework.common.NetworkUtil
import com.umeng.socialize.utils.DeviceConfigInternal

/**
 * 网络状态广播接受类
 */
class NetWorkStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action falls through, so nothing runs.
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent?.action) {
            NetworkUtil.getNetworkType(DeviceConfigInternal.context)
        }
    }

    inner class InstanceHolder
}
