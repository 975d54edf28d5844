/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no registry serves.
 * Permission checks and requests go to Android itself (ContextCompat.checkSelfPermission, the
 * activity result registry's permission request, and the settings screens of special permissions).
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Checks and requests permissions. Runtime permissions are asked through the activity's result
 * registry (the system permission dialog); special permissions (all-files access, installing
 * packages, overlays) open their settings screen and are checked again on return. The callback
 * then hears which were granted and which denied.
 */
public final class XXPermissions {
    private static final AtomicInteger sRequestSeq = new AtomicInteger();

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    /** Requests on behalf of a fragment, from the activity it is attached to now. */
    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getActivity());
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        if (groups != null) {
            for (String[] group : groups) {
                if (group != null) addAll(Arrays.asList(group));
            }
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        if (permissions != null) addAll(permissions);
        return this;
    }

    private void addAll(List<String> permissions) {
        for (String p : permissions) {
            if (p != null && !mPermissions.contains(p)) mPermissions.add(p);
        }
    }

    /** Asks for the permissions not yet granted and reports the outcome to callback. */
    public void request(OnPermissionCallback callback) {
        // Permissions are not checked against the app's manifest here. XXPermissions does that
        // check in debug mode and throws when a requested permission is not declared.
        List<String> requested = new ArrayList<>(mPermissions);
        Activity activity = findActivity(mContext);
        List<String> missing = getDenied(mContext, requested);
        // When everything is already granted, or no ComponentActivity stands behind the context (a
        // plain Activity or a non-activity context), nothing is asked and the callback hears the
        // current state at once. XXPermissions itself can ask from any Activity.
        if (missing.isEmpty() || !(activity instanceof ComponentActivity)) {
            deliver(activity == null ? mContext : activity, requested, callback);
            return;
        }
        List<String> runtime = new ArrayList<>();
        List<String> special = new ArrayList<>();
        for (String p : expand(missing)) {
            if (isSpecial(p)) special.add(p);
            else runtime.add(p);
        }
        new Request((ComponentActivity) activity, requested, runtime, special, callback).next();
    }

    /** One request in flight: runtime permissions first, then each special permission's screen. */
    private static final class Request {
        private final ComponentActivity activity;
        private final List<String> requested;
        private final List<String> runtime;
        private final List<String> special;
        private final OnPermissionCallback callback;

        Request(ComponentActivity activity, List<String> requested, List<String> runtime,
                List<String> special, OnPermissionCallback callback) {
            this.activity = activity;
            this.requested = requested;
            this.runtime = runtime;
            this.special = special;
            this.callback = callback;
        }

        void next() {
            ActivityResultRegistry registry = activity.getActivityResultRegistry();
            String key = "XXPermissions#" + sRequestSeq.incrementAndGet();
            if (!runtime.isEmpty()) {
                String[] asked = runtime.toArray(new String[0]);
                runtime.clear();
                final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
                ActivityResultLauncher<String[]> launcher = registry.register(key,
                        new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                            holder[0].unregister();
                            next();
                        });
                holder[0] = launcher;
                launcher.launch(asked);
                return;
            }
            if (!special.isEmpty()) {
                String permission = special.remove(0);
                Intent intent = settingsIntent(activity, permission);
                final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
                ActivityResultLauncher<Intent> launcher = registry.register(key,
                        new ActivityResultContracts.StartActivityForResult(), result -> {
                            holder[0].unregister();
                            next();
                        });
                holder[0] = launcher;
                try {
                    launcher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    launcher.unregister();
                    next();
                }
                return;
            }
            deliver(activity, requested, callback);
        }
    }

    private static void deliver(Context context, List<String> requested, OnPermissionCallback callback) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : requested) {
            if (isGranted(context, p)) granted.add(p);
            else denied.add(p);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        Activity activity = findActivity(context);
        callback.onDenied(denied, activity != null && isPermanentDenied(activity, denied));
    }

    // ---- checks ----

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, String[]... groups) {
        List<String> all = new ArrayList<>();
        for (String[] group : groups) {
            if (group != null) all.addAll(Arrays.asList(group));
        }
        return isGranted(context, all);
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    private static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) denied.add(p);
        }
        return denied;
    }

    private static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return Environment.isExternalStorageManager();
                }
                return isGranted(context, Permission.Group.STORAGE);
            case Permission.REQUEST_INSTALL_PACKAGES:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                        || context.getPackageManager().canRequestPackageInstalls();
            case Permission.SYSTEM_ALERT_WINDOW:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
            default:
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /** Whether a denied runtime permission can no longer be asked for (denied with "don't ask again"). */
    private static boolean isPermanentDenied(Activity activity, List<String> permissions) {
        for (String p : expand(permissions)) {
            if (isSpecial(p) || isGranted(activity, p)) continue;
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) return true;
        }
        return false;
    }

    private static boolean isSpecial(String permission) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                || Permission.REQUEST_INSTALL_PACKAGES.equals(permission)
                || Permission.SYSTEM_ALERT_WINDOW.equals(permission);
    }

    /** Below Android 11 all-files access stands for the two storage permissions. */
    private static List<String> expand(List<String> permissions) {
        LinkedHashSet<String> out = new LinkedHashSet<>();
        for (String p : permissions) {
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                Collections.addAll(out, Permission.Group.STORAGE);
            } else {
                out.add(p);
            }
        }
        return new ArrayList<>(out);
    }

    // ---- settings screens ----

    /** Opens the settings screen where the user can grant these permissions by hand. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = permissions != null && permissions.size() == 1 && isSpecial(permissions.get(0))
                ? settingsIntent(context, permissions.get(0))
                : appDetailsIntent(context);
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent details = appDetailsIntent(context);
            if (findActivity(context) == null) details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }

    private static Intent appDetailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    private static Intent settingsIntent(Context context, String permission) {
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                }
                break;
            case Permission.REQUEST_INSTALL_PACKAGES:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
                }
                break;
            case Permission.SYSTEM_ALERT_WINDOW:
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
            default:
                break;
        }
        return appDetailsIntent(context);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
