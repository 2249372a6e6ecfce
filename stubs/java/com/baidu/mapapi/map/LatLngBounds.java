package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK, which is not served here: a latitude/longitude rectangle.
 */
public class LatLngBounds {
    private final double south;
    private final double west;
    private final double north;
    private final double east;

    LatLngBounds(double south, double west, double north, double east) {
        this.south = south;
        this.west = west;
        this.north = north;
        this.east = east;
    }

    public boolean contains(LatLng point) {
        return point.latitude >= south && point.latitude <= north && point.longitude >= west && point.longitude <= east;
    }

    public static class Builder {
        private double south = 90;
        private double west = 180;
        private double north = -90;
        private double east = -180;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds(south, west, north, east);
        }
    }
}
