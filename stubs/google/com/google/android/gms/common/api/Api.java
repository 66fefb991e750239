package com.google.android.gms.common.api;

/** Stand-in for a Play services API token that a GoogleApiClient is built with; it only has a name. */
public final class Api {
  private final String name;

  public Api(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
