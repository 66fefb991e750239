/*
 * Checked exception with a message describing a location setup failure, such as missing GPS.
 */
package com.evrilix.collect.plus.util.location;

class LocationSetupException extends Exception {

  public LocationSetupException(final String msg) {
    super(msg);
  }
}
