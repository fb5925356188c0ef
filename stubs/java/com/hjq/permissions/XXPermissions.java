/**
 * Stand-in for XXPermissions (not served): checks permissions with ContextCompat.checkSelfPermission
 * (all-files access and install-packages through their own system checks) and asks for the missing
 * runtime ones with the activity's ActivityResultRegistry. When there is no activity to ask from,
 * or a permission can only be given in system settings, it reports the current state.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private static int requestCount = 0;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getActivity());
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // Below Android 11 this stub always reports all-files access as missing, whereas
            // XXPermissions there treats it as granted when the ordinary external storage read and
            // write permissions are.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager();
        }
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            // Below Android 8 this stub always reports install permission as missing, whereas
            // XXPermissions treats it as granted there, since older systems have no such per-app
            // setting.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean isSpecial(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission);
    }

    /** Asks for the missing runtime permissions, then reports granted and refused ones. */
    public void request(final OnPermissionCallback callback) {
        final List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (!isSpecial(permission) && !isGranted(context, permission)) {
                runtime.add(permission);
            }
        }
        final ComponentActivity activity = findActivity(context);
        if (runtime.isEmpty() || activity == null) {
            report(callback);
            return;
        }
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissions#" + (++requestCount),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        report(callback);
                    }
                });
        launcher[0].launch(runtime.toArray(new String[0]));
    }

    private void report(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(context, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            Activity activity = findActivity(context);
            boolean never = false;
            for (String permission : denied) {
                if (isSpecial(permission) || activity == null
                        || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = true;
                }
            }
            callback.onDenied(denied, never);
        }
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Opens the system page where these permissions can be given by hand. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        Intent intent;
        if (permissions.size() == 1 && Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permissions.get(0))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
        } else if (permissions.size() == 1 && Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permissions.get(0))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        }
        activity.startActivity(intent);
    }
}
