/*
 * Builds its list view in code and fills it once in onCreate from already bonded devices; it never
 * scans for new ones.
 */
package com.sp.baselibrary.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * 选择蓝牙打印机：列出已配对的设备，点选后以 EXTRA_DEVICE_ADDRESS 返回“名称\n地址”（地址为末尾 17 个字符）。
 */
public class DeviceListActivity extends Activity {
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择蓝牙打印机");
        ArrayAdapter<String> devices = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // Without a Bluetooth adapter the list stays empty, and backing out leaves the default
        // canceled result.
        if (bluetooth != null) {
            for (BluetoothDevice device : bluetooth.getBondedDevices()) {
                devices.add(device.getName() + "\n" + device.getAddress());
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(devices);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The whole row text is returned, so the caller has to split off the address itself.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEVICE_ADDRESS, devices.getItem(position)));
            finish();
        });
        setContentView(list);
    }
}
