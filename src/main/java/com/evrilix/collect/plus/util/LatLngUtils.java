package com.evrilix.collect.plus.util;

import android.annotation.SuppressLint;

import com.google.android.gms.maps.model.LatLng;
import com.evrilix.collect.plus.data.model.Coordinate;

import io.reactivex.Observable;
import io.realm.RealmList;

import java.util.List;

public class LatLngUtils {
    /**
     * Gives the list of LatLng object given the collection of coordinates
     * @param coordinates realm collection of coordinates
     * @return List of LatLng object for the given coordinates
     */
    @SuppressLint("CheckResult")
    public static List<LatLng> getLatLngFromCoordinates(RealmList<Coordinate> coordinates) {
        // Maps each coordinate to a LatLng, keeping iteration order and size.
        return Observable.fromIterable(coordinates)
                .map(coordinate -> new LatLng(coordinate.getLatitude(), coordinate.getLongitude()))
                .toList()
                .blockingGet();
    }
}
