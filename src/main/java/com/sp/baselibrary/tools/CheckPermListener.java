package com.sp.baselibrary.tools;

/**
 * Callback invoked once the requested permissions are held, or when the user refuses them.
 */
public interface CheckPermListener {
    /**
     * 拥有权限
     */
    void superPermission();

    /**
     * The user declined BaseActivity's explanation dialog or refused the permission request.
     */
    default void denied() {
    }
}
