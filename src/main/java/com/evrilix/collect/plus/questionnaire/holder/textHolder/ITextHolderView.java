/*
 * Narrows the subjective view contract so error messages are given as string resource ids.
 */
package com.evrilix.collect.plus.questionnaire.holder.textHolder;

import com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder.ISubjectiveHolderView;

public interface ITextHolderView extends ISubjectiveHolderView {

  @Override
  void showErrorMessage(int errorMessage);
  
}
