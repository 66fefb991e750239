package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the Play services barcode detector (its decoder is part of Google's on-device
 * service): frames are decoded with the ZXing library. Camera frames need a camera that this device
 * does not have, so the device stand-in shows an image to every open detector with
 * {@link #deliverImage(Bitmap)}.
 */
public class BarcodeDetector extends Detector<Barcode> {
  private static final Set<BarcodeDetector> OPEN =
      Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

  private BarcodeDetector() {
    OPEN.add(this);
  }

  /** Called by the device stand-in: every open detector receives the image as a frame. */
  public static int deliverImage(Bitmap image) {
    List<BarcodeDetector> detectors;
    synchronized (OPEN) {
      detectors = new ArrayList<>(OPEN);
    }
    Frame frame = new Frame.Builder().setBitmap(image).build();
    for (BarcodeDetector detector : detectors) {
      detector.receiveFrame(frame);
    }
    return detectors.size();
  }

  /** Obfuscated name of {@link #isOperational()} used by some callers. */
  public boolean b() {
    return isOperational();
  }

  @Override
  public SparseArray<Barcode> detect(Frame frame) {
    SparseArray<Barcode> found = new SparseArray<>();
    LuminanceSource source = luminance(frame);
    if (source == null) {
      return found;
    }
    Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    try {
      com.google.zxing.Result result =
          new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
      ResultPoint[] resultPoints = result.getResultPoints() != null ? result.getResultPoints() : new ResultPoint[0];
      Point[] corners = new Point[resultPoints.length];
      for (int i = 0; i < resultPoints.length; i++) {
        corners[i] = new Point(Math.round(resultPoints[i].getX()), Math.round(resultPoints[i].getY()));
      }
      // The same code keeps the same id from frame to frame, so its tracker follows it.
      found.put(result.getText().hashCode() & 0x7fffffff, new Barcode(result.getText(), corners));
    } catch (NotFoundException e) {
      // No barcode in this frame.
    }
    return found;
  }

  @Override
  public void release() {
    OPEN.remove(this);
    super.release();
  }

  private static LuminanceSource luminance(Frame frame) {
    int width = frame.getMetadata().getWidth();
    int height = frame.getMetadata().getHeight();
    Bitmap bitmap = frame.getBitmap();
    if (bitmap != null) {
      int[] pixels = new int[width * height];
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      return new RGBLuminanceSource(width, height, pixels);
    }
    ByteBuffer data = frame.getGrayscaleImageData();
    if (data == null || width <= 0 || height <= 0) {
      return null;
    }
    byte[] bytes = new byte[data.remaining()];
    data.duplicate().get(bytes);
    return new PlanarYUVLuminanceSource(bytes, width, height, 0, 0, width, height, false);
  }

  /** Every format ZXing reads is looked for. */
  public static class Builder {
    public Builder(Context context) {
    }

    public BarcodeDetector build() {
      return new BarcodeDetector();
    }
  }
}
