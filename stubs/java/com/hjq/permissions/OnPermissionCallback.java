/** Stand-in for XXPermissions (not served): the result of XXPermissions.request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions were granted; all is true when every asked permission was. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions were refused; never is true when one of them may not be asked again. */
    void onDenied(List<String> permissions, boolean never);
}
