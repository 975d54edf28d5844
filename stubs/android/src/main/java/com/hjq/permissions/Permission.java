/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no registry serves.
 * Permission checks and requests go to Android itself (ContextCompat.checkSelfPermission, the
 * activity result registry's permission request, and the settings screens of special permissions).
 */
package com.hjq.permissions;

/** Permission names (the platform's own strings) and groups. */
public final class Permission {
    private Permission() {
    }

    /** All-files access (Android 11+); below Android 11 it means the two storage permissions. */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    /** Installing packages (Android 8+), granted on its settings screen. */
    public static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";
    /** Drawing over other apps, granted on its settings screen. */
    public static final String SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static final class Group {
        private Group() {
        }

        public static final String[] STORAGE = new String[]{
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE};
    }
}
