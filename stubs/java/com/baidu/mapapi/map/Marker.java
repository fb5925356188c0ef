/** Stand-in for the Baidu map SDK (not served): a map marker; holds its position, title, icon and extra data. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    LatLng position;
    String title;
    BitmapDescriptor icon;

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnimation(Animation animation) {
    }

    public void startAnimation() {
    }
}
