package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK, which is not served here: the map's gesture and widget switches.
 */
public class UiSettings {

    public void setCompassEnabled(boolean enabled) {
    }
}
