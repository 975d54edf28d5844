/*
 * Kinds of network connection, from Wi-Fi down to 2G, plus unknown and none.
 */
package com.torromex.okrt.android.https

/**
 * 网络类型
 */
enum class NetworkType {
    NETWORK_WIFI,
    NETWORK_5G,
    NETWORK_4G,
    NETWORK_3G,
    NETWORK_2G,
    NETWORK_UNKNOWN,
    NETWORK_NO
}
