/*
 * Decides what a plugin question row shows and turns its taps into intents for an external plugin
 * app. On each bind it first checks whether the plugin package is installed at or above the
 * question's required version, and chooses between a download button and the intent buttons. It
 * then resets the text and view-button visibility from the stored answer's state. Taps open the
 * store page, send the stored answer to the plugin with ACTION VIEW, or send computed inputs with
 * ACTION PERFORM. Both launches share one intent action and are limited to the plugin's package.
 */
package com.evrilix.collect.plus.questionnaire.holder.pluginHolder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.JsonArray;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.questionnaire.rules.PluginRuleComputation;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;

public class PluginHolderPresenter extends QuestionHolderPresenter implements IPluginHolderPresenter {

  private static final String ACTION = "ACTION";
  private static final String ACTION_VIEW = "VIEW";
  private static final String ACTION_PERFORM = "PERFORM";
  private IPluginHolderView mPluginHolderView;
  private String TAG = PluginHolderPresenter.class.getSimpleName();

  PluginHolderPresenter(IPluginHolderView holderView) {
    super(holderView);
    mPluginHolderView = holderView;
  }

  @Override
  public void bindQuestionDefaultView(Question question) {
    super.bindQuestionDefaultView(question);
    // Runs the shared binding first and the plugin-specific visibility second, so the plugin
    // settings are applied last.
    showAllViewsDependingUponViewState(question);
  }

  private void showAllViewsDependingUponViewState(Question question) {
    if (question.getPluginType() != null) {
      // Example: a required versionCode of 5 with version 7 installed shows the intent buttons and
      // action label. With version 3 installed, or with no package at all, only the download
      // button is offered.
      if (!doesPackageExists(question.getPluginType().getPackageName(), question.getPluginType().getVersionCode(), mPluginHolderView.getContext())) {
        mPluginHolderView.showDownloadPluginButton(true);
        mPluginHolderView.showTextView(false);
        mPluginHolderView.showIntentButtons(false);
      } else {
        mPluginHolderView.showDownloadPluginButton(false);
        mPluginHolderView.showTextView(true);
        mPluginHolderView.showIntentButtons(true);
        mPluginHolderView.setPluginActionText(question.getPluginType().getActionName());
      }
    } else {
      // When the question has no plugin type, every plugin control is hidden.
      mPluginHolderView.showDownloadPluginButton(false);
      mPluginHolderView.showIntentButtons(false);
      mPluginHolderView.showTextView(false);
    }

    // This block runs after the installation block and overrides its text view choice. The answer
    // text is visible only when the answer state is active, whether or not the plugin is
    // installed.
    Answer answer = getAnswer(question);
    if (getAnswerTextState(answer).equalsIgnoreCase("active")) {
      mPluginHolderView.applyChangesIfAnswered(answer.getText());
      mPluginHolderView.showViewIntentButton(true);
      mPluginHolderView.showTextView(true);
    } else {
      mPluginHolderView.showViewIntentButton(false);
      mPluginHolderView.showTextView(false);
      // showUnansweredWarning decides whether the number is marked as unanswered; the text is
      // cleared either way.
      mPluginHolderView.applyChangesIfAnswerTextIsEmpty(showUnansweredWarning(question, answer));
    }
  }

