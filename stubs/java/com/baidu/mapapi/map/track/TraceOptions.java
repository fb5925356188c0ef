/** Stand-in for the Baidu map SDK (not served): options for an animated track line (the stand-in draws nothing). */
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class TraceOptions {

    public enum TraceAnimateType {
        TraceOverlayAnimationEasingCurveLinear
    }

    public TraceOptions animationTime(int animationTime) {
        return this;
    }

    public TraceOptions animate(boolean animate) {
        return this;
    }

    public TraceOptions animationType(TraceAnimateType type) {
        return this;
    }

    public TraceOptions color(int color) {
        return this;
    }

    public TraceOptions width(int width) {
        return this;
    }

    public TraceOptions points(List<LatLng> points) {
        return this;
    }
}
