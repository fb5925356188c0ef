/** Stand-in for the Baidu map SDK (not served): a line on a map. */
package com.baidu.mapapi.map;

public class Polyline extends Overlay {
}
