package com.evrilix.collect.plus.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Converts stored areas and distances into the unit a question shows, by unit symbol.
 */
public class UnitConversionUtils {

    /** Size of one unit in metres, or square metres for areas. */
    private static final Map<String, Double> UNITS = new HashMap<>();

    static {
        UNITS.put("m", 1.0);
        UNITS.put("km", 1000.0);
        UNITS.put("cm", 0.01);
        UNITS.put("ft", 0.3048);
        UNITS.put("yd", 0.9144);
        UNITS.put("mi", 1609.344);
        UNITS.put("m^2", 1.0);
        UNITS.put("km^2", 1000000.0);
        UNITS.put("ha", 10000.0);
        UNITS.put("ac", 4046.8564224);
        UNITS.put("acre", 4046.8564224);
        UNITS.put("ft^2", 0.09290304);
        UNITS.put("yd^2", 0.83612736);
        UNITS.put("mi^2", 2589988.110336);
    }

    /**
     * The value in the target unit; unchanged when either unit is unknown. "m²" is read as "m^2".
     */
    public static Double parseResult(double value, String fromUnit, String toUnit) {
        Double from = fromUnit != null ? UNITS.get(fromUnit.trim().toLowerCase(Locale.ENGLISH).replace("²", "^2")) : null;
        Double to = toUnit != null ? UNITS.get(toUnit.trim().toLowerCase(Locale.ENGLISH).replace("²", "^2")) : null;
        if (from == null || to == null) {
            return value;
        }
        return value * from / to;
    }
}
