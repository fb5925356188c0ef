/*
 * Holds two boolean switches for split-screen behaviour. The only constructor takes both values,
 * so the false initializers on the fields are always overwritten when an object is built. After
 * that, each flag can be changed on its own through its setter.
 */
package com.sp.baselibrary.entity;

public class SplitScreenMode {
    private boolean isOpenPlaceholderActivity = false;//是否开启占位Activity
    private boolean isControlFullScreenButton = false;//是否控制全屏按钮

    public SplitScreenMode(boolean isOpenPlaceholderActivity, boolean isControlFullScreenButton) {
        this.isOpenPlaceholderActivity = isOpenPlaceholderActivity;
        this.isControlFullScreenButton = isControlFullScreenButton;
    }

    public boolean isOpenPlaceholderActivity() {
        return isOpenPlaceholderActivity;
    }

    public void setOpenPlaceholderActivity(boolean openPlaceholderActivity) {
        isOpenPlaceholderActivity = openPlaceholderActivity;
    }

    public boolean isControlFullScreenButton() {
        return isControlFullScreenButton;
    }

    public void setControlFullScreenButton(boolean controlFullScreenButton) {
        isControlFullScreenButton = controlFullScreenButton;
    }
}
