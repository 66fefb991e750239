package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Stand-in for EasyVideoPlayer (the library is not served): a frame holding Android's VideoView. It
 * plays the source (at once when auto-play is on), a tap toggles play and pause, and it reports to
 * the EasyVideoCallback.
 */
public class EasyVideoPlayer extends FrameLayout {
  private final VideoView videoView;
  private EasyVideoCallback callback;
  private boolean autoPlay;

  public EasyVideoPlayer(Context context) {
    this(context, null);
  }

  public EasyVideoPlayer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EasyVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setBackgroundColor(0xff000000);
    videoView = new VideoView(context);
    addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    videoView.setOnPreparedListener(mediaPlayer -> {
      if (callback != null) {
        callback.onPrepared(this);
      }
      if (autoPlay) {
        start();
      }
    });
    videoView.setOnCompletionListener(mediaPlayer -> {
      if (callback != null) {
        callback.onCompletion(this);
      }
    });
    videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
      if (callback != null) {
        callback.onError(this, new Exception("Preparation/playback error (" + what + "): " + extra));
      }
      return true;
    });
    setOnClickListener(view -> {
      if (videoView.isPlaying()) {
        pause();
      } else {
        start();
      }
    });
  }

  public void setCallback(EasyVideoCallback callback) {
    this.callback = callback;
  }

  public void setSource(Uri source) {
    if (callback != null) {
      callback.onPreparing(this);
    }
    videoView.setVideoURI(source);
  }

  public void setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  private void start() {
    videoView.start();
    if (callback != null) {
      callback.onStarted(this);
    }
  }

  public void pause() {
    if (!videoView.isPlaying()) {
      return;
    }
    videoView.pause();
    if (callback != null) {
      callback.onPaused(this);
    }
  }

  /** Obfuscated name of {@link #pause()} used by some callers. */
  public void g() {
    pause();
  }
}
