/*
 * Connects the activity's annotated view fields to views in its layout, and routes two click
 * targets to its handler methods. ButterKnife.bind(activity) builds it with the window's decor
 * view as root. Each lookup throws with the field's name if the id is missing or the view has the
 * wrong type. unbind nulls every field and listener, and may run only once.
 */
package com.evrilix.collect.plus.home.fragment.response.flagged;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class FlaggedResponseActivity_ViewBinding implements Unbinder {
  private FlaggedResponseActivity target;

  private View cancelSearchClickView;

  private View downloadResponsesClickView;

  public FlaggedResponseActivity_ViewBinding(FlaggedResponseActivity target) {
    // Uses the decor view so the whole window's hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FlaggedResponseActivity_ViewBinding(final FlaggedResponseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flaggedResponseRecyclerView = Utils.findRequiredViewAsType(source, R.id.response_recycler_view_list, "field 'flaggedResponseRecyclerView'", RecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'searchEditText'", EditText.class);
    // One lookup serves both the field and its click handler. The description names both so that a
    // failure message points at each.
    view = Utils.findRequiredView(source, R.id.cancel_search_imageView, "field 'searchCancelImageView' and method 'clearSearchEditText'");
    target.searchCancelImageView = Utils.castView(view, R.id.cancel_search_imageView, "field 'searchCancelImageView'", ImageView.class);
    // Kept so unbind can clear this view's listener.
    cancelSearchClickView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous one is
    // handled, so the handler does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearSearchEditText();
      }
    });
    target.noResponseLayout = Utils.findRequiredViewAsType(source, R.id.no_response_exist_textView, "field 'noResponseLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_responses_textView, "field 'downloadResponsesTextView' and method 'onDownloadResponsesClicked'");
    target.downloadResponsesTextView = Utils.castView(view, R.id.download_responses_textView, "field 'downloadResponsesTextView'", TextView.class);
    downloadResponsesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDownloadResponsesClicked();
      }
    });
    target.parentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.main_layout_view, "field 'parentRelativeLayout'", RelativeLayout.class);
    target.downloadDataLayout = Utils.findRequiredViewAsType(source, R.id.download_data_layout, "field 'downloadDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FlaggedResponseActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flaggedResponseRecyclerView = null;
    target.searchEditText = null;
    target.searchCancelImageView = null;
    target.noResponseLayout = null;
    target.downloadResponsesTextView = null;
    target.parentRelativeLayout = null;
    target.downloadDataLayout = null;

    // Clearing the listeners stops the views from holding the activity through the click handlers.
    cancelSearchClickView.setOnClickListener(null);
    cancelSearchClickView = null;
    downloadResponsesClickView.setOnClickListener(null);
    downloadResponsesClickView = null;
  }
}
