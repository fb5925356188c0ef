/** Stand-in for the Baidu map SDK (not served): a filled polygon on a map. */
package com.baidu.mapapi.map;

public class Polygon extends Overlay {
}
