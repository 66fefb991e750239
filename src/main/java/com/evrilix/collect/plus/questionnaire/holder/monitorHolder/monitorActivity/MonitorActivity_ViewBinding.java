/*
 * Links MonitorActivity's view fields to views found under a root view, wires three debounced
 * click handlers, and undoes both in unbind. The one-argument constructor uses the window's decor
 * view as the root, so views anywhere in the activity layout can be found. Each required lookup
 * fails with an exception when the id is missing or the view has the wrong type. The three
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.monitorActivity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class MonitorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MonitorActivity target;

  private View cancelSearchImageViewClick;
  private View downloadDataLayoutClick;
  private View downloadButtonClick;

  public MonitorActivity_ViewBinding(MonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonitorActivity_ViewBinding(final MonitorActivity target, View source) {
    this.target = target;

    target.parentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.parent_relative_layout, "field 'parentRelativeLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_toolbar_response, "field 'toolbarTitleTextView'", TextView.class);
    target.entityRecyclerView = Utils.findRequiredViewAsType(source, R.id.entity_recycler_view, "field 'entityRecyclerView'", RecyclerView.class);
    target.entityProgressBar = Utils.findRequiredViewAsType(source, R.id.entity_progress_bar, "field 'entityProgressBar'", ProgressBar.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'searchEditText'", EditText.class);
    View view;
    // The cancel image both fills a field and gets a click handler, so it is looked up as a plain
    // View first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.cancel_search_imageView, "field 'searchCancelImageView' and method 'clearSearchEditText'");
    target.searchCancelImageView = Utils.castView(view, R.id.cancel_search_imageView, "field 'searchCancelImageView'", ImageView.class);
    cancelSearchImageViewClick = view;
    // A debouncing listener ignores further taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchEditText();
      }
    });
    target.noEntityLayout = Utils.findRequiredViewAsType(source, R.id.no_entity_layout, "field 'noEntityLayout'", LinearLayout.class);
    target.resultCountTextView = Utils.findRequiredViewAsType(source, R.id.result_count_textView, "field 'resultCountTextView'", TextView.class);
    target.tagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tags_recyclerView, "field 'tagsRecyclerView'", RecyclerView.class);
    target.clearFilterTextView = Utils.findRequiredViewAsType(source, R.id.clear_filter_text_view, "field 'clearFilterTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_data_layout, "field 'downloadDataLayout' and method 'onDownloadDataLayoutClick'");
    target.downloadDataLayout = Utils.castView(view, R.id.download_data_layout, "field 'downloadDataLayout'", LinearLayout.class);
    downloadDataLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadDataLayoutClick();
      }
    });
    target.downloadDataTextView = Utils.findRequiredViewAsType(source, R.id.download_data_layout_textView, "field 'downloadDataTextView'", TextView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBarLayout'", LinearLayout.class);
    target.loadingMessageTextView = Utils.findRequiredViewAsType(source, R.id.loading_message_textView, "field 'loadingMessageTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.entity_download_progressBar, "field 'progressBar'", ProgressBar.class);
    // The download button fills no field in the activity; it is looked up only to attach its click
    // handler, and is kept here only for unbinding.
    view = Utils.findRequiredView(source, R.id.download_button, "method 'onDownloadButtonClick'");
    downloadButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    MonitorActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so they cannot be used
    // after unbinding.
    target.parentRelativeLayout = null;
    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.entityRecyclerView = null;
    target.entityProgressBar = null;
    target.searchEditText = null;
    target.searchCancelImageView = null;
    target.noEntityLayout = null;
    target.resultCountTextView = null;
    target.tagsRecyclerView = null;
    target.clearFilterTextView = null;
    target.downloadDataLayout = null;
    target.downloadDataTextView = null;
    target.progressBarLayout = null;
    target.loadingMessageTextView = null;
    target.progressBar = null;

    // Removing the listeners stops the views from calling back into the activity once it is
    // unbound.
    cancelSearchImageViewClick.setOnClickListener(null);
    cancelSearchImageViewClick = null;
    downloadDataLayoutClick.setOnClickListener(null);
    downloadDataLayoutClick = null;
    downloadButtonClick.setOnClickListener(null);
    downloadButtonClick = null;
  }
}
