package com.nightonke.boommenu;

import com.nightonke.boommenu.BoomButtons.BoomButton;

/**
 * Stand-in for BoomMenu's OnBoomListener (library not served): the menu's open/close steps, taps on
 * its buttons and on the dimmed background.
 */
public interface OnBoomListener {

    void onClicked(int index, BoomButton boomButton);

    void onBackgroundClick();

    void onBoomWillHide();

    void onBoomDidHide();

    void onBoomWillShow();

    void onBoomDidShow();
}
