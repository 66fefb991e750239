/*
 * Shows how many responses, backup files and uploaded backups exist, and starts the backup,
 * restore and upload services. onCreate binds views and then initialize sets the toolbar, creates
 * the presenter, registers with EventBus and fills the counts, in that order. Service events
 * arrive on the main thread and are matched by service name. Backup and restore starts show a
 * non-cancelable progress dialog, and an upload start disables the upload button. Stop events undo
 * that, show a snackbar and refresh the counts. Upload progress events drive a bottom progress
 * card. onDestroy dismisses any dialog, closes the presenter's Realm and unregisters from
 * EventBus.
 */
package com.evrilix.collect.plus.start.backup;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.event.ServiceProgressUpdateEvent;
import com.evrilix.collect.plus.data.event.ServiceStartedEvent;
import com.evrilix.collect.plus.data.event.ServiceStoppedEvent;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppConstantUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResponseBackupActivity extends AppCompatActivity implements IResponseBackupView {

  private static final String TAG = ResponseBackupActivity.class.getSimpleName();

  /**
   * Created in initialize, and every count refresh goes through it, so it must exist before
   * updateCounts first runs.
   */
  private IResponseBackupPresenter mResponseBackupPresenter;

  private ActivityUtils activityUtils;

  /**
   * Holds the dialog from the latest backup or restore start event; stays null if no such event
   * reached this instance.
   */
  private ProgressDialog progressDialog;

  @BindView(R.id.response_count_textView)
  TextView responseCount;

  @BindView(R.id.backup_count_textView)
  TextView backupCount;

  @BindView(R.id.upload_count_textView)
  TextView uploadCount;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.title_toolbar_response)
  TextView toolbarTitleTextView;

  @BindView(R.id.parent_linear_layout)
  LinearLayout parentLinearLayout;

  @BindView(R.id.bottom_notification)
  CardView bottomNotification;

  @BindView(R.id.notification_progress_bar)
  ProgressBar progressBar;

  @BindView(R.id.notification_textview)
  TextView progressText;

  @BindView(R.id.upload_button)
  Button uploadButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_response_backup);
    // Binding must follow setContentView so the views exist, and precede initialize because
    // setToolbar uses the bound toolbar.
    ButterKnife.bind(this);
    initialize();
  }

  private void setToolbar() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      // The built-in title is hidden because the title is shown in the toolbar's own TextView
      // instead.
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    toolbarTitleTextView.setText(R.string.backup);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
  }

  private void initialize() {
    setToolbar();

    // The presenter opens its Realm here; that Realm is closed only in onDestroy.
    mResponseBackupPresenter = new ResponseBackupPresenter(this);
    activityUtils = new ActivityUtils(this);
    // EventBus rejects registering the same subscriber twice, so registration is guarded.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    updateCounts();
  }

  @Override
  public void showSnackbar(int message) {
    // The indefinite snackbar stays until its OK action is tapped; the empty listener exists only
    // so the action button appears and dismisses it.
    Snackbar.make(parentLinearLayout, message, Snackbar.LENGTH_INDEFINITE)
        .setAction(android.R.string.ok, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
          }
        })
        .show();
  }

  @Override
  public void setResponseCount(int size) {
    responseCount.setText(String.valueOf(size));
  }

  @Override
  public void setBackupCount(int size) {
    backupCount.setText(String.valueOf(size));
  }

  @Override
  public void setUploadCount(int size) {
    uploadCount.setText(String.valueOf(size));
  }

  /**
   * Also runs on taps of the refresh text view, through the binding.
   */
  @OnClick(R.id.refresh_textView)
  public void updateCounts() {
    mResponseBackupPresenter.updateCounts();
  }

  @OnClick(R.id.backup_button)
  public void startResponseBackupService() {
    activityUtils.startResponseBackupService();
  }

  @OnClick(R.id.restore_button)
  public void startResponseRestoreService() {
    activityUtils.startResponseRestoreService();
  }

  @OnClick(R.id.upload_button)
  public void startBackupUploadService() {
    activityUtils.startBackupUploadService();
  }

  /**
   * Delivered on the main thread so views can be changed directly; event names matching none of
   * the three services are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onServiceStarted(ServiceStartedEvent startedEvent) {
    if (startedEvent.name.equals(AppConstantUtils.RESPONSE_BACKUP_SERVICE)) {
      // Indeterminate and not cancelable, so only the matching stop event or onDestroy removes it.
      progressDialog = ProgressDialog.show(this, getString(R.string.backup),
          getString(R.string.backup_progress), true, false);
      mResponseBackupPresenter.updateCounts();
    } else if (startedEvent.name.equals(AppConstantUtils.RESPONSE_RESTORE_SERVICE)) {
      progressDialog = ProgressDialog.show(this, getString(R.string.backup),
          getString(R.string.restore_progress), true, false);
      mResponseBackupPresenter.updateCounts();
    } else if (startedEvent.name.equals(AppConstantUtils.BACKUP_UPLOAD_SERVICE)) {
      // Upload shows no dialog; disabling the button keeps a second upload from starting until the
      // stop event re-enables it.
      uploadButton.setEnabled(false);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onServiceStopped(ServiceStoppedEvent serviceStoppedEvent) {
    if (serviceStoppedEvent.name.equals(AppConstantUtils.RESPONSE_BACKUP_SERVICE)) {
      // Null when no start event reached this activity, for example if the service started before
      // the activity registered.
      if (progressDialog != null) {
        progressDialog.dismiss();
      }
      showSnackbar(R.string.backup_complete);
    } else if (serviceStoppedEvent.name.equals(AppConstantUtils.RESPONSE_RESTORE_SERVICE)) {
      if (progressDialog != null) {
        progressDialog.dismiss();
      }
      showSnackbar(R.string.restore_complete);
    } else if (serviceStoppedEvent.name.equals(AppConstantUtils.BACKUP_UPLOAD_SERVICE)) {
      uploadButton.setEnabled(true);
      showSnackbar(R.string.backup_upload_complete);
      // Hides the progress card that upload progress events made visible.
      bottomNotification.setVisibility(View.GONE);
    }
    // Runs after every stop event, even one with an unmatched name.
    updateCounts();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onServiceProgressUpdate(ServiceProgressUpdateEvent serviceProgressUpdateEvent) {
    if (serviceProgressUpdateEvent.name.equals(AppConstantUtils.BACKUP_UPLOAD_SERVICE)) {
      // The card first becomes visible on the first upload progress event.
      if (bottomNotification.getVisibility() != View.VISIBLE) {
        bottomNotification.setVisibility(View.VISIBLE);
      }
      // With progressValue 3 and totalValue 10, the text is formatted with 3 and 10, and the bar
      // gets max 10 and progress 3.
      progressText.setText(
          getString(R.string.uploading_backups, serviceProgressUpdateEvent.progressValue,
              serviceProgressUpdateEvent.totalValue));
      // Switches the bar out of indeterminate mode so the max and progress values take effect.
      progressBar.setIndeterminate(false);
      progressBar.setMax(serviceProgressUpdateEvent.totalValue);
      progressBar.setProgress(serviceProgressUpdateEvent.progressValue);
    }
  }

  @Override
  protected void onDestroy() {
    // A still-showing dialog is dismissed so it does not outlive its window.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    super.onDestroy();
    // Closes the presenter's Realm; the presenter must not be used afterwards.
    mResponseBackupPresenter.onDestroy();
    // Stops service events from reaching the destroyed activity.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }
}
