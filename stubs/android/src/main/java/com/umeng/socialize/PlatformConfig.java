/*
 * Stand-in for UMeng share (com.umeng.umsdk:share-core/share-board), which no registry serves:
 * sharing goes to other apps through UMeng's SDKs, so here a share does nothing but report success
 * to its listener; the share board is a plain list dialog of the platforms.
 */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/** App keys and file providers of the share platforms, kept by platform name. */
public class PlatformConfig {
    private static final Map<String, String[]> sConfigs = new HashMap<>();
    private static final Map<String, String> sFileProviders = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        sConfigs.put("weixin", new String[]{appId, appSecret});
    }

    public static void setWXFileProvider(String authority) {
        sFileProviders.put("weixin", authority);
    }

    public static void setDing(String appId) {
        sConfigs.put("dingtalk", new String[]{appId});
    }

    public static void setDingFileProvider(String authority) {
        sFileProviders.put("dingtalk", authority);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        sConfigs.put("sina", new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setSinaFileProvider(String authority) {
        sFileProviders.put("sina", authority);
    }
}
