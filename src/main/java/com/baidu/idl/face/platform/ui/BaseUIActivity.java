/*
 * Base activity for the face capture pages. It lets a subclass ask, in one runtime request with
 * its own request code, for whichever of camera, external storage read and write, and audio
 * recording are not yet granted.
 */
package com.baidu.idl.face.platform.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class BaseUIActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Asks only for permissions not yet granted. Below API 23 nothing is asked,
     * and if everything is already granted no request is made. Exceptions are only logged.
     */
    public void requestPermissions(int requestCode) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> requestPermission = new ArrayList<>();

                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission.add(Manifest.permission.CAMERA);
                }
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission.add(Manifest.permission.RECORD_AUDIO);
                }

                // The request is skipped entirely when every permission is already held, so no
                // empty request is sent.
                if (requestPermission.size() >= 1) {
                    // Copies the list into the String[] that the platform call needs, keeping
                    // check order: with only CAMERA and RECORD_AUDIO missing, the array holds
                    // those two in that order.
                    String requestArray[] = new String[requestPermission.size()];

                    for (int i = 0; i < requestPermission.size(); i++) {
                        requestArray[i] = requestPermission.get(i);
                    }

                    // This resolves to Activity's two-argument overload, not to this one-argument
                    // method, so it does not recurse.
                    requestPermissions(requestArray, requestCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // grantResults[i] is the platform's outcome for permissions[i], so both arrays share one
        // index.
        for (int i = 0; i < permissions.length; i++) {
            int result = grantResults[i];
        }
    }
}
