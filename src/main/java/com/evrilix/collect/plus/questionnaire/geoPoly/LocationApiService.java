package com.evrilix.collect.plus.questionnaire.geoPoly;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The device's location for the geo polygon screen: the first fix comes as an "init" event,
 * later fixes as "update" events, until the subscriber disposes.
 */
public class LocationApiService {

    public static Observable<LocationObservableOnSubscribe.Event> getLocation(Activity activity) {
        return Observable.create(new LocationObservableOnSubscribe(activity));
    }

    public static class LocationObservableOnSubscribe implements ObservableOnSubscribe<LocationObservableOnSubscribe.Event> {

        private final LocationManager locationManager;

        LocationObservableOnSubscribe(Activity activity) {
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        }

        @SuppressLint("MissingPermission")
        @Override
        public void subscribe(ObservableEmitter<Event> emitter) {
            LocationListener listener = new LocationListener() {
                boolean first = true;

                @Override
                public void onLocationChanged(Location location) {
                    emitter.onNext(new Event(first ? "init" : "update", location));
                    first = false;
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            try {
                for (String provider : locationManager.getProviders(true)) {
                    locationManager.requestLocationUpdates(provider, 1000, 0, listener, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                emitter.onError(e);
                return;
            }
            emitter.setCancellable(() -> locationManager.removeUpdates(listener));
        }

        public static class Event {
            private final String eventType;
            private final Location value;

            Event(String eventType, Location value) {
                this.eventType = eventType;
                this.value = value;
            }

            public String getEventType() {
                return eventType;
            }

            public Location getValue() {
                return value;
            }
        }
    }
}
