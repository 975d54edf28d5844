/*
 * Stand-in for UMeng share (com.umeng.umsdk:share-core/share-board), which no registry serves:
 * sharing goes to other apps through UMeng's SDKs, so here a share does nothing but report success
 * to its listener; the share board is a plain list dialog of the platforms.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

/** The share SDK's per-app object. */
public class UMShareAPI {
    /** Share SDK 7.1.0 and later declare this field: UMeng's common SDK (9.3+) looks for it and toasts a version warning without it. */
    private static final boolean isZyb = true;
    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        if (sInstance == null) sInstance = new UMShareAPI();
        return sInstance;
    }

    /** Whether the platform's app is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg = platform.getPackageName();
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Results of other apps' share screens; the stand-in starts none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
