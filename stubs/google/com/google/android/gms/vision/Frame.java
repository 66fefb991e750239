package com.google.android.gms.vision;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/** Stand-in for a Play services vision frame: a bitmap, or camera image data (NV21 or grey). */
public class Frame {
  public static final int ROTATION_0 = 0;
  public static final int ROTATION_90 = 1;
  public static final int ROTATION_180 = 2;
  public static final int ROTATION_270 = 3;

  private final Metadata metadata = new Metadata();
  private Bitmap bitmap;
  private ByteBuffer imageData;

  private Frame() {
  }

  public Metadata getMetadata() {
    return metadata;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  /** The luminance bytes: the first width x height bytes of camera data (its Y plane). */
  public ByteBuffer getGrayscaleImageData() {
    return imageData;
  }

  public static class Metadata {
    private int width;
    private int height;
    private int id;
    private long timestampMillis;
    private int rotation;
    private int format = -1;

    public int getWidth() {
      return width;
    }

    public int getHeight() {
      return height;
    }

    public int getId() {
      return id;
    }

    public long getTimestampMillis() {
      return timestampMillis;
    }

    public int getRotation() {
      return rotation;
    }

    public int getFormat() {
      return format;
    }
  }

  public static class Builder {
    private final Frame frame = new Frame();

    public Builder setBitmap(Bitmap bitmap) {
      frame.bitmap = bitmap;
      frame.metadata.width = bitmap.getWidth();
      frame.metadata.height = bitmap.getHeight();
      return this;
    }

    public Builder setImageData(ByteBuffer data, int width, int height, int format) {
      frame.imageData = data;
      frame.metadata.width = width;
      frame.metadata.height = height;
      frame.metadata.format = format;
      return this;
    }

    public Builder setId(int id) {
      frame.metadata.id = id;
      return this;
    }

    public Builder setTimestampMillis(long timestampMillis) {
      frame.metadata.timestampMillis = timestampMillis;
      return this;
    }

    public Builder setRotation(int rotation) {
      frame.metadata.rotation = rotation;
      return this;
    }

    public Frame build() {
      if (frame.bitmap == null && frame.imageData == null) {
        throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
      }
      return frame;
    }
  }
}
