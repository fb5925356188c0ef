package com.nightonke.boommenu;

/**
 * Stand-in for BoomMenu's ButtonEnum (library not served): the kind of buttons the menu shows.
 */
public enum ButtonEnum {
    TextOutsideCircle
}
