package com.nightonke.boommenu.BoomButtons;

/**
 * Stand-in for BoomMenu's ButtonPlaceAlignmentEnum (library not served): where the opened buttons sit.
 */
public enum ButtonPlaceAlignmentEnum {
    Center, Top
}
