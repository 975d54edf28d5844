/*
 * Stand-in for UMeng share (com.umeng.umsdk:share-core/share-board), which no registry serves:
 * sharing goes to other apps through UMeng's SDKs, so here a share does nothing but report success
 * to its listener; the share board is a plain list dialog of the platforms.
 */
package com.umeng.socialize.utils;

import android.content.Context;

/** The application context the share SDK works with. */
public class ContextUtil {
    private static Context sContext;

    public static void setContext(Context context) {
        if (context != null) sContext = context.getApplicationContext();
    }

    /** The context set by the SDK, else the running application. */
    public static Context getContext() {
        if (sContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) sContext = (Context) app;
            } catch (ReflectiveOperationException ignored) {
                // no running application
            }
        }
        return sContext;
    }
}
