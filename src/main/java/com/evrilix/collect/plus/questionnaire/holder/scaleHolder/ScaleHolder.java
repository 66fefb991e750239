package com.evrilix.collect.plus.questionnaire.holder.scaleHolder;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Recycled holder for scale questions. The seek bar and the text field feed one numeric answer,
 * and seek bar progress is always offset by minValue.
 */
public class ScaleHolder extends QuestionHolder implements IScaleHolderView {
  // view binding
  @BindView(R.id.textview_numerical_question_input)
  TextView questionInputTextView;
  @BindView(R.id.question_input_seekbar)
  SeekBar mSeekBarView;
  @BindView(R.id.scale_question_min_limit_textView)
  TextView minLimitSeekBarTextView;
  @BindView(R.id.scale_question_max_limit_textView)
  TextView maxLimitSeekBarTextView;
  @BindView(R.id.scale_question_thumb_textView)
  TextView mSeekBarThumbTextView;

  private static final String TAG = ScaleHolder.class.getSimpleName();
  private final IScaleHolderPresenter mScaleHolderPresenter = new ScaleHolderPresenter(this);
  private Context mContext;

  private String answerText;
  private int stepSize = 1;
  private int minValue = 0;
  private int maxValue = 100;

  // question and adapter position
  private int mPosition;
  private Question mQuestion;
  private CompositeDisposable compositeDisposable;
  private Disposable textChangeDisposable;

  public ScaleHolder(Context context, View itemView, IAnswerDataOperation answerDataOperation, String groupId,
      boolean isDependantQuestion, QuestionAnswerAdapter questionAnswerAdapter) {
    super(context, itemView, groupId, questionAnswerAdapter, answerDataOperation, isDependantQuestion);
    mContext = context;
    setQuestionTextViewHint(R.string.scale_question_hint);
    // Subscriptions go into the adapter's shared CompositeDisposable; each bind removes this
    // holder's previous text subscription, and the adapter disposes the last one.
    compositeDisposable = questionAnswerAdapter.getCompositeDisposable();
  }

  private void setQuestionTextViewHint(int messageId) {
    questionInputTextView.setHint(messageId);
  }

  /**
   * resets all the view to ther initial position / state
   */
  private void resetView() {
    minValue = 0;
    maxValue = 100;
    mSeekBarThumbTextView.setText("");
    mSeekBarView.setProgress(0);
    questionInputTextView.setText("");
    mSeekBarView.setMax(maxValue - minValue);
    answerText = null;
  }

