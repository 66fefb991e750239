package com.google.android.gms.vision;

/** Stand-in for a Play services vision tracker: follows one detected item across frames. */
public class Tracker<T> {
  public void onNewItem(int id, T item) {
  }

  public void onUpdate(Detector.Detections<T> detections, T item) {
  }

  public void onMissing(Detector.Detections<T> detections) {
  }

  public void onDone() {
  }
}
