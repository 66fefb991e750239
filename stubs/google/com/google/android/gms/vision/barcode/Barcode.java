package com.google.android.gms.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

/** Stand-in for a Play services barcode: its value, format and corners in the frame. */
public class Barcode {
  public static final int ALL_FORMATS = 0;
  public static final int CODE_128 = 1;
  public static final int CODE_39 = 2;
  public static final int CODE_93 = 4;
  public static final int CODABAR = 8;
  public static final int DATA_MATRIX = 16;
  public static final int EAN_13 = 32;
  public static final int EAN_8 = 64;
  public static final int ITF = 128;
  public static final int QR_CODE = 256;
  public static final int UPC_A = 512;
  public static final int UPC_E = 1024;
  public static final int PDF417 = 2048;
  public static final int AZTEC = 4096;
  /** The value format of plain text. */
  public static final int TEXT = 7;

  public final int format;
  public final int valueFormat;
  public final String rawValue;
  public final String displayValue;
  /** Obfuscated name of {@link #displayValue} used by some callers. */
  public final String c;
  public final Point[] cornerPoints;

  public Barcode(int format, String rawValue, Point[] cornerPoints) {
    this.format = format;
    this.valueFormat = TEXT;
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
