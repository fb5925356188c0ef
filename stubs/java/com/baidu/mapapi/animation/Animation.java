/** Stand-in for the Baidu map SDK (not served): a marker animation (not played by the stand-in). */
package com.baidu.mapapi.animation;

public abstract class Animation {

    public void setDuration(long duration) {
    }
}
