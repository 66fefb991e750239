package com.google.android.gms.location.places;

/** Stand-in for the Play services autocomplete filter; the stand-in look-up applies none. */
public class AutocompleteFilter {
}
