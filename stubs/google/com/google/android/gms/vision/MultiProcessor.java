package com.google.android.gms.vision;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the Play services multi-processor: one tracker per detected item id, made by the
 * factory when the item first shows; an item missing from more than three frames in a row is done.
 */
public class MultiProcessor<T> implements Detector.Processor<T> {
  private static final int MAX_GAP_FRAMES = 3;

  private final Factory<T> factory;
  private final Map<Integer, Tracker<T>> trackers = new HashMap<>();
  private final Map<Integer, Integer> missedFrames = new HashMap<>();

  private MultiProcessor(Factory<T> factory) {
    this.factory = factory;
  }

  @Override
  public synchronized void receiveDetections(Detector.Detections<T> detections) {
    SparseArray<T> items = detections.getDetectedItems();
    for (int i = 0; i < items.size(); i++) {
      int id = items.keyAt(i);
      T item = items.valueAt(i);
      Tracker<T> tracker = trackers.get(id);
      if (tracker == null) {
        tracker = factory.create(item);
        trackers.put(id, tracker);
        tracker.onNewItem(id, item);
      }
      missedFrames.put(id, 0);
      tracker.onUpdate(detections, item);
    }
    Iterator<Map.Entry<Integer, Tracker<T>>> iterator = trackers.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<Integer, Tracker<T>> entry = iterator.next();
      int id = entry.getKey();
      if (items.indexOfKey(id) >= 0) {
        continue;
      }
      int missed = missedFrames.get(id) + 1;
      if (missed > MAX_GAP_FRAMES) {
        entry.getValue().onDone();
        iterator.remove();
        missedFrames.remove(id);
      } else {
        missedFrames.put(id, missed);
        entry.getValue().onMissing(detections);
      }
    }
  }

  @Override
  public synchronized void release() {
    for (Tracker<T> tracker : trackers.values()) {
      tracker.onDone();
    }
    trackers.clear();
    missedFrames.clear();
  }

  public interface Factory<T> {
    Tracker<T> create(T item);
  }

  public static class Builder<T> {
    private final Factory<T> factory;

    public Builder(Factory<T> factory) {
      this.factory = factory;
    }

    public MultiProcessor<T> build() {
      return new MultiProcessor<>(factory);
    }
  }
}
