/*
 * Stand-in for JCore (cn.jiguang.sdk:jcore), which no registry serves: the data-collection
 * consent switches of JiGuang's SDKs; they are kept, and nothing is collected.
 */
package cn.jiguang.api.utils;

import android.content.Context;

/** Consent switches for JiGuang's SDKs. */
public class JCollectionAuth {
    private static boolean sAuth;
    private static boolean sAutoWakeup = true;

    public static void setAuth(Context context, boolean auth) {
        sAuth = auth;
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        sAutoWakeup = enable;
    }
}
