package com.evrilix.collect.device;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the phone stand-in: its geocoder. For a point the script put the phone at with an address
 * (location <lat> <lng> [accuracy] <address>) it gives that address; for any other point, none.
 */
@Implements(Geocoder.class)
public class PhoneGeocoder {
  private static final Map<String, String> ADDRESSES = new ConcurrentHashMap<>();

  /** The address of the point from now on, or none when null. */
  static void address(double latitude, double longitude, String address) {
    if (address != null) {
      ADDRESSES.put(latitude + "," + longitude, address);
    } else {
      ADDRESSES.remove(latitude + "," + longitude);
    }
  }

  @Implementation
  protected static boolean isPresent() {
    return true;
  }

  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
    String line = ADDRESSES.get(latitude + "," + longitude);
    if (line == null) {
      return Collections.emptyList();
    }
    Address address = new Address(Locale.getDefault());
    address.setLatitude(latitude);
    address.setLongitude(longitude);
    address.setAddressLine(0, line);
    return Collections.singletonList(address);
  }
}
