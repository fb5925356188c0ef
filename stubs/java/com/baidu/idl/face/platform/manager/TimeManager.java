/**
 * Stand-in for the Baidu face SDK (not served): the screen tells it how long its action demo plays; the stand-in's
 * detector does not pause its clock for it.
 */
package com.baidu.idl.face.platform.manager;

public class TimeManager {
    private static final TimeManager INSTANCE = new TimeManager();

    public static TimeManager getInstance() {
        return INSTANCE;
    }

    public void setActiveAnimTime(long activeAnimTime) {
    }
}
