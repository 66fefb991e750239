package com.google.android.gms.vision;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/** Stand-in for a Play services vision frame: a bitmap, or camera image data (NV21 or grey). */
public class Frame {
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

    public int getWidth() {
      return width;
    }

    public int getHeight() {
      return height;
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

    /** The image format is taken to start with its luminance plane, as NV21 does. */
    public Builder setImageData(ByteBuffer data, int width, int height, int format) {
      frame.imageData = data;
      frame.metadata.width = width;
      frame.metadata.height = height;
      return this;
    }

    /** Decoding needs no frame id. */
    public Builder setId(int id) {
      return this;
    }

    /** Decoding needs no timestamp. */
    public Builder setTimestampMillis(long timestampMillis) {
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
