package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

/** Stand-in for a Play services autocomplete prediction: a found place's id and its texts. */
public class AutocompletePrediction {
  private final String placeId;
  private final String primaryText;
  private final String secondaryText;

  AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
    this.placeId = placeId;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /** Predictions are plain values here, so the frozen copy is the prediction itself. */
  public AutocompletePrediction freeze() {
    return this;
  }

  public String getPlaceId() {
    return placeId;
  }

  /** Obfuscated name of {@link #getPlaceId()} used by some callers. */
  public String b() {
    return getPlaceId();
  }

  /** The style is not applied: the texts are plain. */
  public CharSequence getPrimaryText(CharacterStyle matchStyle) {
    return primaryText;
  }

  /** Obfuscated name of {@link #getPrimaryText(CharacterStyle)} used by some callers. */
  public CharSequence b(CharacterStyle matchStyle) {
    return getPrimaryText(matchStyle);
  }

  public CharSequence getFullText(CharacterStyle matchStyle) {
    return secondaryText.isEmpty() ? primaryText : primaryText + ", " + secondaryText;
  }

  @Override
  public String toString() {
    return getFullText(null).toString();
  }
}
