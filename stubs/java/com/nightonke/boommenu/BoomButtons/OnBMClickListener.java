package com.nightonke.boommenu.BoomButtons;

/**
 * Stand-in for BoomMenu's OnBMClickListener (library not served): a button of the opened menu was
 * tapped (index in the order the builders were added).
 */
public interface OnBMClickListener {

    void onBoomButtonClick(int index);
}
