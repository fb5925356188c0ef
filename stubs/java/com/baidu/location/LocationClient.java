/**
 * Stand-in for the Baidu location SDK (not served). There is no location service here: start()
 * and requestLocation() report, on the main thread, a fix taken from system properties
 * stub.location.lat / stub.location.lng / stub.location.addr / stub.location.province / .city / .district
 * (defaults 39.915, 116.404, "北京市东城区", "北京市", "北京市", "东城区"), with the current time, to every
 * registered listener.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** Reports the fix when the client is started; returns 0 then, 1 otherwise. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = settingLocation();
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
        return 0;
    }

    private static BDLocation settingLocation() {
        BDLocation location = new BDLocation();
        location.locType = BDLocation.TypeNetWorkLocation;
        location.latitude = Double.parseDouble(System.getProperty("stub.location.lat", "39.915"));
        location.longitude = Double.parseDouble(System.getProperty("stub.location.lng", "116.404"));
        location.addrStr = System.getProperty("stub.location.addr", "北京市东城区");
        location.province = System.getProperty("stub.location.province", "北京市");
        location.city = System.getProperty("stub.location.city", "北京市");
        location.district = System.getProperty("stub.location.district", "东城区");
        location.locationDescribe = location.addrStr;
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        return location;
    }
}
