/*
 * Connects FlaggedResponseHolder to its row layout. The constructor looks up the four required
 * text views and the item layout in the given view and assigns them to the holder's fields, and
 * unbind clears them again. A missing view makes the findRequired calls fail, with the quoted
 * field or method name in the message.
 */
package com.evrilix.collect.plus.home.fragment.response.flagged.flaggedResponseHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class FlaggedResponseHolder_ViewBinding implements Unbinder {
  private FlaggedResponseHolder target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View flaggedItemLayout;

  public FlaggedResponseHolder_ViewBinding(final FlaggedResponseHolder target, View source) {
    this.target = target;

    View view;
    target.flaggedAnswersTextView = Utils
        .findRequiredViewAsType(source, R.id.flagged_answers_textView, "field 'flaggedAnswersTextView'",
            TextView.class);
    target.identifierTextView = Utils
        .findRequiredViewAsType(source, R.id.identifier_textView, "field 'identifierTextView'", TextView.class);
    target.noteTextView = Utils.findRequiredViewAsType(source, R.id.note_textView, "field 'noteTextView'", TextView.class);
    target.lastUpdatedTextView = Utils
        .findRequiredViewAsType(source, R.id.updated_at_textView, "field 'lastUpdatedTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_flagged_item, "method 'onFlaggedItemClicked'");
    flaggedItemLayout = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens the resurvey screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFlaggedItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FlaggedResponseHolder target = this.target;
    // A second unbind fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flaggedAnswersTextView = null;
    target.identifierTextView = null;
    target.noteTextView = null;
    target.lastUpdatedTextView = null;

    flaggedItemLayout.setOnClickListener(null);
    flaggedItemLayout = null;
  }
}
