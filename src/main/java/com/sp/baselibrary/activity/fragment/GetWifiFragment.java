/*
 * Shows the name and BSSID of the currently connected Wi-Fi network once location permission is
 * granted, and re-reads them each time the button is pressed. The WifiManager is fetched on first
 * use and kept for later reads.
 */
package com.sp.baselibrary.activity.fragment;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.PermissionStrUtils;

public class GetWifiFragment extends BaseFragment {

    public static final String ARGUMENT_TITLE = "title";

    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.btnWifi)
    Button btnWifi;
    /**
     * Obtained from the application context on the first getWifi call, then reused.
     */
    WifiManager wm;



    public  GetWifiFragment() {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wifi_get, container, false);
    }

    @Override
    protected void init() {

        // The first read and the button listener are both set only inside the granted callback, so
        // without the permission the button does nothing.
        checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                                getWifi();
                                btnWifi.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getWifi();
                                    }
                                });
                            }
                        },
                R.string.ask_again,
                PermissionStrUtils.locationPermission());
    }

    void getWifi(){
        // The application context is used for the system service rather than the activity itself.
        if (null == wm)
            wm = (WifiManager)acty.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // If the manager is unavailable or Wi-Fi is not enabled, a toast asks the user to connect
        // and reload, and the labels keep their previous text.
        if (wm != null && wm.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            tvShow.setText("wifi name :"+wm.getConnectionInfo().getSSID());
            tvId.setText("wifi ssid: "+wm.getConnectionInfo().getBSSID());
        } else {
            showToastLong("请连接wifi后重新加载本页面");
        }
    }
}
