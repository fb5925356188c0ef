/**
 * Stand-in for jaaksi pickerview (not served): holds the colour of the lines around the selected
 * row, set by the app at start-up. The NumberPicker columns of this stand-in draw the system
 * divider, so the colour is kept but not drawn.
 */
package org.jaaksi.pickerview.widget;

public class DefaultCenterDecoration {
    public static int sDefaultLineColor;
}
