package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK, which is not served here: a change of the map status, applied by BaiduMap.
 */
public class MapStatusUpdate {
    final MapStatus status;
    final float zoomBy;

    MapStatusUpdate(MapStatus status, float zoomBy) {
        this.status = status;
        this.zoomBy = zoomBy;
    }

    MapStatus apply(MapStatus current) {
        if (status == null) {
            return new MapStatus(current.target, current.zoom + zoomBy);
        }
        return new MapStatus(status.target == null ? current.target : status.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom);
    }
}
