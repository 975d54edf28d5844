/*
 * Stand-in for EasyFloat (com.github.princekin-f:EasyFloat), which no registry serves: the floating
 * view is shown inside the activity it was built with (added over its content), not as a system
 * overlay window; the filter, side and show patterns are kept as given.
 */
package com.lzf.easyfloat.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** The overlay ("draw over other apps") permission check. */
public class PermissionUtils {

    public static boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
