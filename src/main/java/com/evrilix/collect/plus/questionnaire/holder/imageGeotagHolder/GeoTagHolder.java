/*
 * Shows a geotag media question's answer as an image inside a question row. bindMediaQuestionView
 * stores the question and position, lets a MediaHolderPresenter render the saved answer through
 * the IMediaHolderView callbacks, and wires a debounced row click. A row click either reports that
 * the question is not editable or asks the presenter to start answering, which leads to
 * showMediaActivity. That method is empty here, so a subclass supplies the capture step. The
 * answered callbacks show the separator and then load the image from a URL or a local file, or
 * hide it; the empty callback hides both.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageGeotagHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.mediaHolder.IMediaHolderPresenter;
import com.evrilix.collect.plus.questionnaire.holder.mediaHolder.IMediaHolderView;
import com.evrilix.collect.plus.questionnaire.holder.mediaHolder.MediaHolderPresenter;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.DebouncedOnClickListener;

import java.io.File;

public class GeoTagHolder extends QuestionHolder implements IMediaHolderView {

  public Context mContext;

  @BindView(R.id.textView_geo_tag_question_input)
  TextView questionInputTextView;

  @BindView(R.id.imageView_input_question_answer)
  ImageView answerImageView;

  @BindView(R.id.question_holder_parent_layout)
  ViewGroup parentLayout;

  @BindView(R.id.image_button_separator)
  View separator;

  private int position;

  private Question mQuestion;

  private IMediaHolderPresenter mMediaHolderPresenter;

  GeoTagHolder(Context context, View itemView, IAnswerDataOperation answerDataOperation,
      String responseId, boolean isFlagged,
      QuestionAnswerAdapter questionAnswerAdapter) {
    super(context, itemView, responseId, questionAnswerAdapter, answerDataOperation, isFlagged);
    mContext = context;
    mMediaHolderPresenter = new MediaHolderPresenter(this);
    setTypefaceMediaHolder();
  }

  /**
   * The question and position are stored before the presenter binds. getCurrentQuestion,
   * getCurrentPosition and later clicks then all refer to this binding.
   */
  public void bindMediaQuestionView(Question question, int position, boolean isFlagged) {
    setFlagged(isFlagged);
    mQuestion = question;
    this.position = position;
    mMediaHolderPresenter.bindQuestionDefaultView(question);
    setParentClickListener();
  }

  private void setParentClickListener() {
    // Each bind installs a new debounced listener, replacing the previous one. The value 500 is
    // passed as its interval.
    parentLayout.setOnClickListener(new DebouncedOnClickListener(500) {
      @Override
      public void onDebouncedClick(View view) {
        onParentLayoutClick();
      }
    });
  }

  @Override
  public int getCurrentPosition() {
    return this.position;
  }

  private void onParentLayoutClick() {
    // A question that is not editable only gets a snackbar, and the presenter is not called.
    if (!mMediaHolderPresenter.checkEditable(mQuestion)) {
      getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
      return;
    }
    mMediaHolderPresenter.onAnswerButtonClick(true, mQuestion);
  }

  @Override
  public void showMediaActivity() {

  }

  @OnClick(R.id.imageView_input_question_answer)
  void onImageViewClicked() {
    // Opens the full-screen image screen for this response and question, passing the group ids and
    // the image view. mQuestion must already be set by bindMediaQuestionView.
    new ActivityUtils(mContext).navigateToFullScreenImageActivity(getResponseId(),
        mQuestion.getObjectId(), getGroupId(), getGroupLabelId(), answerImageView);
  }

  @Override
  public void applyChangesIfAnswered(String imageUrl) {
    showImageAndButtonSeparator();

    // An empty or null URL hides the image instead of loading it.
    if (!TextUtils.isEmpty(imageUrl)) {
      setImageViewIfAnswered(imageUrl);
    } else {
      hideImageView();
    }
    changeBackgroundOfQuestionNumberIfAnswered();
  }

  private void setImageViewIfAnswered(String imageUrl) {
    answerImageView.setVisibility(View.VISIBLE);
    // A failed remote load shows the error drawable. The image is scaled to fit inside the view
    // without cropping.
    Picasso.with(mContext).load(imageUrl).error(R.drawable.ic_error_black).fit()
        .centerInside().into(answerImageView);
  }

  @Override
  public void applyChangesIfAnswered(File file) {
    showImageAndButtonSeparator();

    // A file that is missing on disk hides the image rather than loading it.
    if (file.exists()) {
      setImageViewIfAnswered(file);
    } else {
      hideImageView();
    }
    changeBackgroundOfQuestionNumberIfAnswered();
  }

  private void setImageViewIfAnswered(File file) {
    answerImageView.setVisibility(View.VISIBLE);
    Picasso.with(mContext).load(file).fit().centerInside().into(answerImageView);
  }

  @Override
  public void hideQuestionTextView() {
    questionInputTextView.setVisibility(View.GONE);
  }

  @Override
  public void showQuestionTextView() {
    questionInputTextView.setVisibility(View.VISIBLE);
  }

  @Override
  public void setQuestionTextViewHint(int resId) {
    questionInputTextView.setHint(resId);
  }

  @Override
  public void applyChangesIfAnswerTextIsEmpty(boolean isSaved) {
    // Hides the separator as well as the image, the reverse of what both applyChangesIfAnswered
    // variants show.
    hideImageAndButtonSeparator();
    changeBackgroundOfQuestionNumberIfNotAnswered(isSaved);
    hideImageView();
  }

  @Override
  public Question getCurrentQuestion() {
    return mQuestion;
  }

  @Override
  public void hideImageView() {
    answerImageView.setVisibility(View.GONE);
  }

  private void hideImageAndButtonSeparator() {
    separator.setVisibility(View.GONE);
  }

  private void showImageAndButtonSeparator() {
    separator.setVisibility(View.VISIBLE);
  }

  private void setTypefaceMediaHolder() {
  }
}
