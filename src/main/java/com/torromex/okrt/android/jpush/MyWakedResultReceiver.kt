/*
 * Handles the push SDK's wake callback by deferring to the base receiver, with nothing added.
 */
package com.torromex.okrt.android.jpush

import cn.jpush.android.service.WakedResultReceiver

class MyWakedResultReceiver : WakedResultReceiver() {

    override fun onWake(p0: Int) {
        super.onWake(p0)
    }
}
