package com.nightonke.boommenu.BoomButtons;

/**
 * Stand-in for BoomMenu's ButtonPlaceEnum (library not served): how the opened buttons are laid out
 * (SC_2_1: two buttons in one row).
 */
public enum ButtonPlaceEnum {
    SC_2_1(2);

    private final int columns;

    ButtonPlaceEnum(int columns) {
        this.columns = columns;
    }

    public int getColumns() {
        return columns;
    }
}
