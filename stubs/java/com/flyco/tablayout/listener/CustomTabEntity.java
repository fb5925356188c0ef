/** Stand-in for FlycoTabLayout (not served): one tab's title and icons (resource ids, 0 for none). */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