  private boolean doesPackageExists(String targetPackage, int versionCode, Context context) {
    PackageManager pm = context.getPackageManager();
    try {
      PackageInfo info = pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
      if (info == null) {
        return false;
      }
      // An installed copy at or above the required version passes. An older copy counts as
      // missing, so the user is offered the download instead.
      return versionCode <= info.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  private Answer getAnswer(Question question) {
    return getAnswerByQuery(question);
  }

  private String getAnswerTextState(Answer answer) {
    // A missing answer or a missing state maps to inactive, so callers can compare the result
    // without a null check. Callers compare it ignoring case.
    return (answer == null || answer.getState() == null) ? "inactive" : answer.getState();
  }

  @Override
  public void onDownloadPluginClick() {
    //make sure package name exists
    String packageName = mPluginHolderView.getQuestion().getPluginType().getPackageName();
    // An empty or null package name cannot form a store link. The user gets a toast instead, and
    // the event is logged with the user and question ids.
    if (TextUtils.isEmpty(packageName)) {
      mPluginHolderView.showToast(R.string.plugin_error_placeholder);
      //log answers to fabric
      String userId = AppUtils.getCurrentUserId(mPluginHolderView.getContext());
      Answers.getInstance().logCustom(new CustomEvent("PluginPackageError")
          .putCustomAttribute("userId", userId)
          .putCustomAttribute("questionId", mPluginHolderView.getQuestion().getObjectId())
          .putCustomAttribute("error", "package name does not exist"));
      return;
    }
    // The store details page is opened with a generic ACTION_VIEW, so whichever app handles the
    // link shows it.
    String googlePlayStore = "https://play.google.com/store/apps/details?id=" + packageName;

    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(googlePlayStore));
    mPluginHolderView.getContext().startActivity(intent);
  }

  @Override
  public void onViewPluginDataClick(String packageName) {
    // Uses the same action as the recalculate intent and differs only in the ACTION extra.
    // setPackage limits delivery to the named plugin package.
    Intent intent = new Intent("com.evrilix.collect.addon");
    intent.setPackage(packageName);
    intent.putExtra(ACTION, ACTION_VIEW);

    Answer answer = getAnswer(mPluginHolderView.getQuestion());

    if (getAnswerTextState(answer).equalsIgnoreCase("active")) {
      String pluginAnswer = answer.getPluginAnswer();
      String result = answer.getText();

      intent.putExtra("PLUGIN_ANSWER", pluginAnswer);
      intent.putExtra("TEXT", result);
      // The progress dialog is shown only when navigateToExternalPlugin reports a launch. This
      // call passes 114; recalculation passes 113. A failed launch here shows nothing.
      if (new ActivityUtils(mPluginHolderView.getContext()).navigateToExternalPlugin(intent, 114)) {
        mPluginHolderView.getQuestionAnswerView().showProgressDialog(R.string.please_wait);
      }
    } else {
      // With no active answer there is nothing to view, so the plugin is not launched.
      mPluginHolderView.getQuestionAnswerAdapter().showSnackbar("No Answer present");
    }
  }

  @Override
  public void onPluginRecalculateClick() {
    String packageName = mPluginHolderView.getQuestion().getPluginType().getPackageName();
    Intent intent = buildIntentPayload(packageName);

    if (intent == null) {
      mPluginHolderView.getQuestionAnswerAdapter().showSnackbar("Inputs are not present");
    } else {
      // The adapter's current question is set before the launch and stays set even if the launch
      // fails.
      mPluginHolderView.getQuestionAnswerAdapter().setCurrentQuestion(mPluginHolderView.getQuestion());
      if (new ActivityUtils(mPluginHolderView.getContext()).navigateToExternalPlugin(intent, 113)) {
        mPluginHolderView.getQuestionAnswerView().showProgressDialog(R.string.please_wait);
      } else {
        mPluginHolderView
            .getQuestionAnswerAdapter().showSnackbar("No application found to handle this plugin");
      }
    }
  }

  private Intent buildIntentPayload(String packageName) {
    Intent intent = new Intent("com.evrilix.collect.addon");
    intent.setPackage(packageName);
    intent.putExtra(ACTION, ACTION_PERFORM);

    // Inputs are looked up by response, question, group and group label ids plus the plugin type
    // code. A null result aborts the launch and leads to the inputs-missing snackbar.
    JsonArray inputs = PluginRuleComputation.getPluginInputsByTargetId(mPluginHolderView.getRealm(),
        mPluginHolderView.getResponseId(),
        mPluginHolderView.getQuestion().getObjectId(),
        mPluginHolderView.getGroupId(),
        mPluginHolderView.getGroupLabelId(),
            mPluginHolderView.getQuestion().getPluginType().getCode());

    if (inputs == null) {
      LogUtils.d(TAG, "*** FunctionName: buildIntentPayload: inputs : " + null);
      return null;
    }

    LogUtils.d(TAG, "*** FunctionName: buildIntentPayload: inputs : " + inputs.toString());
    // The JSON array is sent as its string form under INPUTS, not as a structured extra.
    intent.putExtra("INPUTS", inputs.toString());
    return intent;
  }
}
