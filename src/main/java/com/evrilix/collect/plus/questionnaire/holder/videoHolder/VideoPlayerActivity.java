/*
 * Plays one local video whose file path arrives in the intent extra videoFileName, using an
 * EasyVideoPlayer view bound with ButterKnife. onCreate points the player at that file with
 * auto-play on, and finishes the activity at once when the extra is missing or empty. Every player
 * callback is left empty. onPause calls the player's g() method.
 */
package com.evrilix.collect.plus.questionnaire.holder.videoHolder;

import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.SuperActivity;

import java.io.File;

public class VideoPlayerActivity extends SuperActivity implements EasyVideoCallback {

  @BindView(R.id.player)
  EasyVideoPlayer player;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_player);

    // Must come after setContentView, since the player view is looked up in the inflated layout.
    ButterKnife.bind(this);
    // Without an intent no source is set and the activity stays open.
    if (getIntent() != null) {
      String videoName = getIntent().getStringExtra("videoFileName");
      if (videoName != null && !videoName.isEmpty()) {
        player.setCallback(this);

        // The extra is used as a file path, and Uri.fromFile turns it into a file URI.
        File videoFile = new File(videoName);
        player.setSource(Uri.fromFile(videoFile));
        player.setAutoPlay(true);
      } else {
        finish();
      }
    }
  }

  @Override
  public void onPreparing(EasyVideoPlayer player) {

  }

  @Override
  public void onPrepared(EasyVideoPlayer player) {

  }

  @Override
  public void onBuffering(int percent) {

  }

  @Override
  public void onError(EasyVideoPlayer player, Exception e) {

  }

  @Override
  public void onStarted(EasyVideoPlayer player) {

  }

  @Override
  public void onPaused(EasyVideoPlayer player) {

  }

  @Override
  public void onCompletion(EasyVideoPlayer player) {

  }

  @Override
  public void onRetry(EasyVideoPlayer player, Uri source) {

  }

  @Override
  public void onSubmit(EasyVideoPlayer player, Uri source) {

  }

  @Override
  public void onPause() {
    super.onPause();

    // Runs on every pause, including when onCreate set no source.
    player.g();
  }
}
