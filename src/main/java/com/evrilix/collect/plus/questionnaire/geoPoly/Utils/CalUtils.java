package com.evrilix.collect.plus.questionnaire.geoPoly.Utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Area and length of a shape drawn on the map, on a sphere of the earth's mean radius.
 */
public class CalUtils {

    static final double EARTH_RADIUS = 6371009;

    /**
     * Area in square metres of the closed path through the points (fewer than 3 give 0).
     */
    public static double getArea(List<LatLng> points) {
        int size = points.size();
        if (size < 3) {
            return 0;
        }
        double total = 0;
        LatLng prev = points.get(size - 1);
        double prevTanLat = Math.tan((Math.PI / 2 - Math.toRadians(prev.latitude)) / 2);
        double prevLng = Math.toRadians(prev.longitude);
        for (LatLng point : points) {
            double tanLat = Math.tan((Math.PI / 2 - Math.toRadians(point.latitude)) / 2);
            double lng = Math.toRadians(point.longitude);
            double deltaLng = lng - prevLng;
            double t = tanLat * prevTanLat;
            total += 2 * Math.atan2(t * Math.sin(deltaLng), 1 + t * Math.cos(deltaLng));
            prevTanLat = tanLat;
            prevLng = lng;
        }
        return Math.abs(total * EARTH_RADIUS * EARTH_RADIUS);
    }

    /**
     * Length in metres of the path through the points, in order.
     */
    public static double getLength(List<LatLng> points) {
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += distance(points.get(i - 1), points.get(i));
        }
        return length;
    }

    static double distance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
