/*
 * Reacts to a saved Answer for one Response: an answer whose state is inactive, in any letter
 * case, is passed to DraftUtils.computeNumericalLimitsAndRemoveAnswerEntity with the view's
 * session and version, while any other answer is recalculated and then each answer named in the
 * dynamic-limit statuses RuleComputation returns is looked up and, if active, recomputed. Failures
 * are dropped.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.questionnaire.DraftUtils;
import com.evrilix.collect.plus.questionnaire.rules.RuleComputation;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.Observable;
import io.realm.Realm;

class QuestionAnswerPresenterAnswerListener implements IListener<Answer> {

  final Response response;
  final Realm realm;
  final QuestionAnswerPresenter presenter;

  QuestionAnswerPresenterAnswerListener(QuestionAnswerPresenter presenter, Realm realm, Response response) {
    this.presenter = presenter;
    this.realm = realm;
    this.response = response;
  }

  @Override
  public void onSuccess(Answer answer) {
    // getState() must be non-null here; the comparison ignores case, so "INACTIVE" also takes this
    // branch.
    if (answer.getState().equalsIgnoreCase("inactive")) {
      DraftUtils.computeNumericalLimitsAndRemoveAnswerEntity(realm, answer.getQuestionId(), answer.getGroupId(), answer.getGroupLabelId(),
          answer.getResponseId(), presenter.mQuestionAnswerView.getSessionId(), presenter.mQuestionAnswerView.getVersionNumber());
    } else {
      presenter.calculateForAnswer(realm, answer, response);
      // With no scheduler, fromIterable emits on the calling thread, so all recomputation finishes
      // before onSuccess returns and uses the same Realm instance.
      Observable.fromIterable(RuleComputation.computeDynamicLimitsByCriteria(realm, response.getResponseId(),
          answer.getQuestionId(), answer.getGroupId(), answer.getGroupLabelId(), answer.isParent(),
          presenter.mQuestionAnswerView.getVersionNumber()))
          .subscribe(dynamicLimitsStatus -> {
                Answer answerByQuery = presenter.mQuestionAnswerView.getAnswerDataOperation().getAnswerByQuery(dynamicLimitsStatus.getResponseId(),
                    dynamicLimitsStatus.getQuestionId(),
                    dynamicLimitsStatus.getGroupId(),
                    dynamicLimitsStatus.getGroupLabelId());
                // Skips statuses whose answer is missing or not active, so such answers are not
                // recomputed.
                if (answerByQuery != null && answerByQuery.getState().equalsIgnoreCase("active")) {
                  presenter.recomputeNumericalAnswer(realm, answerByQuery, response);
                }
              }
          );
    }
  }

  /**
   * Both failure callbacks do nothing.
   */
  @Override
  public void onFailure(int message) {

  }

  @Override
  public void onFailure(String message) {

  }
}
