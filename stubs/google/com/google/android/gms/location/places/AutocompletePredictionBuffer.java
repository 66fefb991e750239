package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the Play services prediction buffer: the predictions found, with the status. */
public class AutocompletePredictionBuffer implements Result, Iterable<AutocompletePrediction> {
  private final Status status;
  private final List<AutocompletePrediction> predictions;

  AutocompletePredictionBuffer(Status status, List<AutocompletePrediction> predictions) {
    this.status = status;
    this.predictions = predictions;
  }

  @Override
  public Status getStatus() {
    return status;
  }

  public int getCount() {
    return predictions.size();
  }

  public AutocompletePrediction get(int position) {
    return predictions.get(position);
  }

  @Override
  public Iterator<AutocompletePrediction> iterator() {
    return new ArrayList<>(predictions).iterator();
  }

  /** Nothing is held outside the heap, so there is nothing to free. */
  public void release() {
  }
}
