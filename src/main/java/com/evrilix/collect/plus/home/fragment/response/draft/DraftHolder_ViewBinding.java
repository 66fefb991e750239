/*
 * Binds the eight views of a draft row into the matching DraftHolder fields and clears them again.
 * The constructor looks up each view by id in the source view with ButterKnife's
 * findRequiredViewAsType, which throws if an id is missing or the view has another type. The
 * quoted field name only labels that error. unbind clears the stored target before nulling the
 * fields, so it works once per binding.
 */
package com.evrilix.collect.plus.home.fragment.response.draft;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class DraftHolder_ViewBinding implements Unbinder {
  private DraftHolder target;

  /**
   * The target fields must be accessible from this package, since they are assigned directly.
   */
  public DraftHolder_ViewBinding(DraftHolder target, View source) {
    this.target = target;

    target.layoutAnswerItem = Utils.findRequiredViewAsType(source, R.id.layout_answer_item, "field 'layoutAnswerItem'", LinearLayout.class);
    target.questionAnsweredTextView = Utils.findRequiredViewAsType(source, R.id.questions_answered_textView, "field 'questionAnsweredTextView'", TextView.class);
    target.lastModifiedTimeTextView = Utils.findRequiredViewAsType(source, R.id.last_modified_textView, "field 'lastModifiedTimeTextView'", TextView.class);
    target.noteTextView = Utils.findRequiredViewAsType(source, R.id.note_textView, "field 'noteTextView'", TextView.class);
    target.deleteDraftTextView = Utils.findRequiredViewAsType(source, R.id.delete_draft_textView, "field 'deleteDraftTextView'", TextView.class);
    target.entityTextView = Utils.findRequiredViewAsType(source, R.id.monitor_entity_textView, "field 'entityTextView'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.layout_draft_top, "field 'parentLayout'", LinearLayout.class);
    target.editTextView = Utils.findRequiredViewAsType(source, R.id.edit_draft_textView, "field 'editTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DraftHolder target = this.target;
    // A second unbind call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAnswerItem = null;
    target.questionAnsweredTextView = null;
    target.lastModifiedTimeTextView = null;
    target.noteTextView = null;
    target.deleteDraftTextView = null;
    target.entityTextView = null;
    target.parentLayout = null;
    target.editTextView = null;
  }
}
