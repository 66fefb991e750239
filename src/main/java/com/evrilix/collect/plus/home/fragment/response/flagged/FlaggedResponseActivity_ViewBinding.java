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
import butterknife.a.a_2;
import butterknife.a.c;

import com.evrilix.collect.plus.R;

/**
 * Looks up each bound view by id, casts it to the field's type and wires the two click handlers.
 * unbind() reverses all of it.
 */
public class FlaggedResponseActivity_ViewBinding implements Unbinder {
  private FlaggedResponseActivity target;

  private View cancelSearchClickView;

  private View downloadResponsesClickView;

  public FlaggedResponseActivity_ViewBinding(FlaggedResponseActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView().
    this(target, target.getWindow().getDecorView());
  }

  public FlaggedResponseActivity_ViewBinding(final FlaggedResponseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = c.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flaggedResponseRecyclerView = c.a(source, R.id.response_recycler_view_list, "field 'flaggedResponseRecyclerView'", RecyclerView.class);
    target.searchEditText = c.a(source, R.id.search_editText, "field 'searchEditText'", EditText.class);
    // This view is both a field and a click target. It is kept so unbind() can detach its
    // listener.
    view = c.a(source, R.id.cancel_search_imageView, "field 'searchCancelImageView' and method 'clearSearchEditText'");
    target.searchCancelImageView = c.b(view, R.id.cancel_search_imageView, "field 'searchCancelImageView'", ImageView.class);
    cancelSearchClickView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View clickedView) {
        target.clearSearchEditText();
      }
    });
    target.noResponseLayout = c.a(source, R.id.no_response_exist_textView, "field 'noResponseLayout'", TextView.class);
    view = c.a(source, R.id.download_responses_textView, "field 'downloadResponsesTextView' and method 'onDownloadResponsesClicked'");
    target.downloadResponsesTextView = c.b(view, R.id.download_responses_textView, "field 'downloadResponsesTextView'", TextView.class);
    downloadResponsesClickView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View clickedView) {
        target.onDownloadResponsesClicked();
      }
    });
    target.parentRelativeLayout = c.a(source, R.id.main_layout_view, "field 'parentRelativeLayout'", RelativeLayout.class);
    target.downloadDataLayout = c.a(source, R.id.download_data_layout, "field 'downloadDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FlaggedResponseActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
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

    // Detaching the listeners drops the inner classes' references to the activity.
    cancelSearchClickView.setOnClickListener(null);
    cancelSearchClickView = null;
    downloadResponsesClickView.setOnClickListener(null);
    downloadResponsesClickView = null;
  }
}
