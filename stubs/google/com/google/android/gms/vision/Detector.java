package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * Stand-in for a Play services vision detector: detect finds the items in one frame, and
 * receiveFrame hands them to the processor set on it.
 */
public abstract class Detector<T> {
  private volatile Processor<T> processor;

  public abstract SparseArray<T> detect(Frame frame);

  public boolean isOperational() {
    return true;
  }

  public void setProcessor(Processor<T> processor) {
    this.processor = processor;
  }

  public void receiveFrame(Frame frame) {
    SparseArray<T> items = detect(frame);
    Processor<T> current = processor;
    if (current != null) {
      current.receiveDetections(new Detections<>(items));
    }
  }

  public void release() {
    Processor<T> current = processor;
    processor = null;
    if (current != null) {
      current.release();
    }
  }

  public interface Processor<T> {
    void receiveDetections(Detections<T> detections);

    void release();
  }

  public static class Detections<T> {
    private final SparseArray<T> items;

    public Detections(SparseArray<T> items) {
      this.items = items;
    }

    public SparseArray<T> getDetectedItems() {
      return items;
    }
  }
}