  /**
   * It defines the flow of the program in case of subjective question
   *
   * @param question Question Model object
   * @param position AdapterPosition
   * @param isFlagged flag state passed to setFlagged
   */
  public void bindSubjectiveQuestionView(Question question, int position, boolean isFlagged) {
    // Must run first because holders are recycled; the presenter then overwrites the limits and
    // the answer baseline for this question.
    resetView();
    setFlagged(isFlagged);
    mQuestion = question;
    mPosition = position;
    mScaleHolderPresenter.bindQuestionDefaultView(mQuestion);
    // Runs after the presenter so that setMax uses the constraints it has just stored.
    setScaleListener();

    // save the answer when the typed text changes
    if (textChangeDisposable != null) {
      compositeDisposable.remove(textChangeDisposable);
    }
    compositeDisposable.add(textChangeDisposable = (RxTextView.textChanges(questionInputTextView).debounce(250L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(charSequence -> {
          String value = questionInputTextView.getText().toString();

          // The 250 ms debounce means a seek bar drag, which writes into this field, saves once it
          // settles. Text restored from a saved answer equals the baseline, so it does not save
          // again.
          if (value.length() > 0 && !getAnswerText().equals(value)
              && mScaleHolderPresenter.onOKButtonClick(mQuestion, questionInputTextView.getText().toString())) {
            mScaleHolderPresenter.saveNumericalAnswer(String.valueOf(questionInputTextView.getText().toString()), mQuestion);
          }
        })));
  }

  /**
   * Resets seek bar (thumb) (to last saved value) if user tries to modify readOnly answer via UI
   */
  private void resetSeekBar() {
    String prevValue = getAnswerText();
    try {
      // A saved answer of 30 with min 10 gives progress 20. An empty or non-numeric answer only
      // logs and leaves the thumb where it is.
      int progress = Integer.valueOf(prevValue);
      mSeekBarView.setProgress(progress - minValue);
      updateThumbView(prevValue);
    } catch (Exception e) {
      LogUtils.e(TAG, "*** FunctionName: resetSeekBar: error parsing string to int", e);
    }
  }

  /**
   * set seek bar listener
   */
  private void setScaleListener() {
    // SeekBar progress starts at 0, so the max is the span; e.g. 10..60 gives max 50.
    mSeekBarView.setMax(maxValue - minValue);
    mSeekBarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

      // Last stepped progress, shared with onStopTrackingTouch.
      int progressValue = 0;
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // check for user - made changes
        if (!fromUser) {
          // Programmatic setProgress calls also arrive here; ignoring them keeps restores and
          // resets from writing back to the text field.
          return;
        }

        if (!mScaleHolderPresenter.checkEditable(mQuestion)) {
          getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
          // Moves the thumb back to the saved value so a read-only answer can't be changed by
          // dragging.
          resetSeekBar();
          return;
        }

        // check for step size
        progressValue = (seekBar.getProgress() / stepSize) * stepSize;
        // Integer division floors to the step, then minValue is added back; e.g. progress 17, step
        // 5, min 10 gives 15 + 10 = 25.
        String value = String.valueOf(progressValue + minValue);

        // only update the value if different
        if (!getAnswerText().equals(value)) {
          questionInputTextView.setText(value);
        }
        updateThumbView(value);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        if (!mScaleHolderPresenter.checkEditable(mQuestion)) {
          return;
        }

        if (!getAnswerText().equals(String.valueOf(progressValue + minValue))) {
          // Snaps the thumb to the stepped position. This call reports fromUser false, so it does
          // not trigger another save path.
          seekBar.setProgress(progressValue);
        }
      }
    });
  }

  private void updateThumbView(String value) {
    int xThumbPosition;
    int xPos = mSeekBarView.getWidth() - mSeekBarView.getPaddingLeft() - mSeekBarView.getPaddingRight();
    // Multiplying before dividing keeps integer precision; e.g. width 500, paddings 20 each,
    // progress 25 of 50 gives 20 + 460 * 25 / 50 = 250.
    xThumbPosition = mSeekBarView.getPaddingLeft() + xPos * mSeekBarView.getProgress() / mSeekBarView.getMax();

    mSeekBarThumbTextView.setText(value);
    mSeekBarThumbTextView.setX(xThumbPosition);
  }

  /**
   * Before layout getWidth() is 0 and the label sits at the left padding. Each listener
   * repositions it once after layout and then removes itself.
   */
  private void updateThumbOnFirstLoad(String value) {
    updateThumbView(value);

    mSeekBarView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(
          View v,
          int left,
          int top,
          int right,
          int bottom,
          int oldLeft,
          int oldTop,
          int oldRight,
          int oldBottom) {
        updateThumbView(value);
        mSeekBarView.removeOnLayoutChangeListener(this);
      }
    });
    mSeekBarView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        updateThumbView(value);
        // removeOnGlobalLayoutListener exists from API 16; older devices need the earlier name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          mSeekBarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
          mSeekBarView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
      }
    });
  }

  /**
   * This only warns; editing itself goes through the text field.
   */
  public void onSubjectiveButtonClick() {
    if (!mScaleHolderPresenter.checkEditable(mQuestion)) {
      getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
    }
  }

  @Override
  public int getCurrentPosition() {
    return mPosition;
  }

  @Override
  public Question getCurrentQuestion() {
    return mQuestion;
  }

  @Override
  public void showToastMessage(int messageId) {
    LogUtils.showCenteredToast(mContext, mContext.getString(messageId));
  }

  @Override
  public void setTextToTextView(String text) {
    questionInputTextView.setText(text);
  }

  /**
   * Shows the answer in the input field and seek bar and changes the color of the question number
   *
   * @param answerText is the text saved in the answer db
   */
  @Override
  public void applyChangesIfAnswered(String answerText) {
    // set answer in question input field
    setTextToTextView(answerText);

    setProgressToSeekBar(answerText);

    changeBackgroundOfQuestionNumberIfAnswered();
  }

  /**
   * Change background color of question number and clear the answer text
   *
   * @param showUnansweredWarning whether the unanswered warning is shown
   */
  @Override
  public void applyChangesIfAnswerTextIsEmpty(boolean showUnansweredWarning) {
    changeBackgroundOfQuestionNumberIfNotAnswered(showUnansweredWarning);
    clearAnswerTextView();
  }

  @Override
  public String getAnswerText() {
    // Null after resetView until the presenter sets it during binding.
    return answerText;
  }

  @Override
  public void setAnswerText(String answer) {
    answerText = answer;
  }

  private void clearAnswerTextView() {
    questionInputTextView.setText("");
  }

  @Override
  public void setMinLimitSeekBarTextView(String minLimit) {
    minLimitSeekBarTextView.setText(minLimit);
  }

  @Override
  public void setMaxLimitSeekBarTextView(String maxLimit) {
    maxLimitSeekBarTextView.setText(maxLimit);
  }

  /**
   * set progress to seek bar
   *
   * @param answerText string to set in question input tv
   */
  private void setProgressToSeekBar(String answerText) {
    // on saved answer draw, set progress to seekbar
    try {
      Integer progress = Integer.valueOf(answerText);

      // must on scale constraints, set max to thumb
      mSeekBarView.setMax(maxValue - minValue);
      mSeekBarView.setProgress(progress.intValue() - minValue);
      // This runs during binding, possibly before the seek bar has a width, so the label is
      // positioned again after layout.
      updateThumbOnFirstLoad(String.valueOf(progress));

    } catch (Exception e) {
      LogUtils.e(TAG, "*** FunctionName: applyChangesIfAnswered: error getting progress value", e);
    }
  }

  @Override
  public void setScaleConstraints(int minValue, int maxValue, int stepSize) {
    // Only stores the values; setMax is applied later by setScaleListener or setProgressToSeekBar.
    this.minValue = minValue ;
    this.maxValue = maxValue;
    this.stepSize = stepSize;
  }

  @Override
  public void showErrorMessage(int messageId) {
  }

  @Override
  public void showErrorMessageOnTextView(int messageId) {
  }
}
