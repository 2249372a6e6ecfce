/*
 * Loads the CSV once, ignoring the context, then answers each look-up from memory by great-circle
 * distance; a later row wins a tie, and no row within range gives a null pid, so hasStreetPano is
 * false.
 */
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu panorama SDK, which is not served here: answers panorama look-ups from the panorama points in
 * stubs/resources/panorama_points.csv (pid,latitude,longitude): the nearest point within 100 m.
 */
public class PanoramaRequest {
    private static final double MAX_METERS = 100;
    private static PanoramaRequest instance;
    private final List<String[]> points = new ArrayList<>();

    private PanoramaRequest() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PanoramaRequest.class.getResourceAsStream("/panorama_points.csv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    points.add(line.split(","));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PanoramaRequest();
        }
        return instance;
    }

    public BaiduPanoData getPanoramaInfoByLatLon(double longitude, double latitude) {
        String pid = null;
        double best = MAX_METERS;
        for (String[] point : points) {
            double meters = distance(latitude, longitude, Double.parseDouble(point[1]), Double.parseDouble(point[2]));
            if (meters <= best) {
                best = meters;
                pid = point[0];
            }
        }
        return new BaiduPanoData(pid);
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
