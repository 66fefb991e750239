package com.afollestad.easyvideoplayer;

import android.net.Uri;

/** Stand-in for EasyVideoPlayer's callback (the library is not served); EasyVideoPlayer calls it. */
public interface EasyVideoCallback {
  void onStarted(EasyVideoPlayer player);

  void onPaused(EasyVideoPlayer player);

  void onPreparing(EasyVideoPlayer player);

  void onPrepared(EasyVideoPlayer player);

  void onBuffering(int percent);

  void onError(EasyVideoPlayer player, Exception e);

  void onCompletion(EasyVideoPlayer player);

  void onRetry(EasyVideoPlayer player, Uri source);

  void onSubmit(EasyVideoPlayer player, Uri source);
}
