/*
 * Declares what the plugin presenter may do to its row. It can show or hide the download button,
 * the intent buttons and the answer text, and set the action label. It can also mark the answered
 * state, show toasts, and reach the bound question and the hosting answer screen.
 */
package com.evrilix.collect.plus.questionnaire.holder.pluginHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;
import com.evrilix.collect.plus.questionnaire.questionAnswer.IQuestionAnswerView;

public interface IPluginHolderView extends IQuestionHolderView {

  void applyChangesIfAnswered(String answerText);

  void applyChangesIfAnswerTextIsEmpty(boolean isNotAnswered);

  void setTextToTextView(String text);

  void showIntentButtons(boolean isShow);

  void showViewIntentButton(boolean isShow);

  void showActionIntentButton(boolean isShow);

  void showDownloadPluginButton(boolean isShow);

  void showTextView(boolean isShow);

  void setPluginActionText(String title);

  Question getQuestion();

  IQuestionAnswerView getQuestionAnswerView();

  void showToast(int stringId);
}
