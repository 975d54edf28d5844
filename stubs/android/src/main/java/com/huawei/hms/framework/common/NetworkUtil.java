/*
 * Stand-in for the HMS Scan Kit (com.huawei.hms:scan) and HMS framework, which no registry serves
 * here: building a code bitmap is done with ZXing core; the camera scanner (a device) is not here.
 */
package com.huawei.hms.framework.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** The kind of network the device is on. */
public class NetworkUtil {
    public static final int TYPE_NO_NETWORK = -1;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 4;
    public static final int TYPE_ETHERNET = 9;

    /** TYPE_WIFI, TYPE_MOBILE, TYPE_ETHERNET, or TYPE_NO_NETWORK (also for a null context). */
    public static int getNetworkType(Context context) {
        if (context == null) return TYPE_NO_NETWORK;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return TYPE_NO_NETWORK;
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        if (caps == null) return TYPE_NO_NETWORK;
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return TYPE_WIFI;
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return TYPE_MOBILE;
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return TYPE_ETHERNET;
        return TYPE_NO_NETWORK;
    }
}
