/**
 * Stand-in for the iAppOffice SDK's registration with its licence server (not served): the licence server always
 * refuses, so registration answers code 300 (failed, with the reason).
 */
package com.almetix.commonrequestauthority;

import android.content.Context;
import android.util.SparseArray;

public class AppRegisterTask extends AppRegister {

    public static AppRegister getInstance(Context context, String licence, String licFilePath, String unitName,
                                          String authorizationCode, String localMachineNumber, String product) {
        return new AppRegisterTask();
    }

    @Override
    protected SparseArray<String> doInBackground(Void... params) {
        SparseArray<String> result = new SparseArray<>();
        result.put(300, "授权服务器拒绝注册");
        return result;
    }
}
