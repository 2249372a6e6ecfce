package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK, which is not served here: how the my-location point is drawn.
 */
public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
