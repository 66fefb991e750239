/*
 * Chooses how a group label row looks. The shared QuestionHolderPresenter binding runs first, then
 * the stored answer is fetched for the question. Its state decides between the answered and the
 * unanswered styling on the view.
 */
package com.evrilix.collect.plus.questionnaire.holder.groupLabelHolder;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;

public class GroupLabelHolderPresenter extends QuestionHolderPresenter implements
    IGroupLabelHolderPresenter {

  private final IGroupLabelHolderView mGroupHolderView;

  public GroupLabelHolderPresenter(IGroupLabelHolderView groupholderview) {
    super(groupholderview);
    mGroupHolderView = groupholderview;
  }

  @Override
  public void bindQuestionDefaultView(Question question) {
    super.bindQuestionDefaultView(question);
    showAllViewsDependingUponViewState(question);
  }

  /**
   * Shows the arrow on every bind, whatever the answer state.
   */
  private void showAllViewsDependingUponViewState(Question question) {
    Answer answer = getAnswerByQuery(question);
    mGroupHolderView.showGoToImageView();
    // A missing answer and an answer with an inactive state both take the unanswered branch,
    // always with the not-answered label.
    if (answer != null && getAnswerState(answer)) {
      mGroupHolderView.applyChangesIfAnswered();
    } else {
      mGroupHolderView.applyChangesIfUnanswered(true);
    }
  }

  /**
   * True only for a non-null, non-empty state equal to "active" ignoring case: "ACTIVE" gives
   * true; null, "" or "deleted" give false.
   */
  private boolean getAnswerState(Answer answer) {
    if (answer.getState() == null || answer.getState().isEmpty()) {
      return false;
    }
    if (answer.getState().equalsIgnoreCase("active")) {
      return true;
    }
    return false;
  }
}
