package com.google.android.gms.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

/** Stand-in for a Play services barcode: its value and its corners in the frame. */
public class Barcode {
  public final String rawValue;
  public final String displayValue;
  /** Obfuscated name of {@link #displayValue} used by some callers. */
  public final String c;
  public final Point[] cornerPoints;

  public Barcode(String rawValue, Point[] cornerPoints) {
    this.rawValue = rawValue;
    this.displayValue = rawValue;
    this.c = displayValue;
    this.cornerPoints = cornerPoints;
  }

  public Rect getBoundingBox() {
    if (cornerPoints.length == 0) {
      return new Rect();
    }
    Rect box = new Rect(cornerPoints[0].x, cornerPoints[0].y, cornerPoints[0].x, cornerPoints[0].y);
    for (Point point : cornerPoints) {
      box.union(point.x, point.y);
    }
    return box;
  }
}
