/*
 * Butter Knife binding for the free-text holder. The base binding runs first, then the answer
 * EditText is looked up and assigned. Unbind clears it before the base unbind.
 */
package com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class SubjectiveHolder_ViewBinding extends QuestionHolder_ViewBinding {
  private SubjectiveHolder target;

  public SubjectiveHolder_ViewBinding(SubjectiveHolder target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the item layout has no view with this id.
    target.questionInputEditText = Utils.findRequiredViewAsType(source, R.id.edittext_question_input, "field 'questionInputEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    SubjectiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionInputEditText = null;

    super.unbind();
  }
}
