/*
 * Wires a ResponseActivity's view fields to the widgets in its layout, and routes taps on the
 * search-cancel icon and the sync label to the activity's handlers. The constructor looks up each
 * required view by id and casts it to its field's type. It also keeps the two clickable views so
 * that unbind can detach their listeners. Unbind nulls every bound field on the activity and can
 * run only once per instance, because a second call finds no target and throws.
 */
package com.evrilix.collect.plus.home.fragment.response.completed;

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

public class ResponseActivity_ViewBinding implements Unbinder {
  private ResponseActivity target;

  private View searchCancelView;

  private View syncResponsesView;

  /**
   * The one-argument form searches from the activity window's decor view, so the activity's
   * content must already be set, or the required-view lookups fail.
   */
  public ResponseActivity_ViewBinding(ResponseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResponseActivity_ViewBinding(final ResponseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.collect_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_toolbar_response, "field 'toolbarTitleTextView'", TextView.class);
    target.responseRecyclerView = Utils.findRequiredViewAsType(source, R.id.response_recycler_view_list, "field 'responseRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.response_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noResponseExist = Utils.findRequiredViewAsType(source, R.id.no_response_exist_textView, "field 'noResponseExist'", TextView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'searchEditText'", EditText.class);
    // This view is both a field and a click source, so it is found once, cast for the field, and
    // kept in searchCancelView for unbind.
    view = Utils.findRequiredView(source, R.id.cancel_search_imageView, "field 'searchCancelImageView' and method 'clearSearchEditText'");
    target.searchCancelImageView = Utils.castView(view, R.id.cancel_search_imageView, "field 'searchCancelImageView'", ImageView.class);
    searchCancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier click has finished,
    // so a rapid double tap calls clearSearchEditText once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearSearchEditText();
      }
    });
    target.noResponseLayout = Utils.findRequiredViewAsType(source, R.id.no_responses_layout, "field 'noResponseLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout_view, "field 'mainLayout'", RelativeLayout.class);
    target.responseCountTextView = Utils.findRequiredViewAsType(source, R.id.response_count_textView, "field 'responseCountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sync_responses_textView, "field 'syncResponsesTextView' and method 'onSyncResponsesClicked'");
    target.syncResponsesTextView = Utils.castView(view, R.id.sync_responses_textView, "field 'syncResponsesTextView'", TextView.class);
    syncResponsesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSyncResponsesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResponseActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.responseRecyclerView = null;
    target.progressBar = null;
    target.noResponseExist = null;
    target.searchEditText = null;
    target.searchCancelImageView = null;
    target.noResponseLayout = null;
    target.mainLayout = null;
    target.responseCountTextView = null;
    target.syncResponsesTextView = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    syncResponsesView.setOnClickListener(null);
    syncResponsesView = null;
  }
}
