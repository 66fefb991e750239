/*
 * Displays one plugin-backed question in the questionnaire list and passes its three button taps
 * to a PluginHolderPresenter that it creates for itself. The holder only changes widgets. The
 * presenter decides which of the download button, intent buttons and answer text are visible each
 * time bindPluginQuestionView runs. The bound question is kept in mQuestion, so later taps and
 * presenter callbacks act on the question bound most recently. The hosting answer view supplies
 * the context for toasts and progress dialogs.
 */
package com.evrilix.collect.plus.questionnaire.holder.pluginHolder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.IQuestionAnswerView;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.DebouncedOnClickListener;

public class PluginHolder extends QuestionHolder implements IPluginHolderView {

  private final String TAG = PluginHolder.class.getSimpleName();
  protected int position;
  protected Question mQuestion;
  @BindView(R.id.textview_numerical_question_input) TextView questionInputTextView;
  @BindView(R.id.plugin_download_button) Button pluginDownloadButton;
  @BindView(R.id.intent_plugin_button) Button intentActionButton;
  @BindView(R.id.view_plugin_result_button) Button intentViewButton;
  @BindView(R.id.intent_plugin_layout) LinearLayout intentPluginLayout;
  private IPluginHolderPresenter mPluginHolderPresenter;
  private IQuestionAnswerView questionAnswerView;

  public PluginHolder(Context context, View itemView, IAnswerDataOperation answerDataOperation,
                      String arrangeBy, QuestionAnswerAdapter adapter, IQuestionAnswerView questionAnswerView,
                      boolean isFlagged) {
    super(context, itemView, arrangeBy, adapter, answerDataOperation, isFlagged);
    // The presenter is built before the listeners are attached, because every listener calls into
    // it. The widget fields must already be bound at this point, since
    // setDebounceAnswerButtonClick dereferences them.
    mPluginHolderPresenter = new PluginHolderPresenter(this);
    this.questionAnswerView = questionAnswerView;
    setDebounceAnswerButtonClick();
  }

  public void bindPluginQuestionView(Question question, int position, boolean isFlagged) {
    //set if question is flagged
    setFlagged(isFlagged);
    // position and mQuestion are stored before the presenter runs. The click handlers read
    // mQuestion at tap time, so a tap targets the question bound most recently.
    this.position = position;
    this.mQuestion = question;

    mPluginHolderPresenter.bindQuestionDefaultView(question);

    Log.d(TAG, "bindPluginQuestionView: ");
  }

  public Question getQuestion() {
    return mQuestion;
  }

  private void setDebounceAnswerButtonClick() {
    // Each button gets a DebouncedOnClickListener built with 500. Download opens the store page,
    // the action button launches the plugin computation, and the view button sends the stored
    // result to the plugin.
    pluginDownloadButton.setOnClickListener(new DebouncedOnClickListener(500) {
      @Override
      public void onDebouncedClick(View v) {
        mPluginHolderPresenter.onDownloadPluginClick();
      }
    });

    intentActionButton.setOnClickListener(new DebouncedOnClickListener(500) {
      @Override
      public void onDebouncedClick(View v) {
        mPluginHolderPresenter.onPluginRecalculateClick();
      }
    });

    intentViewButton.setOnClickListener(new DebouncedOnClickListener(500) {
      @Override
      public void onDebouncedClick(View v) {
       // The package name is read from the bound question's plugin type at tap time, not captured
       // when the listener is set.
       mPluginHolderPresenter.onViewPluginDataClick(mQuestion.getPluginType().getPackageName());
      }
    });
  }


  @Override
  public void applyChangesIfAnswered(String answerText) {
    setTextToTextView(answerText);
    changeBackgroundOfQuestionNumberIfAnswered();
  }

  @Override
  public void applyChangesIfAnswerTextIsEmpty(boolean isNotAnswered) {
    // The flag only controls the question number's background. The answer text is cleared in
    // either case, so no earlier text remains.
    changeBackgroundOfQuestionNumberIfNotAnswered(isNotAnswered);
    clearAnswerTextView();
  }

  /**
   * @param text to be set to the textview
   */
  @Override
  public void setTextToTextView(String text) {
    questionInputTextView.setText(text);
  }

  /**
   * clears the text view
   */
  private void clearAnswerTextView() {
    questionInputTextView.setText("");
  }

  @Override
  public void showIntentButtons(boolean isShow) {
    // Uses GONE rather than INVISIBLE, so hidden widgets take no space in the row.
    intentPluginLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showViewIntentButton(boolean isShow) {
    intentViewButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showActionIntentButton(boolean isShow) {
    intentActionButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showDownloadPluginButton(boolean isShow) {
    pluginDownloadButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showTextView(boolean isShow) {
    questionInputTextView.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setPluginActionText(String title) {
    intentActionButton.setText(title);
  }

  @Override
  public IQuestionAnswerView getQuestionAnswerView() {
    return questionAnswerView;
  }

  @Override
  public void showToast(int stringId) {
    // Uses the answer screen's context, not the holder's, both to look up the message and to show
    // the toast.
    Toast.makeText(questionAnswerView.getContext(), questionAnswerView.getContext().getString(stringId), Toast.LENGTH_SHORT).show();
  }
}
