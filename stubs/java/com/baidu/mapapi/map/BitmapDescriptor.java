package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK, which is not served here: the icon of a marker, by resource id.
 */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
