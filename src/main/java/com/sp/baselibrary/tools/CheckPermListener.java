package com.sp.baselibrary.tools;

/**
 * Callback invoked once the requested permissions are held.
 */
public interface CheckPermListener {
    /**
     * 拥有权限
     */
    void superPermission();
}
