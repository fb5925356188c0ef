/** Stand-in for the Baidu map SDK (not served): a thing added to a map (the stand-in draws nothing). */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    BaiduMap map;
    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    /** Takes the overlay off its map. */
    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
