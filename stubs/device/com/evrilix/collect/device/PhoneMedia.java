package com.evrilix.collect.device;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

/**
 * Part of the phone stand-in: its media player. Robolectric's MediaPlayer plays only a source it
 * has media information for; the phone gives each file played its length, computed from the file:
 * an AMR recording lasts 20 ms a frame, an MP4 what its movie header (mvhd) says. Playback then
 * runs that long on the phone's clock and completes. Android's own VideoView plays through it
 * (Robolectric's VideoView never prepares), and its metadata reader gives the same length.
 */
final class PhoneMedia {
  /** Bytes after the header byte of an AMR frame, by frame type. */
  private static final int[] AMR_FRAME_BYTES = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};

  private PhoneMedia() {
  }

  @Implements(MediaPlayer.class)
  public static class Player extends ShadowMediaPlayer {
    @Override
    @Implementation
    protected void setDataSource(String path) throws IOException {
      know(DataSource.toDataSource(path), new FileInputStream(path));
      super.setDataSource(path);
    }

    @Override
    @Implementation
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies)
        throws IOException {
      know(DataSource.toDataSource(context, uri, headers, cookies), context.getContentResolver().openInputStream(uri));
      super.setDataSource(context, uri, headers, cookies);
    }

    private static void know(DataSource source, InputStream file) throws IOException {
      try (InputStream in = file) {
        int length = length(in);
        if (length >= 0) {
          addMediaInfo(source, new MediaInfo(length, 0));
        }
      }
    }
  }

  @Implements(MediaMetadataRetriever.class)
  public static class Metadata extends ShadowMediaMetadataRetriever {
    @Override
    @Implementation
    protected void setDataSource(Context context, Uri uri) {
      try (InputStream in = context.getContentResolver().openInputStream(uri)) {
        int length = length(in);
        if (length >= 0) {
          addMetadata(DataSource.toDataSource(context, uri), MediaMetadataRetriever.METADATA_KEY_DURATION,
              String.valueOf(length));
        }
      } catch (IOException e) {
        throw new IllegalArgumentException(e);
      }
      super.setDataSource(context, uri);
    }
  }

  /** Android's own VideoView: its player opens once the window gives it its surface. */
  @Implements(VideoView.class)
  public static class Video extends ShadowSurfaceView {
  }

  /** The length in milliseconds of an AMR or MP4 file, or -1 for another kind. */
  static int length(InputStream file) throws IOException {
    DataInputStream in = new DataInputStream(new BufferedInputStream(file));
    try {
      in.mark(6);
      byte[] magic = new byte[6];
      in.readFully(magic);
      if (new String(magic, "US-ASCII").equals("#!AMR\n")) {
        int frames = 0;
        for (int header; (header = in.read()) >= 0; frames++) {
          in.skipBytes(AMR_FRAME_BYTES[(header >> 3) & 15]);
        }
        return frames * 20;
      }
      in.reset();
      // MP4: boxes of a size and a type; the movie box (moov) holds the movie header
      while (true) {
        long size = in.readInt() & 0xffffffffL;
        byte[] type = new byte[4];
        in.readFully(type);
        String box = new String(type, "US-ASCII");
        long header = 8;
        if (size == 1) {
          size = in.readLong();
          header = 16;
        }
        if (box.equals("mvhd")) {
          boolean wide = in.readInt() >>> 24 == 1;
          in.skipBytes(wide ? 16 : 8);
          long timescale = in.readInt() & 0xffffffffL;
          long duration = wide ? in.readLong() : in.readInt() & 0xffffffffL;
          return (int) (duration * 1000 / timescale);
        }
        if (size == 0) {
          return -1;
        }
        if (!box.equals("moov")) {
          in.skipBytes((int) (size - header));
        }
      }
    } catch (IOException e) {
      return -1;
    }
  }
}
