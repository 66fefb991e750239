/*
 * Row holder for an image choice question. bindImageChoiceView stores the question and starts the
 * presenter's default binding. applyChangesIfAnswered renders an answer: optional preview image,
 * optional "more" message and optional answer text. applyChangesIfAnswerTextIsEmpty clears all
 * three. A debounced click on the whole row either opens the image choice screen with the
 * response, form, group, session and random seed, or shows a not-editable snackbar. The click
 * handler reads mQuestion, so a row must be bound before it is tapped.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageChoiceHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.IQuestionAnswerView;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.DebouncedOnClickListener;

import java.io.File;

public final class ImageChoiceHolder extends QuestionHolder implements IImageChoiceHolderView {

  @BindView(R.id.question_holder_parent_layout)
  public LinearLayout parentLayout;

  @BindView(R.id.textview_answer_choices)
  public TextView questionInputTextview;

  @BindView(R.id.imageview_choice)
  public ImageView choiceImagePreview;

  @BindView(R.id.textview_more_images)
  public TextView viewMoreTv;

  private final IImageChoiceHolderPresenter imageChoiceHolderPresenter;
  private final QuestionAnswerAdapter mQuestionAnswerAdapter;
  private final ActivityUtils mActivityUtils;
  /**
   * Fixed per holder and passed unchanged to the image choice screen on each click.
   */
  private final int mRandomSeed;

  private final IQuestionAnswerView mQuestionAnswerView;
  private Question mQuestion;
  private int mPosition;

  public ImageChoiceHolder(
      Context context, View itemView,
      IAnswerDataOperation answerDataOperation,
      InputMethodManager inputMethodManager, String responseId,
      boolean isFlagged, LayoutInflater layotInflater,
      QuestionAnswerAdapter questionAnswerAdapter, int randomSeed,
      IQuestionAnswerView questionanswerview) {
    super(context, itemView, responseId, questionAnswerAdapter,
        answerDataOperation, isFlagged);
    imageChoiceHolderPresenter = new ImageChoiceHolderPresenter(this);
    mQuestionAnswerAdapter = questionAnswerAdapter;
    mActivityUtils = new ActivityUtils(getContext());
    mRandomSeed = randomSeed;
    mQuestionAnswerView = questionanswerview;

    // Relies on the @BindView fields already being filled here; the hint appears whenever the
    // answer text is empty.
    setQuestionTextViewHint(R.string.image_choice_hint);
    setDebounceClickListener();
  }

  public void bindImageChoiceView(Question question, int position,
      boolean isFlagged) {
    setFlagged(isFlagged);
    mQuestion = question;
    mPosition = position;
    imageChoiceHolderPresenter.bindQuestionDefaultView(question);
  }

  @Override
  public void applyChangesIfAnswered(String answerText,
      String singleImagePath, boolean checkAnswerMessage,
      String viewMoreMessage) {
    // An empty path hides both the preview and the "more" label, even when a viewMoreMessage was
    // supplied.
    if (TextUtils.isEmpty(singleImagePath)) {
      viewMoreTv.setVisibility(View.GONE);
      choiceImagePreview.setVisibility(View.GONE);
    } else {
      if (TextUtils.isEmpty(viewMoreMessage)) {
        viewMoreTv.setVisibility(View.GONE);
      } else {
        viewMoreTv.setVisibility(View.VISIBLE);
        viewMoreTv.setText(viewMoreMessage);
      }
      // An existing local file is loaded from disk; otherwise the same string goes to Picasso's
      // string loader, which treats it as a URI.
      File imgFile = new File(singleImagePath);
      if (imgFile.exists()) {
        Picasso.with(getContext())
            .load(imgFile)
            .placeholder(R.drawable.ic_circles_loader)
            .into(choiceImagePreview);
      } else if (!TextUtils.isEmpty(singleImagePath)) {
        Picasso.with(getContext())
            .load(singleImagePath)
            .placeholder(R.drawable.ic_circles_loader)
            .into(choiceImagePreview);
      } else {
        Picasso.with(getContext())
            .load(R.drawable.no_image_available)
            .into(choiceImagePreview);
      }

      // The preview is made visible only after the load request is queued; the placeholder covers
      // the wait.
      choiceImagePreview.setVisibility(View.VISIBLE);
    }

    // With checkAnswerMessage false the text view is hidden even when answerText is non-empty.
    if (checkAnswerMessage) {
      questionInputTextview.setVisibility(View.VISIBLE);
      questionInputTextview.setText(answerText);
    } else {
      questionInputTextview.setVisibility(View.GONE);
    }

    changeBackgroundOfQuestionNumberIfAnswered();
  }

  @Override
  public void applyChangesIfAnswerTextIsEmpty(boolean shouldAddNotAnsweredLabel) {
    changeBackgroundOfQuestionNumberIfNotAnswered(shouldAddNotAnsweredLabel);
    questionInputTextview.setText("");
    choiceImagePreview.setVisibility(View.GONE);
    viewMoreTv.setVisibility(View.GONE);
  }

  public void setQuestionTextViewHint(int value) {
    questionInputTextview.setHint(value);
  }

  private void setDebounceClickListener() {
    parentLayout.setOnClickListener(new DebouncedOnClickListener() {
      @Override
      public void onDebouncedClick(View parentLayout) {
        // The adapter records the question before navigation. The single-choice setting, question
        // type code and parent-list flag tell the image choice screen how to present the options.
        if (imageChoiceHolderPresenter.checkEditable(mQuestion)) {
          mQuestionAnswerAdapter.setCurrentQuestion(mQuestion);
          mActivityUtils.navigateToImageChoiceActivity(
              getResponseId(),
              mQuestion.getFormId(), mQuestion.getObjectId(),
              getGroupId(), getGroupLabelId(),
              mQuestion.getSettings().isSingleChoice(),
              getSessionId(),
              getGroupLabelQuestionId(),
              mQuestion.getQuestionType().getCode(), isParentList(),
              getResponseVersionNumber(), mRandomSeed);
        } else {
          // Non-editable questions never leave the list; the user only sees the snackbar.
          mQuestionAnswerAdapter
              .showSnackbar(R.string.not_editable_not_flagged);
        }
      }
    });
  }
}
