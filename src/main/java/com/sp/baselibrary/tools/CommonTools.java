/*
 * Static helpers used across the app: Base64 encoding and string reversal for stored secrets,
 * device and package queries, and logout and environment switching that write RuntimeParams and
 * AppParamsOperator. It also covers UI measurements and keyboard control, launching the file
 * preview and external map navigation, date formatting and parsing with fixed patterns, and
 * lenient number parsing. getAndroidId falls back to the static appContext when passed null, and
 * reStart prefers it over the RuntimeParams context, so setAppContext should run early. Failures
 * are mostly logged through XlogUtils and turned into a default value instead of being thrown.
 */
package com.sp.baselibrary.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.entity.LocalMedia;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.FilePreviewActivity;
import com.sp.baselibrary.entity.AccountInfoEntity;
import com.sp.baselibrary.entity.EnvEntity;

import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 通用工具类
 */
public class CommonTools {
    private static final String TAG = "CommonTools";

    /**
     * 加密内容的前缀，保持不变
     */
    private static final String ENCRYPT_PREFIX = "@EOMPC@";

    /**
     * Static context read by getAndroidId when no context is passed, and by reStart ahead of the
     * RuntimeParams context; it is null until setAppContext runs.
     */
    private static Context appContext;

    /**
     * 注销完成后的回调
     */
    public interface OnLogoutCallback {
        void onLogout();
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /*******************************************************************************************************
     * 编码
     ******************************************************************************************************/
    public static String encodeBASE64(String str) {
        if (str == null) {
            return null;
        }
        // Encodes the UTF-8 bytes with NO_WRAP, so the result has no line breaks and can go into a
        // single header value; null passes through as null.
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decodeBASE64(String str) {
        if (str == null) {
            return null;
        }
        // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException, which
        // is not caught here.
        return new String(Base64.decode(str, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /**
     * 密码（及加密内容）的混淆：内容倒序，"@EOMPC@"前缀保持不动；pwdHandle 为其逆操作
     */
    public static String handlePwd(String str) {
        if (str == null) {
            return null;
        }
        // Example: "abc" becomes "cba", and the prefix followed by "abc" becomes the same prefix
        // followed by "cba", so the marker stays at the start.
        if (str.startsWith(ENCRYPT_PREFIX)) {
            return ENCRYPT_PREFIX + new StringBuilder(str.substring(ENCRYPT_PREFIX.length())).reverse();
        }
        return new StringBuilder(str).reverse().toString();
    }

    /**
     * handlePwd 的逆操作（前缀已去掉的内容）
     */
    public static String pwdHandle(String str) {
        if (str == null) {
            return null;
        }
        // Reverses the whole string with no prefix check, so it inverts handlePwd only for text
        // without the prefix or after the prefix has been stripped.
        return new StringBuilder(str).reverse().toString();
    }

    /*******************************************************************************************************
     * 设备与应用
     ******************************************************************************************************/
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // A null context falls back to appContext, and an empty string is returned when both are
        // missing.
        Context ctx = context != null ? context : appContext;
        if (ctx == null) {
            return "";
        }
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getVersionCode(Context context) {
        try {
            // A package that cannot be found is logged and yields 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            XlogUtils.logW(TAG, "获取版本号失败", e);
            return 0;
        }
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            XlogUtils.logW(TAG, "获取版本名失败", e);
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 应用已获得的权限，逗号分隔
     */
    public static String getPermisson(Context context) {
        List<String> granted = new ArrayList<>();
        try {
            // GET_PERMISSIONS fills requestedPermissions from the manifest, and each entry is then
            // checked at runtime, so a declared but denied permission is left out. Two granted
            // entries give "A,B"; none gives an empty string.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                        granted.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            XlogUtils.logW(TAG, "获取权限失败", e);
        }
        return stringJoin(",", granted);
    }

    /**
     * 荣耀（独立后的）机型
     */
    public static boolean isHonorNewDevice(Context context) {
        // The result depends only on a case-insensitive match of Build.MANUFACTURER against a
        // fixed string.
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppoPhone() {
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only NameNotFoundException counts as not installed; flags 0 asks for no extra
            // package details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 重启应用
     */
    public static void reStart() {
        Context ctx = appContext != null ? appContext : RuntimeParams.getAppContext();
        // NEW_TASK is needed to start from a non-activity context, and CLEAR_TASK drops the
        // existing task so the launch activity starts fresh. Nothing happens when the package has
        // no launch intent.
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ctx.startActivity(intent);
        }
    }

    /**
     * 确认后注销：清除登录信息，回调，再回到登录页
     */
    public static void logout(final Activity acty, final OnLogoutCallback callback, String message) {
        new AlertDialog.Builder(acty)
                .setTitle("系统提示")
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Session data is cleared before the callback runs, so the callback sees
                        // the logged-out state. The login route then opens with NEW_TASK and
                        // CLEAR_TASK, which removes the current task's activities.
                        RuntimeParams.logout();
                        if (callback != null) {
                            callback.onLogout();
                        }
                        ARouter.getInstance().build("/spmobile_oa/login")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation(acty);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 切换到指定环境：协议、地址、端口，以及该环境保存的数据源与登录账号（用户名密码或手机号验证码）
     *
     * @return 环境带有可登录的账号并已切换时为true；否则不做任何改变
     */
    public static boolean contextSwitching(EnvEntity envEntity) {
        if (envEntity == null || envEntity.getAccountInfo() == null) {
            return false;
        }
        AccountInfoEntity account = envEntity.getAccountInfo();
        // A usable account needs a non-empty username and password, or a non-empty phone number
        // and code. Both may hold, and each pair is saved or blanked separately below.
        boolean byPassword = !TextUtils.isEmpty(account.getAccount()) && !TextUtils.isEmpty(account.getPwd());
        boolean byPhone = !TextUtils.isEmpty(account.getPhoneNumber()) && !TextUtils.isEmpty(account.getPhoneCode());
        // string2Int returns -1 for a missing or non-numeric port, so such an environment is
        // rejected before anything is written.
        int port = string2Int(envEntity.getPort(), -1);
        if (port < 0 || TextUtils.isEmpty(account.getDataSource()) || !(byPassword || byPhone)) {
            return false;
        }
        // The same server and data source values go to RuntimeParams and to AppParamsOperator;
        // only the operator also receives the login fields here.
        RuntimeParams.setServerProtocol(envEntity.getProtocol());
        RuntimeParams.setServerIp(envEntity.getIp2());
        RuntimeParams.setServerPort(port);
        RuntimeParams.setDataSourceId(account.getDataSource());
        RuntimeParams.setDataSourceName(account.getDataSourceName());
        AppParamsOperator operator = AppParamsOperator.getInstance();
        operator.setServerProtocol(envEntity.getProtocol());
        operator.setServerAddress(envEntity.getIp2());
        operator.setServerPort("" + port);
        operator.setDataSourceId(account.getDataSource());
        operator.setDataSourceName(account.getDataSourceName());
        // Credentials of the kind that is not usable are set to empty strings, overwriting
        // whatever an earlier environment stored.
        operator.setUsername(byPassword ? account.getAccount() : "");
        operator.setPassword(byPassword ? account.getPwd() : "");
        operator.setPhonenumber(byPhone ? account.getPhoneNumber() : "");
        operator.setPhonecode(byPhone ? account.getPhoneCode() : "");
        return true;
    }

    /**
     * 解析二维码中的服务器地址，如 "http://1.2.3.4:8080/" 或 "1.2.3.4:8080"
     *
     * @return {地址, 端口}，无法解析时为null
     */
    public static String[] parseIpAndPort(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String s = content.trim();
        int idx = s.indexOf("://");
        if (idx >= 0) {
            s = s.substring(idx + 3);
        }
        int slash = s.indexOf('/');
        if (slash >= 0) {
            s = s.substring(0, slash);
        }
        String[] parts = s.split(":");
        if (parts.length != 2 || TextUtils.isEmpty(parts[0]) || !TextUtils.isDigitsOnly(parts[1]) || parts[1].isEmpty()) {
            return null;
        }
        return parts;
    }

    /*******************************************************************************************************
     * 界面
     ******************************************************************************************************/
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name and returns 0 when no such
        // resource id is found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 对话框内容的大小：屏幕宽的90%，高的60%
     */
    public static ViewGroup.LayoutParams getDialogLayoutParams(int screenWidth, int screenHeight) {
        // Example: a 1080 x 2340 screen gives a 972 x 1404 dialog.
        return new ViewGroup.LayoutParams((int) (screenWidth * 0.9), (int) (screenHeight * 0.6));
    }

    public static void hideKeyboard(View view) {
        // Uses the view's window token, so the view must be attached for the hide request to reach
        // the input method.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        // The view normally needs focus for showSoftInput to open the keyboard, so focus is
        // requested first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 姓名头像的背景，按姓名固定取一种颜色
     */
    public static int getNameBackground(String name) {
        int[] backgrounds = {R.drawable.bg_flow_icon_blue, R.drawable.bg_flow_icon_green, R.drawable.bg_flow_icon_yellow,
                R.drawable.bg_flow_icon_red, R.drawable.bg_flow_icon_pink};
        if (TextUtils.isEmpty(name)) {
            return backgrounds[0];
        }
        // hashCode % 5 ranges from -4 to 4, and Math.abs maps it into 0 to 4. The same name always
        // gets the same drawable, and an empty or null name gets the first one.
        return backgrounds[Math.abs(name.hashCode() % backgrounds.length)];
    }

    /**
     * 打开文件预览页
     */
    public static void startFilePreviewActivity(Context context, String fileName, String localPath, String urlPath) {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("title", fileName);
        intent.putExtra(FilePreviewActivity.ARG_PATH, localPath);
        intent.putExtra(FilePreviewActivity.ARG_URL, urlPath);
        // A context that is not an Activity has no task of its own, so NEW_TASK is needed to start
        // from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 预览本地文件
     */
    public static void previewLocalFile(Activity acty, String fileName, String localPath) {
        startFilePreviewActivity(acty, fileName, localPath, null);
    }

    /*******************************************************************************************************
     * 地图导航
     ******************************************************************************************************/
    /**
     * 已安装的地图应用
     */
    public static List<String> getMapList(Context context) {
        // Labels are added in a fixed order, and only for installed packages; they are the type
        // values that navigation matches.
        List<String> list = new ArrayList<>();
        if (isAppInstalled(context, "com.autonavi.minimap"))
            list.add("高德地图");
        if (isAppInstalled(context, "com.baidu.BaiduMap"))
            list.add("百度地图");
        if (isAppInstalled(context, "com.tencent.map"))
            list.add("腾讯地图");
        return list;
    }

    /**
     * 用指定的地图应用导航，坐标为百度坐标（bd09ll）
     */
    public static void navigation(String type, Activity acty, double sLongitude, double sLatitude,
                                  double dLongitude, double dLatitude, String dName) {
        // type is compared with equals, so a null type throws and an unknown label does nothing.
        if (type.equals("高德地图")) {
            // Input points are in bd09ll. The first and third branches convert them with
            // CoordinateTransformTools, whose result holds longitude at index 0 and latitude at
            // index 1. The second branch passes bd09ll unchanged and names it with coord_type.
            double[] ds = CoordinateTransformTools.bd09togcj02(sLongitude, sLatitude);
            double[] dp = CoordinateTransformTools.bd09togcj02(dLongitude, dLatitude);
            String uri = "androidamap://route?sourceApplication=SpMobilePhone&slat=" + ds[1] + "&slon=" + ds[0]
                    + "&sname=我的位置&dlat=" + dp[1] + "&dlon=" + dp[0] + "&dname=" + Uri.encode(dName) + "&dev=0&t=2";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setPackage("com.autonavi.minimap");
            acty.startActivity(intent);
        } else if (type.equals("百度地图")) {
            String uri = "baidumap://map/direction?origin=name:我的位置|latlng:" + sLatitude + "," + sLongitude
                    + "&destination=name:" + Uri.encode(dName) + "|latlng:" + dLatitude + "," + dLongitude
                    + "&coord_type=bd09ll&mode=driving&sy=0&src=" + getPackageName(acty);
            Intent intent = new Intent();
            intent.setData(Uri.parse(uri));
            acty.startActivity(intent);
        } else if (type.equals("腾讯地图")) {
            double[] ds = CoordinateTransformTools.bd09togcj02(sLongitude, sLatitude);
            double[] dp = CoordinateTransformTools.bd09togcj02(dLongitude, dLatitude);
            // Locale.CHINA keeps a dot as the decimal separator in the %f coordinates, each
            // printed with six decimal places.
            String uri = String.format(Locale.CHINA, "qqmap://map/routeplan?type=drive&from=%s&fromcoord=%f,%f&to=%s&tocoord=%f,%f",
                    "我的位置", ds[1], ds[0], Uri.encode(dName), dp[1], dp[0]);
            try {
                // With flags 0, Intent.parseUri turns this scheme URI into a VIEW intent carrying
                // it as data.
                acty.startActivity(Intent.parseUri(uri, 0));
            } catch (URISyntaxException e) {
                XlogUtils.logW(TAG, "跳转腾讯地图导航出错", e);
            }
        }
    }

    /*******************************************************************************************************
     * 日期
     ******************************************************************************************************/
    public static String Date2Str(long millis, String format) {
        // A new SimpleDateFormat is built on each call, so no instance of that non-thread-safe
        // class is shared. An invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }

    /**
     * yyyy-MM-dd
     */
    public static String Date2String(long millis) {
        return Date2Str(millis, "yyyy-MM-dd");
    }

    /**
     * yyyy
     */
    public static String Date3String(long millis) {
        return Date2Str(millis, "yyyy");
    }

    /**
     * yyyy-MM
     */
    public static String Date2NoDayString(long millis) {
        return Date2Str(millis, "yyyy-MM");
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String DateTime2Str(long millis) {
        return Date2Str(millis, "yyyy-MM-dd HH:mm");
    }

    public static Date getDateFromStr(String str, String format) {
        try {
            // Only ParseException is caught: it is logged and returns null, so callers must check
            // for null. Parsing is lenient by default, so an out-of-range month rolls into the
            // next year instead of failing.
            return new SimpleDateFormat(format, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            XlogUtils.logW(TAG, "日期转换失败：" + str, e);
            return null;
        }
    }

    /**
     * yyyy-MM-dd
     */
    public static Date getDateFromStr(String str) {
        return getDateFromStr(str, "yyyy-MM-dd");
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static Date getDateTimeFromStr(String str) {
        return getDateFromStr(str, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 两个日期相差的天数（按日历日，end - start）
     */
    public static int getDateBetween2Days(Calendar start, Calendar end) {
        // The clones keep the callers' calendars unchanged while both copies are truncated to
        // midnight.
        Calendar s = (Calendar) start.clone();
        Calendar e = (Calendar) end.clone();
        for (Calendar c : new Calendar[]{s, e}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Rounding instead of truncating absorbs 23- or 25-hour days around daylight-saving
        // changes: a 23-hour gap gives about 0.96, which rounds to 1 day. The result is negative
        // when end is before start.
        return (int) Math.round((e.getTimeInMillis() - s.getTimeInMillis()) / (24 * 3600 * 1000.0));
    }

    /**
     * 时间字符串（yyyy-MM-dd HH:mm:ss）的日期部分，用作分组标题
     */
    public static String getTimeString(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Keeps the first 10 characters, the yyyy-MM-dd part; a string of 10 or fewer characters
        // comes back whole.
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    /**
     * 列表中显示的时间：当天显示 HH:mm，否则显示 yyyy-MM-dd
     */
    public static String getTime(String time) {
        // Unparseable input is returned unchanged. Otherwise the yyyy-MM-dd forms of both times
        // are compared to decide whether the time falls today.
        Date date = getDateTimeFromStr(time);
        if (date == null) {
            return time;
        }
        if (Date2String(date.getTime()).equals(Date2String(System.currentTimeMillis()))) {
            return Date2Str(date.getTime(), "HH:mm");
        }
        return Date2String(date.getTime());
    }

    /*******************************************************************************************************
     * 字符串与数字
     ******************************************************************************************************/
    public static int string2Int(String str, int defaultValue) {
        try {
            // The string is trimmed before parsing. Null, empty text, decimals such as "1.5", and
            // values beyond int range all fall to the default, since every exception is caught.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int string2Int(String str) {
        return string2Int(str, 0);
    }

    public static float string2Float(String str, float defaultValue) {
        try {
            // As with string2Int, any failure, including null, yields the default.
            // Float.parseFloat also accepts forms such as "1e3".
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float string2Float(String str) {
        return string2Float(str, 0f);
    }

    public static String int2String(int value) {
        return String.valueOf(value);
    }

    /**
     * 保留两位小数，去掉末尾的0
     */
    public static String decimal2String(double value) {
        // Pattern 0.## rounds to at most two decimals with HALF_EVEN and drops trailing zeros:
        // 3.14159 gives "3.14", 2.50 gives "2.5", and 2.0 gives "2". The decimal separator follows
        // the default locale.
        return new DecimalFormat("0.##").format(value);
    }

    public static String stringJoin(String separator, Collection<?> items) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                // A separator goes before every item but the first. Items print through
                // String.valueOf, so a null item appears as "null", and a null or empty collection
                // gives "".
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }

    public static boolean isNotNullAndEqualsOne(String str) {
        // Calling equals on the constant makes null give false.
        return "1".equals(str);
    }

    public static boolean isPhoneNumber(String str) {
        // Exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more.
        return str != null && str.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isPicture(String fileName) {
        if (TextUtils.isEmpty(fileName) || !fileName.contains(".")) {
            return false;
        }
        // The text after the last dot is lowercased with Locale.ROOT, so "A.JPG" matches while
        // "a.jpg.txt" does not.
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("gif")
                || ext.equals("bmp") || ext.equals("webp");
    }

    /**
     * 时间加随机数的文件名（不含扩展名）
     */
    public static String getRandomFileName() {
        // 1000 + nextInt(9000) is always four digits, from 1000 to 9999, so each name is 14
        // timestamp digits plus 4. The suffix is what separates names made within the same second.
        return Date2Str(System.currentTimeMillis(), "yyyyMMddHHmmss") + (1000 + new Random().nextInt(9000));
    }

    /**
     * 选中的图片/视频实际可用的路径：压缩 > 裁剪 > AndroidQ 沙盒 > 原路径
     */
    public static String getValidPath(LocalMedia media) {
        // Each stage is used only when its flag or value is set and its path is non-empty;
        // otherwise the next stage in order is tried.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        return media.getPath();
    }

    /**
     * 富文本中以"/"开头的相对地址补上服务器地址
     */
    public static String addBaseUrl4HTMLContent(String html) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        // Only double-quoted src attributes starting with "/" are rewritten; single-quoted or
        // absolute sources are left alone. For example, with base B, src="/img/a.png" becomes
        // src="B/img/a.png".
        return html.replace("src=\"/", "src=\"" + getBaseUrl() + "/");
    }

    /**
     * addBaseUrl4HTMLContent 的逆操作
     */
    public static String removeBaseUrl4HtmlContent(String html) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        // Matches only the current base, so HTML built under a different server setting keeps its
        // absolute sources.
        return html.replace("src=\"" + getBaseUrl() + "/", "src=\"/");
    }

    private static String getBaseUrl() {
        // Built from RuntimeParams on every call, so it follows the latest contextSwitching; %d
        // prints the port with no grouping.
        return String.format(Locale.CHINA, "%s://%s:%d", RuntimeParams.getServerProtocol(),
                RuntimeParams.getServerIp(), RuntimeParams.getServerPort());
    }
}
