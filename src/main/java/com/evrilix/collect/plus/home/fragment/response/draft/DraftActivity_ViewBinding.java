/*
 * Connects the nine annotated view fields of DraftActivity to views found by id, and can clear
 * them again. The one-argument constructor searches the activity's whole window, while the
 * two-argument one searches a given root view. unbind sets each field to null and drops the
 * target, and a second unbind throws IllegalStateException.
 */
package com.evrilix.collect.plus.home.fragment.response.draft;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class DraftActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null check in unbind relies on this to detect a repeated call.
   */
  private DraftActivity target;

  public DraftActivity_ViewBinding(DraftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DraftActivity_ViewBinding(DraftActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing view, or one of the wrong type, fails here with an error
    // naming the field given in the description string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_response, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_toolbar_response, "field 'toolbarTitleTextView'", TextView.class);
    target.responseRecyclerView = Utils.findRequiredViewAsType(source, R.id.response_recycler_view_list, "field 'responseRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.drafts_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noDraftsExist = Utils.findRequiredViewAsType(source, R.id.no_draft_exist_textView, "field 'noDraftsExist'", TextView.class);
    target.noDraftsLayout = Utils.findRequiredViewAsType(source, R.id.no_drafts_layout, "field 'noDraftsLayout'", LinearLayout.class);
    target.searchCancelImageView = Utils.findRequiredViewAsType(source, R.id.cancel_search_imageView, "field 'searchCancelImageView'", ImageView.class);
    target.draftActivityRelativeLayout = Utils.findRequiredViewAsType(source, R.id.draft_activity_relative_layout, "field 'draftActivityRelativeLayout'", RelativeLayout.class);
    target.noteTextView = Utils.findRequiredViewAsType(source, R.id.note_textView, "field 'noteTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DraftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.responseRecyclerView = null;
    target.progressBar = null;
    target.noDraftsExist = null;
    target.noDraftsLayout = null;
    target.searchCancelImageView = null;
    target.draftActivityRelativeLayout = null;
    target.noteTextView = null;
  }
}
