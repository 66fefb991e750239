/*
 * Wires SectionHolder's four view fields to their ids in a row's layout and clears them again. The
 * constructor looks up each id in the source view and casts it to the field's type.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has the wrong type, naming
 * the quoted field in its message. unbind works once: it nulls the target first, so a second call
 * throws IllegalStateException.
 */
package com.evrilix.collect.plus.questionnaire.holder.sectionHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class SectionHolder_ViewBinding implements Unbinder {

  private SectionHolder target;

  public SectionHolder_ViewBinding(SectionHolder target, View source) {
    this.target = target;

    target.sectionTitleTextView = Utils.findRequiredViewAsType(source,
        R.id.section_title_textView,
        "field 'sectionTitleTextView'",
        TextView.class);
    target.sectionHelpImageView = Utils.findRequiredViewAsType(source,
        R.id.section_help_imageView,
        "field 'sectionHelpImageView'",
        ImageView.class);
    target.sectionHelpTextTextView = Utils.findRequiredViewAsType(source,
        R.id.section_help_text_textView,
        "field 'sectionHelpTextTextView'",
        TextView.class);
    target.sectionMessageTextView = Utils.findRequiredViewAsType(source,
        R.id.section_message_textView,
        "field 'sectionMessageTextView'",
        TextView.class);
  }

  @Override
  public void unbind() {
    SectionHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.sectionTitleTextView = null;
    target.sectionHelpImageView = null;
    target.sectionHelpTextTextView = null;
    target.sectionMessageTextView = null;
  }
}
