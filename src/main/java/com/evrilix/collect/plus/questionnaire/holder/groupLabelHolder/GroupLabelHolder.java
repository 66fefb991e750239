/*
 * Row holder for a group label question in the answer list. bindGroupChildQuestionView must run
 * first: it stores the question and position, then hands the question to
 * GroupLabelHolderPresenter. The presenter calls back showGoToImageView and either
 * applyChangesIfAnswered or applyChangesIfUnanswered, which only recolour the question number
 * through inherited QuestionHolder helpers. A click on the parent layout, wired by
 * GroupLabelHolder_ViewBinding, opens the group's own question-answer activity. That activity
 * receives context gathered from the holder, the adapter and the question-answer view.
 */
package com.evrilix.collect.plus.questionnaire.holder.groupLabelHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.IQuestionAnswerView;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;

public class GroupLabelHolder extends QuestionHolder implements
    IGroupLabelHolderView {

  @BindView(R.id.right_arrow_imageView)
  ImageView rightArrowImageView;

  /**
   * Created in the constructor with this holder as its view, so the presenter's callbacks land on
   * this instance.
   */
  private final IGroupLabelHolderPresenter mGroupChildHolderPresenter;
  private ActivityUtils mActivityUtils;
  private Question mQuestion;
  private QuestionAnswerAdapter mQuestionAnswerAdapter;
  private IQuestionAnswerView mQuestionAnswerView;
  private int mPosition;

  public GroupLabelHolder(Context context, View itemView,
      IAnswerDataOperation answerDataOperation,
      String responseId,
      boolean isParentList, QuestionAnswerAdapter questionAnswerAdapter,
      IQuestionAnswerView questionanswerview) {
    super(context, itemView, responseId, questionAnswerAdapter,
        answerDataOperation, isParentList);
    // Populates rightArrowImageView and attaches the parent-layout click listener; both must exist
    // before the presenter shows the arrow.
    ButterKnife.bind(this, itemView);
    this.mQuestionAnswerAdapter = questionAnswerAdapter;
    mQuestionAnswerView = questionanswerview;
    mGroupChildHolderPresenter = new GroupLabelHolderPresenter(this);

    mActivityUtils = new ActivityUtils(context);
  }

  /**
   * The flag is set before the presenter binds, so the base binding sees the current flagged
   * state.
   */
  public void bindGroupChildQuestionView(Question question, int position,
      boolean isFlagged) {
    setFlagged(isFlagged);
    mQuestion = question;
    mPosition = position;
    mGroupChildHolderPresenter.bindQuestionDefaultView(question);
  }

  @Override
  public void hideGoToImageView() {
    rightArrowImageView.setVisibility(View.GONE);
  }

  @Override
  public void showGoToImageView() {
    rightArrowImageView.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.group_child_parent_layout)
  public void onParentClick() {
    // Reads mQuestion, so it depends on bindGroupChildQuestionView having run for this row. Flag,
    // randomizer seed and audio-audit state come from the hosting question-answer view rather than
    // the holder.
    mActivityUtils.startGroupQuestionAnswerActivity(mQuestion, getResponseId(),
        getSyncState(),
        getResponseVersionNumber(), getSessionId(),
        mQuestionAnswerAdapter.getIsResponseUpdatedToNewVersion(),
        mQuestionAnswerView.isFlagged(),
        mQuestionAnswerView.getOptionsRandomizerSeed(),
        mQuestionAnswerView.isAudioAuditEnabled());
  }

  @Override
  public void applyChangesIfAnswered() {
    changeBackgroundOfQuestionNumberIfAnswered();
  }

  @Override
  public void applyChangesIfUnanswered(boolean shouldAddNotAnsweredLabel) {
    changeBackgroundOfQuestionNumberIfNotAnswered(shouldAddNotAnsweredLabel);
  }
}
