package com.torromex.okrt.android.ui.login.fregment

import android.os.Handler
import android.os.Message

/**
 * A single shared instance that holds only one callback, so assigning a new one replaces the old.
 */
object MyHandlerRefreshData: Handler() {
    var callback:((what:Int,obj:Any)->Unit)?=null

    /** Clears the callback only while it is still [owned], so a screen that registered later keeps its own. */
    fun release(owned: Any?) {
        if (owned != null && callback === owned) callback = null
    }
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        callback?.invoke(msg.what,msg.obj)
    }
}
