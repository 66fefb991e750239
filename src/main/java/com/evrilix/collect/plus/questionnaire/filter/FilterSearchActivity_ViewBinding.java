/*
 * Looks up the five views of FilterSearchActivity by id in its layout and assigns them to the
 * activity's fields; unbind clears those fields again.
 */
package com.evrilix.collect.plus.questionnaire.filter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class FilterSearchActivity_ViewBinding implements Unbinder {
  private FilterSearchActivity target;

  public FilterSearchActivity_ViewBinding(FilterSearchActivity target) {
    // With no view given, the activity's window decor view is used as the root to search from.
    this(target, target.getWindow().getDecorView());
  }

  public FilterSearchActivity_ViewBinding(FilterSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the field if the id is missing or the view
    // has another type, so a layout change shows up when the screen opens.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbar'", Toolbar.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'searchEditText'",
        EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.filterRecyclerView, "field 'recyclerView'",
        RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'",
        TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'",
        ProgressBar.class);
  }

  @Override
  public void unbind() {
    FilterSearchActivity target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.searchEditText = null;
    target.recyclerView = null;
    target.emptyTextView = null;
    target.progressBar = null;
  }
}
