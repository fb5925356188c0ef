/** Stand-in for the Baidu map SDK (not served): an icon for a map overlay (the stand-in draws no map). */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
