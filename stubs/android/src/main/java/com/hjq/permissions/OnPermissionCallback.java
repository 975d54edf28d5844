/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no registry serves.
 * Permission checks and requests go to Android itself (ContextCompat.checkSelfPermission, the
 * activity result registry's permission request, and the settings screens of special permissions).
 */
package com.hjq.permissions;

import java.util.List;

/** Result of XXPermissions.request. */
public interface OnPermissionCallback {

    /**
     * Some or all permissions were granted.
     *
     * @param permissions the granted permissions
     * @param all         whether every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Some permissions were denied.
     *
     * @param permissions the denied permissions
     * @param never       whether one of them was denied for good (the system will not ask again)
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
