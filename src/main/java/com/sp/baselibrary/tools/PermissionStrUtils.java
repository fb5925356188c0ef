/*
 * Groups Android permissions into request sets, maps permission names to display text, and runs a
 * request through XXPermissions. Several set methods pick storage permissions by API level, with
 * MANAGE_EXTERNAL_STORAGE on Android 11 (R) and later and the read/write pair below, and every set
 * method returns a fresh array. with resolves the rationale text, requests the permissions, and
 * tells the listener about a full grant or a denial. On denial it also shows the
 * requestPermissions dialog, which leads to the settings page for the refused permissions.
 */
package com.sp.baselibrary.tools;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.MANAGE_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.REQUEST_INSTALL_PACKAGES;
import static android.Manifest.permission.WRITE_CALENDAR;
import static android.Manifest.permission.WRITE_CONTACTS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.sp.baselibrary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionStrUtils {
    /**
     * Keyed by the permission constant; getPermissionEntity reads it and falls back to the raw
     * name for any key not listed. It is a public static mutable HashMap filled by an
     * instance-initializer subclass, so entries can be added at run time.
     */
    public static Map<String, String> permissionTitleMap = new HashMap<String, String>() {{
        put(MANAGE_EXTERNAL_STORAGE, "\u5141\u8bb8\u7ba1\u7406\u6240\u6709\u6587\u4ef6\u6743\u9650:\u6587\u4ef6\u9009\u62e9\u3001\u62cd\u7167\u56fe\u7247\u751f\u6210\u3001\u5220\u9664\u6587\u4ef6\u7b49\u573a\u666f");

        put(READ_EXTERNAL_STORAGE, "SD\u5361\u8bfb\u53d6\u6743\u9650:\u76f8\u518c\u3001\u6587\u4ef6\u6d4f\u89c8\uff0c\u97f3\u89c6\u9891\u64ad\u653e\u3001\u6587\u4ef6\u9009\u62e9\u7b49\u573a\u666f");
        put(WRITE_EXTERNAL_STORAGE, "SD\u5361\u5199\u5165\u6743\u9650:\u62cd\u7167\u3001\u76f8\u518c\u3001\u97f3\u89c6\u9891\u5f55\u5236\u3001\u6587\u4ef6\u4e0b\u8f7d\u7b49\u573a\u666f");
        put(REQUEST_INSTALL_PACKAGES, "\u8bf7\u6c42\u5b89\u88c5\u5305\u6743\u9650:\u68c0\u67e5\u7cfb\u7edf\u7248\u672c\u7b49\u573a\u666f");

        put(CAMERA, "\u6444\u50cf\u5934\u6743\u9650:\u626b\u4e00\u626b\u3001\u62cd\u7167\u3001\u89c6\u9891\u5f55\u5236\u7b49\u573a\u666f");

        put(ACCESS_FINE_LOCATION, "\u7cbe\u51c6\u4f4d\u7f6e\u6743\u9650:\u6253\u5361\uff0c\u4f4d\u7f6e\u9009\u62e9\u7b49\u573a\u666f");
        put(ACCESS_COARSE_LOCATION, "\u5927\u81f4\u4f4d\u7f6e\u6743\u9650:\u6253\u5361\uff0c\u4f4d\u7f6e\u9009\u62e9\u7b49\u573a\u666f");

        put(READ_CALENDAR, "\u8bfb\u53d6\u65e5\u5386\u6743\u9650:\u67e5\u770b\u65e5\u5386\u7b49\u573a\u666f");
        put(WRITE_CALENDAR, "\u5199\u5165\u65e5\u5386\u6743\u9650:\u65b0\u589e\u3001\u4fee\u6539\u65e5\u5386\u573a\u666f");

        put(READ_CONTACTS, "\u8bfb\u53d6\u8054\u7cfb\u4eba\u6743\u9650:\u67e5\u770b\u901a\u8baf\u5f55\u7b49\u573a\u666f");
        put(WRITE_CONTACTS, "\u5199\u5165\u8054\u7cfb\u4eba\u6743\u9650:\u540c\u6b65\u901a\u8baf\u5f55\u7b49\u573a\u666f");

        put(CALL_PHONE, "\u62e8\u6253\u7535\u8bdd\u6743\u9650:\u76f4\u63a5\u62e8\u6253\u8054\u7cfb\u4eba\u7535\u8bdd\u7b49\u573a\u666f");

        put(RECORD_AUDIO, "\u5f55\u97f3\u6743\u9650:\u7528\u4e8e\u5373\u4f7f\u8bed\u97f3\u804a\u5929,\u8bed\u8a00\u8bc6\u522b\u7b49\u573a\u666f");
    }};

    /**
     * 读写照片/文件/录音
     * android 11及以上改为管理所有文件权限
     */
    public static String[] rWPermission() {
        // VERSION_CODES.R is API 30; from there one entry is returned, below it two.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new String[]{
                    MANAGE_EXTERNAL_STORAGE,
            };
        } else {
            return new String[]{
                    READ_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE,
            };
        }

    }

    /**
     * 读写加安装
     */
    public static String[] installPermission() {
        // Same API split as rWPermission, with the install-packages permission appended in both
        // branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new String[]{
                    MANAGE_EXTERNAL_STORAGE,
                    REQUEST_INSTALL_PACKAGES,
            };
        } else {
            return new String[]{
                    READ_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE,
                    REQUEST_INSTALL_PACKAGES,
            };
        }
    }

    public static String[] rWCPermission() {
        // Same API split again, with CAMERA appended.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new String[]{
                    MANAGE_EXTERNAL_STORAGE,
                    CAMERA,
            };
        } else {
            return new String[]{
                    READ_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE,
                    CAMERA
            };
        }
    }

    /**
     * 系统相机权限
     */
    public static String[] sysCPermission() {
        return new String[]{
                CAMERA,
        };
    }

    /**
     * 定位权限
     */
    public static String[] locationPermission() {
        return new String[]{
                ACCESS_FINE_LOCATION,  //精准定位
                ACCESS_COARSE_LOCATION, //大概定位
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
    }

    /**
     * 日历权限
     */
    public static String[] calendarPermission() {
        return new String[]{
                READ_CALENDAR,
                WRITE_CALENDAR

        };
    }

    /**
     * 通讯录权限
     */
    public static String[] contactsPermission() {
        return new String[]{
                READ_CONTACTS,
                WRITE_CONTACTS
        };
    }


    /**
     * 电话权限
     */
    public static String[] callPhonePermission() {
        return new String[]{
                CALL_PHONE
        };
    }


    /**
     * 相册文件权限
     */
    public static String[] albumPermission() {
        // Unlike rWPermission, this returns the read/write pair on every API level.
        return new String[]{
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE
        };
    }

    /**
     * 录音权限
     */
    public static String[] recordingPermission() {
        return new String[]{
                Manifest.permission.RECORD_AUDIO
        };
    }


    /**
     * @param listPermission
     * @return 权限说明列表，无说明的权限返回原名
     * @description: 获取权限返回数据
     */
    public static List<String> getPermissionEntity(String[] listPermission) {
        List<String> list = new ArrayList<>();
        // Null or empty input gives an empty list, never null.
        if (listPermission == null || listPermission.length < 1) {
            return list;
        }
        for (String permission : listPermission) {
            // Output keeps input order and length: {CAMERA, "com.x.FOO"} gives [CAMERA's
            // description, "com.x.FOO"], and a duplicate input appears twice.
            String permissionStr = permissionTitleMap.get(permission);
            // An empty description counts as missing, so the raw name is used.
            if (!TextUtils.isEmpty(permissionStr)) {
                list.add(permissionStr);
            } else {
                list.add(permission);
            }
        }
        return list;
    }

    /**
     * @param activity
     * @param xxPermissions
     * @param listener
     * @param showMessage(权限的解释)
     * @param mPerms
     * @description: 检查权限
     */
    public static void with(final Activity activity, XXPermissions xxPermissions, final CheckPermListener listener, int showMessage, String... mPerms) {

        // With no permissions, or with the activity finishing, nothing is requested and the
        // listener is never called; otherwise showMessage, a string resource id, is resolved
        // before the request so both callbacks can use the text.
        if (mPerms == null || mPerms.length < 1) {
            return;
        }
        // 权限使用规则
        if (activity.isFinishing()) { //先判断一下Activity是否正在被销毁
            return;
        }
        /*
          权限说明
         */
        String message = activity.getResources().getString(showMessage);
        //请求权限
        xxPermissions.permission(mPerms);
        // superPermission fires only when every permission was granted. Partial or denied results
        // show the settings dialog and tell the listener it was denied.
        xxPermissions.request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                // A partial grant is left to onDenied, which shows the dialog for the refused ones.
                if (!allGranted) {
                    return;
                }
                // A null listener is allowed; the request still runs and only the dialog side
                // remains.
                if (listener != null) {
                    listener.superPermission();
                }
            }

            // The list passed in here becomes the target of the settings page opened from the
            // dialog.
            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // The dialog is shown whether or not the user chose not to be asked again.
                requestPermissions(activity, message, permissions);
                // show() does not block, so denied() runs as soon as the dialog appears, before
                // the user picks a button.
                if (listener != null) {
                    listener.denied();
                }
            }
        });

    }

    /**
     * 提示缺少权限并引导跳转到权限设置页
     *
     * @param activity
     * @param rationale
     * @param permissions
     */
    public static void requestPermissions(final Activity activity, String rationale, final List<String> permissions) {
        // A null or empty rationale falls back to R.string.perm_tip.
        new AlertDialog.Builder(activity)
                .setMessage(TextUtils.isEmpty(rationale) ? activity.getResources().getString(R.string.perm_tip) : rationale)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the dialog first, then opens the settings page for exactly the
                        // permissions passed in.
                        dialog.cancel();
                        XXPermissions.startPermissionActivity(activity, permissions);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismisses only; nothing is requested and no listener is told.
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

}
