/*
 * Stand-in for the Aliyun video player SDK (com.aliyun.sdk.android:AliyunPlayer), which no registry
 * serves: the player is a native renderer, so only its plain data types and listener interfaces
 * are here, holding what the app gives them.
 */
package com.aliyun.player.nativeclass;

/** Local caching of played media. */
public class CacheConfig {
    public boolean mEnable = false;
    public long mMaxDurationS = 0;
    public String mDir = null;
    public int mMaxSizeMB = 0;
}
