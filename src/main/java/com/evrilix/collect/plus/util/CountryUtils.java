package com.evrilix.collect.plus.util;

import android.content.Context;

import com.evrilix.collect.plus.data.model.Country;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The country list of the pickers, read from the countries.json asset.
 */
public class CountryUtils {

    /** ISO codes of the countries listed first, under "Popular Countries". */
    private static final List<String> POPULAR_CODES = Arrays.asList("IN", "US", "GB");

    /**
     * All countries, the popular ones first (flagged popular), the rest in the asset's order.
     * Empty when the asset can't be read.
     */
    public static List<Country> getCountryList(Context context) {
        List<Country> popular = new ArrayList<>();
        List<Country> others = new ArrayList<>();
        String json = AppUtils.loadJSONFromAssetFile(context, "countries.json");
        if (json != null) {
            List<Country> all = new Gson().fromJson(json, new TypeToken<List<Country>>() {}.getType());
            for (Country country : all) {
                country.setPopular(POPULAR_CODES.contains(country.getCode()));
            }
            for (String code : POPULAR_CODES) {
                for (Country country : all) {
                    if (code.equals(country.getCode())) {
                        popular.add(country);
                    }
                }
            }
            for (Country country : all) {
                if (!country.isPopular()) {
                    others.add(country);
                }
            }
        }
        popular.addAll(others);
        return popular;
    }

    /**
     * Position of the country with the same ISO code, -1 when absent.
     */
    public static int getIndexOf(List<Country> countries, Country country) {
        if (country == null || country.getCode() == null) {
            return -1;
        }
        for (int i = 0; i < countries.size(); i++) {
            if (country.getCode().equalsIgnoreCase(countries.get(i).getCode())) {
                return i;
            }
        }
        return -1;
    }
}
