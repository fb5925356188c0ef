/** Stand-in for the Baidu map SDK (not served): a set of marker animations (not played by the stand-in). */
package com.baidu.mapapi.animation;

public class AnimationSet extends Animation {

    public void addAnimation(Animation animation) {
    }
}
