package com.torromex.okrt.android.https

/**
 * 网络状态观察者接口
 */
interface NetStateChangeObserver {
    /**
     * 网络断开连接回调
     */
    fun onNetDisconnection()

    /**
     * 网络连接成功回调
     * @param networkType 网络类型
     */
    fun onConnected(networkType: NetworkType)
}
