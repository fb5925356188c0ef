/** Stand-in for the iAppOffice SDK's licence-file registration (not served): refused like {@link AppRegisterTask}. */
package com.almetix.commonrequestauthority;

import android.content.Context;

public class AlmeTixPermitManage extends AppRegisterTask {

    public static AppRegister getInstance(Context context, String licence, String licFilePath) {
        return new AlmeTixPermitManage();
    }
}
