/*
 * Formats a coordinate as degrees, minutes and thousandths of seconds in rational text, and gives
 * the hemisphere letter from its sign.
 */
package com.evrilix.collect.plus.util;

public class GPS
{
    private static StringBuilder sb = new StringBuilder(20);

    public static final String convert(double d) {
        d = Math.abs(d);
        final int degrees = (int) d;
        // The sign is dropped above, so callers pair this with latitudeRef or longitudeRef; 12.5
        // gives degrees 12, minutes 30, seconds 0, so "12/1,30/1,0/1000,".
        d = d * 60.0 - degrees * 60.0;
        final int minutes = (int) d;
        d = d * 60.0 - minutes * 60.0;
        final int seconds = (int) (d * 1000.0);

        sb.setLength(0);
        sb.append(degrees);
        sb.append("/1,");
        sb.append(minutes);
        sb.append("/1,");
        sb.append(seconds);
        sb.append("/1000,");
        return sb.toString();
    }

    public static String latitudeRef(final double lat) {
        return (lat<0.0d) ? "S":"N";
    }

    public static String longitudeRef(final double lng) {
        return (lng<0.0d) ? "W":"E";
    }
}
