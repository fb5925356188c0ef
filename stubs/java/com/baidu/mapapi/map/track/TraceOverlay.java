/** Stand-in for the Baidu map SDK (not served): an animated track line on a map (the stand-in draws nothing). */
package com.baidu.mapapi.map.track;

public class TraceOverlay {

    public void clear() {
    }

    public void remove() {
    }
}
