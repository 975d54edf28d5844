/*
 * Stand-in for UMeng share (com.umeng.umsdk:share-core/share-board), which no registry serves:
 * sharing goes to other apps through UMeng's SDKs, so here a share does nothing but report success
 * to its listener; the share board is a plain list dialog of the platforms.
 */
package com.umeng.socialize.utils;

import android.content.Context;

/** Device facts the share SDK keeps; context is the application context. */
public class DeviceConfigInternal {
    public static Context context = ContextUtil.getContext();
}
