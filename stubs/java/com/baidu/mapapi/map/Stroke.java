/** Stand-in for the Baidu map SDK (not served): an outline width and colour (the stand-in draws nothing). */
package com.baidu.mapapi.map;

public class Stroke {

    public Stroke(int strokeWidth, int color) {
    }
}
