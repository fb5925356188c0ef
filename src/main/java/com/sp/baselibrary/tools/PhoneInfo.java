/*
 * Reads SIM and device details from the TelephonyManager: the line number, an operator label
 * chosen by subscriber id prefix, and a map of device and network fields. The manager and the
 * application context are static and set once when the class loads, so RuntimeParams must already
 * hold the app context then. The static IMSI field is overwritten by each getProvidersName call.
 * In getProvidersName and getPhoneInfo the telephony calls sit in try blocks, so a failure leaves
 * a default value instead of throwing.
 */
package com.sp.baselibrary.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.sp.baselibrary.RuntimeParams;

import java.util.HashMap;
import java.util.Map;

public class PhoneInfo {

    private static TelephonyManager telephonyManager;
    private static String IMSI;
    private static Context cxt;

    static {
        // Runs on first use of the class; a null context here makes getSystemService throw, and
        // the class then fails to initialize.
        cxt = RuntimeParams.getAppContext();
        if (cxt == null) cxt = RuntimeParams.getAppContext();
        telephonyManager = (TelephonyManager) cxt.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 从sim卡获取手机号
     */
    @SuppressLint("NewApi")
    public static String getNativePhoneNumber() {

        // Any one of the three permissions is enough to try; otherwise a fixed text is returned in
        // place of a number, so the result is not always a phone number.
        if ((ActivityCompat.checkSelfPermission(cxt, "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(cxt, "android.permission.READ_PHONE_NUMBERS") == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(cxt, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
        )) {
            // Not inside a try, so an exception from the manager reaches the caller; it may also
            // return null when the number is unavailable.
            return telephonyManager.getLine1Number();
        } else {
            return "\u6743\u9650\u4e0d\u8db3";
        }

    }

    /**
     * 获取运营商名字
     */
    public static String getProvidersName() {
        // Stays N/A when the id matches none of the four prefixes checked, or when the lookup
        // throws, including a null id making startsWith throw.
        String ProvidersName = "N/A";
        try {
            IMSI = telephonyManager.getSubscriberId();

            // 46000 and 46002 both map to the first label; 46001 and 46003 each map to their own.
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                ProvidersName = "\u4e2d\u56fd\u79fb\u52a8";
            } else if (IMSI.startsWith("46001")) {
                ProvidersName = "\u4e2d\u56fd\u8054\u901a";
            } else if (IMSI.startsWith("46003")) {
                ProvidersName = "\u4e2d\u56fd\u7535\u4fe1";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ProvidersName;

    }

    public static Map<String, String> getPhoneInfo() {

        String DeviceId = null;
        try {
            // getImei needs API 26 (O); older versions use getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DeviceId = telephonyManager.getImei();
            } else {
                DeviceId = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null id, whether returned or left by a caught exception, is replaced by the Android
        // ID.
        if (DeviceId == null) {
            DeviceId = CommonTools.getAndroidId(RuntimeParams.getAppContext());
        }
        // A HashMap, so iterating the entries does not follow insertion order.
        Map<String, String> info = new HashMap<String, String>();
        info.put("DeviceId(IMEI)", DeviceId);
        // Without READ_PHONE_STATE the map holds only the device id entry and the getters below
        // are skipped.
        if (ActivityCompat.checkSelfPermission(cxt, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            return info;
        }
        String deviceSoftwareVersion = null;
        // Each getter has its own try, so one failure leaves only that entry null while the rest
        // are still filled.
        try {
            deviceSoftwareVersion = telephonyManager.getDeviceSoftwareVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String line1Number = null;
        try {
            line1Number = telephonyManager.getLine1Number();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String networkCountryIso = null;
        try {
            networkCountryIso = telephonyManager.getNetworkCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String networkOperator = null;
        try {
            networkOperator = telephonyManager.getNetworkOperator();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String networkOperatorName = null;
        try {
            networkOperatorName = telephonyManager.getNetworkOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String networkType = null;
        try {
            // Concatenating with "" turns the int into text, for example 13 into "13".
            networkType = "" + telephonyManager.getNetworkType();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String phoneType = null;
        try {
            phoneType = "" + telephonyManager.getPhoneType();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String simCountryIso = null;
        try {
            // Concatenation turns a null return into the text "null" rather than a null entry,
            // while deviceSoftwareVersion, line1Number and the network fields above keep a real
            // null.
            simCountryIso = "" + telephonyManager.getSimCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String simOperator = null;
        try {
            simOperator = "" + telephonyManager.getSimOperator();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String simOperatorName = null;
        try {
            simOperatorName = "" + telephonyManager.getSimOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String simSerialNumber = null;
        try {
            simSerialNumber = "" + telephonyManager.getSimSerialNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String simState = null;
        try {
            simState = "" + telephonyManager.getSimState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String subscriberIdImsi = null;
        try {
            subscriberIdImsi = "" + telephonyManager.getSubscriberId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String voiceMailNumber = null;
        try {
            // Same here: a null voicemail number becomes the text "null".
            voiceMailNumber = telephonyManager.getVoiceMailNumber() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All fourteen keys are put even when their value is null, so every key exists once the
        // permission check passes.
        info.put("deviceSoftwareVersion", deviceSoftwareVersion);
        info.put("line1Number", line1Number);
        info.put("networkCountryIso", networkCountryIso);
        info.put("networkOperator", networkOperator);
        info.put("networkOperatorName", networkOperatorName);
        info.put("networkType", networkType);
        info.put("phoneType", phoneType);
        info.put("simCountryIso", simCountryIso);
        info.put("simOperator", simOperator);
        info.put("simOperatorName", simOperatorName);
        info.put("simSerialNumber", simSerialNumber);
        info.put("simState", simState);
        info.put("subscriberIdImsi", subscriberIdImsi);
        info.put("voiceMailNumber", voiceMailNumber);

        return info;
    }

}
