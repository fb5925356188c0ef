/** Stand-in for the Baidu map SDK (not served): a marker scale animation (not played by the stand-in). */
package com.baidu.mapapi.animation;

public class ScaleAnimation extends Animation {

    public ScaleAnimation(float... scales) {
    }
}
