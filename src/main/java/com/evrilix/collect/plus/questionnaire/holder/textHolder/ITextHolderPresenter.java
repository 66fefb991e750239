/*
 * Adds two things to the subjective presenter contract: handling debounced answer-text changes,
 * and supplying a focus listener for the answer field.
 */
package com.evrilix.collect.plus.questionnaire.holder.textHolder;

import android.view.View;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder.ISubjectiveHolderPresenter;

public interface ITextHolderPresenter extends ISubjectiveHolderPresenter {

  void onTextWatcherEvent(String answer, Question question);

  View.OnFocusChangeListener getFocusListener();

}
