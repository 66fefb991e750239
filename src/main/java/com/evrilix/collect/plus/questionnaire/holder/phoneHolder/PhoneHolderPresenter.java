package com.evrilix.collect.plus.questionnaire.holder.phoneHolder;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.dateHolder.DateHolderPresenter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

/**
 * Phone question card presenter: reuses the date holder's binding and answer lookup, and adds
 * default-country display and E.164 checking before saving.
 */
public class PhoneHolderPresenter extends DateHolderPresenter implements IPhoneHolderPresenter {

  static final String TAG = "PhoneHolderPresenter";

  IPhoneHolderView mPhoneHolderView;

  public PhoneHolderPresenter(IPhoneHolderView iPhoneHolderView) {
    super(iPhoneHolderView);
    this.mPhoneHolderView = iPhoneHolderView;
  }

  @Override
  public void bindQuestionDefaultView(Question question) {
    super.bindQuestionDefaultView(question);
    // Runs after the parent's default binding, so the phone-specific state is applied last.
    showAllViewsDependingUponViewState(question);
  }

  /**
   * this method shows all views depending upon view states
   *
   * @param question  question entity this question is for
   */
  private void showAllViewsDependingUponViewState(Question question) {

    // for question type 16, shows the default country as question limit
    if(QuestionnaireUtils.getQuestionType(question) == 16) {
      mPhoneHolderView.showQuestionLimit(getQuestionLimit(question));
    }

    // set default country code if default country is given in question settings
    setDefaultCountry(question);

    // get answer for a question
    Answer answer = getAnswer(question);

    // get answer text
    String answerText = getAnswerText(answer);

    // check if user have already given any answer for this question
    if(!answerText.isEmpty()) {
      mPhoneHolderView.setTextToAnswerTextView(answerText);
      mPhoneHolderView.applyChangesIfAnswered();
    }
    else {
      // not answered: show question requirement according to the unanswered warning
      mPhoneHolderView.applyChangesIfAnswerTextIsEmpty(showUnansweredWarning(question, answer));
    }
  }

  /**
   * Gets the default country given in question settings
   * @param question  given question for which default country code is required
   * @return          returns upper case iso2 code followed by "(+dial code)" if default country is there,
   *                  else an empty string
   */
  @Override
  public String getDefaultCountry(Question question) {
    // Both parts are required. For example, iso2 "in" with dial code "91" gives "IN(+91)".
    if(question.getSettings() == null ||
        question.getSettings().getDefaultCountry() == null ||
        question.getSettings().getDefaultCountry().getIso2() == null ||
        question.getSettings().getDefaultCountry().getDialCode() == null ||
        question.getSettings().getDefaultCountry().getIso2().isEmpty() ||
        question.getSettings().getDefaultCountry().getDialCode().isEmpty()) {
      return "";
    }

    return question.getSettings().getDefaultCountry().getIso2().toUpperCase().
        concat("(+" + question.getSettings().getDefaultCountry().getDialCode() + ")");
  }

  /**
   * This method is used to get question limit for question which is mainly default country
   * @param question  given question
   * @return          returns question limit to show in question card
   */
  private String getQuestionLimit(Question question) {
    // Falls back to the no-default message whenever the name is missing or empty, even if iso2 and
    // dial code are set.
    if(question.getSettings() == null || question.getSettings().getDefaultCountry() == null ||
        question.getSettings().getDefaultCountry().getName() == null ||
        question.getSettings().getDefaultCountry().getName().isEmpty()) {
        return AppUtils.getString(R.string.no_default_country);
    }
    else {
      return AppUtils.getString(R.string.default_country).
          concat(": " + question.getSettings().getDefaultCountry().getName());
    }
  }

  /**
   * sets default country according to question settings for a question
   * @param question  given question
   */
  private void setDefaultCountry(Question question) {
    // Guarded on iso2 alone; the dial code is forwarded to the view as stored.
    if(question.getSettings() != null && question.getSettings().getDefaultCountry() != null &&
        question.getSettings().getDefaultCountry().getIso2() != null &&
        !question.getSettings().getDefaultCountry().getIso2().isEmpty()) {
      mPhoneHolderView.setDefaultCountryCode(question.getSettings().getDefaultCountry().getIso2().toUpperCase());
      mPhoneHolderView.setDialCode(question.getSettings().getDefaultCountry().getDialCode());
    }
  }

  /**
   * This method is used to validate phone number with help of google 's
   * libphonenumber library.
   * This method uses libphonenumber tool to validate, and after validation it gets
   * E164 type of formatted phone number. This E164 number is saved as answer
   * save phone number as E164 formatted number because using this we can completely validate an international phone number
   * with country code prefixed
   *
   * @param activeFormId  active form id
   * @param question      question entity which is current question
   */
  @Override
  public void validatePhoneNumber(String activeFormId, Question question) {
    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    Phonenumber.PhoneNumber phoneNumberProto = new Phonenumber.PhoneNumber();

    // Built before the null check. Concatenating a null string does not throw, and the result is
    // unused on that path.
    String validatThisNumber = mPhoneHolderView.getPhoneNumber();
    String validatThisNumberWithCountryCode = mPhoneHolderView.getDialCode() + validatThisNumber;

    // Null and empty input both show the same empty-number error and save nothing.
    if(validatThisNumber == null) {
      mPhoneHolderView.showErrorMessage(R.string.phone_number_empty);
      return;
    }

    if(validatThisNumber.isEmpty()) {
      mPhoneHolderView.showErrorMessage(R.string.phone_number_empty);
      return;
    }

    try {
      LogUtils.d(TAG, "*** FunctionName: validatePhoneNumber: " + validatThisNumberWithCountryCode);
      // If this call throws, the exception is only logged and the check below runs on the empty
      // PhoneNumber created above.
      phoneNumberProto = phoneUtil.parse(validatThisNumberWithCountryCode, mPhoneHolderView.getDefaultCountryCode());
    } catch (Exception e) {
      LogUtils.e(TAG, "*** FunctionName: Exception: " + e.toString());
    }

    // E.164 output is "+" followed by digits only, so it must equal dial code plus input exactly.
    // Any spaces, dashes or brackets in the input make this false.
    if (phoneUtil.isValidNumber(phoneNumberProto)
        && phoneUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.E164).equals(validatThisNumberWithCountryCode)) {

      // save phone number answer in E.164 format
      saveSubjectiveAnswer(activeFormId, phoneUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.E164), question);

