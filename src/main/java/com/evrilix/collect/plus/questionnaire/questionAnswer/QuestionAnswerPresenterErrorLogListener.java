/*
 * Reports failed answer operations to Crashlytics through LogUtils, wrapping the message in an
 * Exception; successes are ignored.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

class QuestionAnswerPresenterErrorLogListener implements IListener<Answer> {

  final QuestionAnswerPresenter presenter;

  QuestionAnswerPresenterErrorLogListener(QuestionAnswerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Answer answer) {
  }

  @Override
  public void onFailure(String message) {
    LogUtils.sendCrashlyticsLogError(new Exception(message));
  }

  @Override
  public void onFailure(int message) {
    // An int message is first resolved as a string resource through the view's context.
    LogUtils.sendCrashlyticsLogError(new Exception(presenter.mQuestionAnswerView.getContext().getString(message)));
  }
}
