package com.evrilix.collect.plus.questionnaire.geoPoly.Utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Polyline helpers for the geo polygon screen: simplification and the encoded polyline format.
 */
public class PolyUtil {

    /**
     * Douglas-Peucker simplification: keeps the first and last points and every point farther
     * than tolerance metres from the line of the points kept around it.
     */
    public static List<LatLng> simplify(List<LatLng> points, double tolerance) {
        int n = points.size();
        if (n < 3) {
            return new ArrayList<>(points);
        }
        boolean[] keep = new boolean[n];
        keep[0] = true;
        keep[n - 1] = true;
        simplify(points, 0, n - 1, tolerance, keep);
        List<LatLng> result = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            if (keep[i]) {
                result.add(points.get(i));
            }
        }
        return result;
    }

    private static void simplify(List<LatLng> points, int first, int last, double tolerance, boolean[] keep) {
        double maxDistance = 0;
        int index = -1;
        for (int i = first + 1; i < last; i++) {
            double d = distanceToSegment(points.get(i), points.get(first), points.get(last));
            if (d > maxDistance) {
                maxDistance = d;
                index = i;
            }
        }
        if (index != -1 && maxDistance > tolerance) {
            keep[index] = true;
            simplify(points, first, index, tolerance, keep);
            simplify(points, index, last, tolerance, keep);
        }
    }

    /**
     * Distance in metres from p to the segment start-end, on a local flat projection.
     */
    static double distanceToSegment(LatLng p, LatLng start, LatLng end) {
        double cos = Math.cos(Math.toRadians(start.latitude));
        double x = Math.toRadians(p.longitude - start.longitude) * cos;
        double y = Math.toRadians(p.latitude - start.latitude);
        double dx = Math.toRadians(end.longitude - start.longitude) * cos;
        double dy = Math.toRadians(end.latitude - start.latitude);
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, (x * dx + y * dy) / lengthSquared));
        return Math.hypot(x - t * dx, y - t * dy) * CalUtils.EARTH_RADIUS;
    }

    /**
     * The encoded polyline algorithm format: each coordinate at 1e-5 degrees, delta-coded.
     */
    public static String encode(List<LatLng> path) {
        long lastLat = 0;
        long lastLng = 0;
        StringBuilder result = new StringBuilder();
        for (LatLng point : path) {
            long lat = Math.round(point.latitude * 1e5);
            long lng = Math.round(point.longitude * 1e5);
            encode(lat - lastLat, result);
            encode(lng - lastLng, result);
            lastLat = lat;
            lastLng = lng;
        }
        return result.toString();
    }

    private static void encode(long v, StringBuilder result) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            result.append(Character.toChars((int) ((0x20 | (v & 0x1f)) + 63)));
            v >>= 5;
        }
        result.append(Character.toChars((int) (v + 63)));
    }
}