      // The dialog closes as soon as the save is requested. A later save failure is only logged,
      // not shown.
      mPhoneHolderView.dismissPhoneNumberDialog();
    } else {
      mPhoneHolderView.showErrorMessage(R.string.invalid_phone_number);
    }
  }

  /**
   * clear answer on clear button click
   *
   */
  @Override
  public void onClearAnswerClick() {
    // Clears the answer for the view's current question, not a passed-in one. Success runs the
    // same notify-and-clear-dependants path as a save.
    mPhoneHolderView.getAnswerDataOperation().clearAnswer(
        mPhoneHolderView.getCurrentQuestion().getObjectId(),
        mPhoneHolderView.getResponseId(),
        mPhoneHolderView.getGroupId(),
        mPhoneHolderView.getGroupLabelId(),
        getClearAnswerCallback()
    );
  }

  /**
   * @return returns answer for a question
   */
  @Override
  public Answer getAnswer(Question question) {
    return getAnswerByQuery(question);
  }

  /**
   * @param answer  answer entity of a question from which answer text will be separated
   * @return        answer text from answer entity
   */
  @Override
  public String getAnswerText(Answer answer) {
    // A non-null answer must have a non-null state. An "inactive" state, in any case, reads as
    // unanswered and yields "".
    if (answer != null && !answer.getState().equalsIgnoreCase("inactive") && answer.getText() != null)
      return answer.getText();
    else
      return "";
  }

  /**
   * saves subjective type answer for a question
   * @param activeFormId    form id of active form; decides the answer state and is saved in answer entity
   * @param answerText      E.164 formatted phone number which will be saved in answer entity
   * @param question        question for which answer will be given
   */
  private void saveSubjectiveAnswer(final String activeFormId, String answerText, Question question) {
    LogUtils.d(TAG, "*** FunctionName:  saveSubjectiveAnswer: version number: "+mPhoneHolderView.getResponseVersionNumber());
    // activeFormId must be non-null. An empty id saves the answer as "inactive", which
    // getAnswerText then treats as no answer.
    String state = (activeFormId.isEmpty()) ? "inactive" : "active";
    mPhoneHolderView.getAnswerDataOperation().updateOrCreateAnswerEntity(
        mPhoneHolderView.getResponseId(),
        question.getObjectId(),
        question.getQuestionType().getCode(),
        state,
        mPhoneHolderView.getGroupLabelQuestionId(),
        mPhoneHolderView.getGroupId(),
        mPhoneHolderView.getGroupLabelId(),
        mPhoneHolderView.getSessionId(),
        mPhoneHolderView.getResponseVersionNumber(),
        mPhoneHolderView.isParentList(),
        null,
        null,
        activeFormId,
        null,
        null,
        null,
        0,
        null,
        null,
        null,
        null,
        false,
        null,
        false,
        null,
        answerText,
        null,
        null,
        null,
        null,
        null,
        saveAnswerIListener()
    );
  }

  private IListener<Answer> saveAnswerIListener() {
    return new IListener<Answer>() {
      @Override
      public void onSuccess(Answer answer) {
        LogUtils.d(TAG, "*** FunctionName: saveAnswerIListener()\tanswer is saved: " + answer.get_id());
        mPhoneHolderView.notifyAnswerSaved();
        // Dependant plugin answers are cleared only after a successful save, keyed by the current
        // question's form and object ids.
        clearDependantPluginAnswer(mPhoneHolderView.getCurrentQuestion().getFormId(), mPhoneHolderView.getCurrentQuestion().getObjectId());
      }

      @Override
      public void onFailure(String error) {
        // Failures are logged only; neither the view nor dependant answers are touched.
        LogUtils.e(TAG, "*** FunctionName: saveAnswerIListener()\tanswer save error: " + error);
      }

      @Override
      public void onFailure(int error) {
        LogUtils.e(TAG, "*** FunctionName: saveAnswerIListener()\tanswer save error: " + AppUtils.getString(error));
      }
    };
  }

  private IListener<Answer> getClearAnswerCallback() {
    return new IListener<Answer>() {
      @Override
      public void onSuccess(Answer answer) {
        LogUtils.d(TAG, "*** FunctionName:  getClearAnswerCallback():: onSuccess(): answer id: " + answer.get_id());
        mPhoneHolderView.notifyAnswerSaved();
        clearDependantPluginAnswer(mPhoneHolderView.getCurrentQuestion().getFormId(), mPhoneHolderView.getCurrentQuestion().getObjectId());
      }

      @Override
      public void onFailure(String error) {
        LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " + error);
      }

      @Override
      public void onFailure(int error) {
        LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " + AppUtils.getString(error));
      }
    };
  }
}
