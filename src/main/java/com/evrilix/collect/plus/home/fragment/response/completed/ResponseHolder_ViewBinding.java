/*
 * Links a ResponseHolder's fields to the widgets inside a list row, and sends taps on the row's
 * answer-item layout to onResponseClickListener. The constructor resolves each required view by id
 * under the given row view. Unbind nulls those fields, detaches the click listener, and throws if
 * it is called a second time.
 */
package com.evrilix.collect.plus.home.fragment.response.completed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class ResponseHolder_ViewBinding implements Unbinder {
  private ResponseHolder target;

  private View answerItemView;

  public ResponseHolder_ViewBinding(final ResponseHolder target, View source) {
    this.target = target;

    View view;
    // The tappable layout is found once, cast into its field, and kept in answerItemView so that
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.layout_answer_item, "field 'answerItemRelativeLayout' and method 'onResponseClickListener'");
    target.answerItemRelativeLayout = Utils.castView(view, R.id.layout_answer_item, "field 'answerItemRelativeLayout'", RelativeLayout.class);
    answerItemView = view;
    // Taps are debounced, so quick repeated taps open the response once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResponseClickListener();
      }
    });
    target.questionAnsweredTextView = Utils.findRequiredViewAsType(source, R.id.questions_answered_textView, "field 'questionAnsweredTextView'", TextView.class);
    target.submissionTimeTextView = Utils.findRequiredViewAsType(source, R.id.submission_time_textView, "field 'submissionTimeTextView'", TextView.class);
    target.noteTextView = Utils.findRequiredViewAsType(source, R.id.note_textView, "field 'noteTextView'", TextView.class);
    target.mediaTextView = Utils.findRequiredViewAsType(source, R.id.media_count_textView, "field 'mediaTextView'", TextView.class);
    target.syncStatusImageView = Utils.findRequiredViewAsType(source, R.id.sync_status_imageView, "field 'syncStatusImageView'", ImageView.class);
    target.entityTextView = Utils.findRequiredViewAsType(source, R.id.monitor_entity_textView, "field 'entityTextView'", TextView.class);
    target.flaggedTextView = Utils.findRequiredViewAsType(source, R.id.flagged_textView, "field 'flaggedTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ResponseHolder target = this.target;
    // target is nulled on the first unbind, so this check turns a repeated call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerItemRelativeLayout = null;
    target.questionAnsweredTextView = null;
    target.submissionTimeTextView = null;
    target.noteTextView = null;
    target.mediaTextView = null;
    target.syncStatusImageView = null;
    target.entityTextView = null;
    target.flaggedTextView = null;

    answerItemView.setOnClickListener(null);
    answerItemView = null;
  }
}
