/*
 * Connects ResponseBackupActivity's annotated view fields and click methods to the views in its
 * layout. The constructor looks up each required view by id, checks its type and stores it in the
 * activity's field. It then attaches debounced click listeners that call the upload, refresh,
 * backup and restore methods. The clickable views are kept in fields so unbind can remove their
 * listeners and clear every bound field on the activity.
 */
package com.evrilix.collect.plus.start.backup;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class ResponseBackupActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ResponseBackupActivity target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View viewBackupButton;

  private View viewUploadButton;

  private View viewRefresh;

  private View viewRestoreButton;

  public ResponseBackupActivity_ViewBinding(ResponseBackupActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ResponseBackupActivity_ViewBinding(final ResponseBackupActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or of another type, using the quoted description to
    // name the field.
    target.responseCount = Utils
        .findRequiredViewAsType(source, R.id.response_count_textView, "field 'responseCount'", TextView.class);
    target.backupCount = Utils.findRequiredViewAsType(source, R.id.backup_count_textView, "field 'backupCount'", TextView.class);
    target.uploadCount = Utils.findRequiredViewAsType(source, R.id.upload_count_textView, "field 'uploadCount'", TextView.class);
    // The toolbar is looked up by a literal id, which must match the toolbar id in the inflated
    // layout, or the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, 2131297250, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_toolbar_response, "field 'toolbarTitleTextView'", TextView.class);
    target.parentLinearLayout = Utils.findRequiredViewAsType(source, R.id.parent_linear_layout, "field 'parentLinearLayout'", LinearLayout.class);
    target.bottomNotification = Utils.findRequiredViewAsType(source, R.id.bottom_notification, "field 'bottomNotification'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.notification_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.notification_textview, "field 'progressText'", TextView.class);
    // The upload button is both a field and a click target, so a single lookup is cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.upload_button, "field 'uploadButton' and method 'startBackupUploadService'");
    target.uploadButton = Utils.castView(view, R.id.upload_button, "field 'uploadButton'", Button.class);
    viewUploadButton = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not start the
    // upload service twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startBackupUploadService();
      }
    });
    // The refresh view has no field; it is only wired to updateCounts and kept for unbind.
    view = Utils.findRequiredView(source, R.id.refresh_textView, "method 'updateCounts'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.updateCounts();
      }
    });
    view = Utils.findRequiredView(source, R.id.backup_button, "method 'startResponseBackupService'");
    viewBackupButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startResponseBackupService();
      }
    });
    view = Utils.findRequiredView(source, R.id.restore_button, "method 'startResponseRestoreService'");
    viewRestoreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startResponseRestoreService();
      }
    });
  }

  @Override
  public void unbind() {
    ResponseBackupActivity target = this.target;
    // A second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.responseCount = null;
    target.backupCount = null;
    target.uploadCount = null;
    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.parentLinearLayout = null;
    target.bottomNotification = null;
    target.progressBar = null;
    target.progressText = null;
    target.uploadButton = null;

    // Removing the listeners drops their references to the activity held through the anonymous
    // classes.
    viewUploadButton.setOnClickListener(null);
    viewUploadButton = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewBackupButton.setOnClickListener(null);
    viewBackupButton = null;
    viewRestoreButton.setOnClickListener(null);
    viewRestoreButton = null;
  }
}
