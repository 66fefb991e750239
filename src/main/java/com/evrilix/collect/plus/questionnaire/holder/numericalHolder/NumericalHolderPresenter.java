package com.evrilix.collect.plus.questionnaire.holder.numericalHolder;

import android.annotation.SuppressLint;
import android.support.v4.util.Pair;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Settings;
import com.evrilix.collect.plus.data.model.SoftLimitSettings;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.questionnaire.rules.RuleComputation;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * This is presenter class for {@link NumericalHolder}
 * Contains core logic for NumericalQuestion
 */

class NumericalHolderPresenter extends QuestionHolderPresenter implements INumericalHolderPresenter {
    private static final String TAG         = "NumericalHolderPresenter";
    private final        INumericalHolderView mNumericalHolderView;

    /**
     * Limits as shown and enforced. Both are null until a bind sets them. "" means that side has
     * no bound. A null coming from a dynamic rule makes the limits invalid.
     */
    private String minLimit = null;
    private String maxLimit = null;

    NumericalHolderPresenter(INumericalHolderView mNumericalHolderView) {
        super(mNumericalHolderView);
        this.mNumericalHolderView = mNumericalHolderView;
    }

    @Override
    public void bindQuestionDefaultView(Question question) {
        super.bindQuestionDefaultView(question);
        showAllViewsDependingUponViewState(question);
    }

    /**
     * renders views depending upon various condition like if we have dynamic limits, etc
     * @param question current question
     */
    private void showAllViewsDependingUponViewState(Question question) {
        //if settings are present, set dynamic limits when enabled,
        // otherwise the static limits of the question
        minLimit = maxLimit = null;
        if (question.getSettings() != null) {
            // Limits must be filled in before the limit text and validity check below, because
            // those read these fields and not the settings. Without settings both stay null and no
            // limit text is shown.
            if (question.getSettings().isDynamicLimit()) {
                setLimitRulesForQuestion(mNumericalHolderView.getResponseId(), question);
            } else {
                setStaticQuestionLimits(question);
            }
        }

        //getting previous saved answer from answer entity
        Answer previousTextAnswer = getAnswer(question);

        //getting state of previous saved answer
        String answerTextState = getAnswerTextState(previousTextAnswer);

        //getting question limit string,(eg between 3 and 1000)
        String questionLimitString = getQuestionLimitString(question);

        //if question limits are correct as expected,
        // setting up views necessary to show
        // if limits are not set, then we have to disable input view
        // if we have not set question limit, then show disabled input box
        if (!isQuestionLimitValid(question)) {
            // Reached only for dynamic limits where a rule left either bound null.
            mNumericalHolderView.hideInputView(true);
            mNumericalHolderView.hideQuestionLimit();
        } else {
            //setting question limit text above
            mNumericalHolderView.hideInputView(false);
            mNumericalHolderView.showQuestionLimit(questionLimitString);
        }

        //show warning message if question is unanswered
        boolean showWarning = this.showUnansweredWarning(question, previousTextAnswer);

        //if answer is active, then set previous saved text
        if (answerTextState.equalsIgnoreCase("active")) {
            // The state matches case-insensitively. A missing answer or state counts as
            // "inactive", so only a saved non-empty answer is restored.
            mNumericalHolderView.applyChangesIfAnswered(getAnswerText(previousTextAnswer));
            return;
        }

        //apply empty answer state
        mNumericalHolderView.applyChangesIfAnswerTextIsEmpty(showWarning);
    }

    /**
     * This function is used to set static question limits stored in question
     * it initializes minLimit and maxLimit variables
     * @param question current question
     */
    private void setStaticQuestionLimits(Question question) {
        // Reset so that limits from a previously bound question never carry over. A null or empty
        // setting leaves that side unbounded as "".
        maxLimit = minLimit = "";
        if (question.getSettings().getMaxLimit() != null && !question.getSettings().getMaxLimit().isEmpty()) {
            maxLimit = question.getSettings().getMaxLimit();
        }
        if (question.getSettings().getMinLimit() != null && !question.getSettings().getMinLimit().isEmpty()) {
            minLimit = question.getSettings().getMinLimit();
        }
    }

    @Override
    public boolean isQuestionLimitValid(Question question) {
        // Only dynamic limits can be invalid. Static limits are always accepted, even when both
        // are empty.
        return question.getSettings() == null || !question.getSettings().isDynamicLimit() || (minLimit != null && maxLimit != null);
    }

    @Override
    public String getQuestionLimitString(Question question) {
        // Example: min "3" and max "1000" give the between text. With digit validation, min = max
        // = "5" gives the single digit-count text.
        if (minLimit != null && maxLimit != null) {
            if (question.getSettings() != null) {
                boolean isDigitValidation = question.getSettings().isDigitValidation();
                if (maxLimit.isEmpty() && !minLimit.isEmpty()) {
                    return mNumericalHolderView.getContext().getString(isDigitValidation ? R.string.gte_x_digits : R.string.gte_x, minLimit);
                } else if (minLimit.isEmpty() && !maxLimit.isEmpty()) {
                    return mNumericalHolderView.getContext().getString(isDigitValidation ? R.string.lte_x_digits : R.string.lte_x, maxLimit);
                } else if (minLimit.isEmpty() && maxLimit.isEmpty()) {
                    return "";
                } else {
                    if (isDigitValidation) {
                        if (minLimit.equalsIgnoreCase(maxLimit)) {
                            return mNumericalHolderView.getContext().getString(R.string.x_digits, maxLimit);
                        } else {
                            return mNumericalHolderView.getContext().getString(R.string.between_x_y_digits, minLimit, maxLimit);
                        }
                    } else {
                        return mNumericalHolderView.getContext().getString(R.string.between_x_y, minLimit, maxLimit);
                    }
                }
            }
            return "";
        }
        return "";
    }

    private String getAnswerText(Answer previousTextAnswer) {
        return previousTextAnswer != null && previousTextAnswer.getText() != null ? previousTextAnswer.getText() : "";
    }

    private String getAnswerTextState(Answer previousTextAnswer) {
        return previousTextAnswer != null && previousTextAnswer.getState() != null ? previousTextAnswer.getState() : "inactive";
    }

    private Answer getAnswer(Question question) {
        return getAnswerByQuery(question);
    }

    @Override
    public boolean onOKButtonClick(Question question, String editTextText) {
        LogUtils.d(TAG, "*** FunctionName: onOKButtonClick() called with: question = [" + question + "], answerText = [" + editTextText + "]");
        // The order is format check, hard limits, then soft limits and the repeat-group cap. A
        // true return only means the hard checks passed. A warning may still stop the save.
        if (!userInputValidation(question, editTextText)) {
            return false;
        }

        if (numericalLimitValidation(question.getSettings(), editTextText)) {
            validateSoftLimitsAndSave(editTextText, question);
        } else {
            return false;
        }

        return true;
    }

    /**
     * checks whether input is validated against the limits set
     * setLimitRulesForQuestion rules are used to set min max limits
     * @param settings  settings
     * @return true if validated otherwise false
     */
    private boolean numericalLimitValidation(Settings settings, String userInput) {
        // Empty input clears the answer and is never checked against limits.
        if(userInput.isEmpty()) {
            return true;
        }
        double minValue = 0d;
        double maxValue = 0d;
        boolean maxLimitExists = false;
        boolean minLimitExists = false;
        try {
            // A null or empty limit makes parseDouble throw, which is caught, so that side counts
            // as absent. With neither side present, every input passes.
            minValue = Double.parseDouble(minLimit);
            minLimitExists = true;
        } catch (Exception e) {
            LogUtils.sendCrashlyticsLogError(e);
        }
        try {
            maxValue = Double.parseDouble(maxLimit);
            maxLimitExists = true;
        } catch (Exception e) {
            LogUtils.sendCrashlyticsLogError(e);
        }
        boolean isDigitValidation = settings != null && settings.isDigitValidation();

        // If the input cannot be parsed, 0 is compared against the limits.
        double answerDouble = 0d;
        try {
            answerDouble = Double.parseDouble(AppUtils.sanitizeNumericalString(userInput));
        } catch (Exception e) {
            LogUtils.e(TAG, "*** FunctionName: numericalLimitValidation: ", e);
        }

        if (!isDigitValidation) {
            if (maxLimitExists && minLimitExists) return minValue <= answerDouble && answerDouble <= maxValue;
            if (minLimitExists) return minValue <= answerDouble;
            if (maxLimitExists) return answerDouble <= maxValue;
        } else {
            // Digit validation compares the raw input length. For example, "00123" has 5
            // characters and passes limits 3 to 5.
            if (maxLimitExists && minLimitExists) return minValue <= userInput.length() && userInput.length() <= maxValue;
            if (minLimitExists) return minValue <= userInput.length();
            if (maxLimitExists) return userInput.length() <= maxValue;
        }

        return true;
    }

    /**
     * does the validation on user input
     * checks that the input is a finite number, and a whole number if decimals are not allowed
     * @param question  current question
     * @param input     string input by user
     * @return true if input is valid otherwise false
     */
    private boolean userInputValidation(Question question, String input) {
        double number = 0d;
        try {
            number = Double.parseDouble(AppUtils.sanitizeNumericalString(input));
        } catch (NumberFormatException e) {
            // Unparsable input is accepted only when it is empty.
            return input.isEmpty();
        }

        // parseDouble accepts "Infinity" and "NaN", so they are rejected here.
        if (Double.isInfinite(number) || Double.isNaN(number)) {
            return false;
        }
        //to parse int from double if decimal validation is false
        boolean hasDecimal = question.getSettings() == null || question.getSettings().isDecimal();
        if (!hasDecimal) {
            // Whole numbers only: 7.0 passes, while 7.5 leaves 0.5 and fails.
            double integerValue = Math.floor(number);
            return (number - integerValue) == 0;
        }
        return true;
    }

    @Override
    public void validateRepeatGroup(String input, Question currentQuestion) {
        try {
            // A comma is read as a decimal point, as the validation reads it, so "2,5" parses as 2.5.
            Double repeatGroupLabelQuestionValue = Double.parseDouble(AppUtils.sanitizeNumericalString(input));
            boolean isRepeatGroupLabelQuestion = mNumericalHolderView.getRuleDataOperation().findRepeatRulesBySourceId(currentQuestion.getObjectId()).size() > 0;
            int repeatGroupLimit = ParseConfigUtils.getInt(mNumericalHolderView.getContext(), "repeatGroupWarningLimit", 100);
            // Only questions that are the source of repeat rules are capped, by
            // "repeatGroupWarningLimit" (100 when unset). For example, 150 with the default opens
            // the dialog and nothing is saved here.
            if (isRepeatGroupLabelQuestion && repeatGroupLabelQuestionValue > repeatGroupLimit) {
                //show warning
                mNumericalHolderView.showGroupLabelWarningDialog(input);
                return;
            }
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "*** FunctionName: validateSoftLimitsAndSave: this should never happen", e);
            // Unparsable input is dropped without saving.
            return;
        }

        saveNumericalAnswer(input, currentQuestion);
    }

    /**
     * does the validation on user input and soft limits
     * and saves the answer based on the validation scenario
     * @param input outputStr from answer
     * @param currentQuestion  current question to save the answer for
     */
    private void validateSoftLimitsAndSave(String input, Question currentQuestion) {
        //nothing to save without input
        if (input == null) return;
        //check if user has left empty answer
        if (input.isEmpty()) {
            // Empty input skips the soft-limit and repeat checks and is saved as an inactive
            // answer.
            saveNumericalAnswer(input, currentQuestion);
            return;
        }
        if (currentQuestion.getSettings() == null || !currentQuestion.getSettings().isSoftLimitEnabled() || currentQuestion.getSettings().getSoftLimit() == null) {
            validateRepeatGroup(input, currentQuestion);
            return;
        }
        SoftLimitSettings softLimitSettings = currentQuestion.getSettings().getSoftLimit();
        String maxLimit = softLimitSettings.getMaxLimit() == null ? "" : softLimitSettings.getMaxLimit();
        String minLimit = softLimitSettings.getMinLimit() == null ? "" : softLimitSettings.getMinLimit();
        String title = softLimitSettings.getTitle();
        String message = softLimitSettings.getMessage();

        double minValue;
        try {
            minValue = Double.parseDouble(minLimit);
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "*** FunctionName: validateSoftLimitsAndSave: ", e);
            // A missing or unparsable soft bound becomes infinite, so only the other side applies.
            // For example, min "10" with max "" accepts anything from 10 up.
            minValue = Double.NEGATIVE_INFINITY;
        }

        double maxValue;
        try {
            maxValue = Double.parseDouble(maxLimit);
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "*** FunctionName: validateSoftLimitsAndSave: ", e);
            maxValue = Double.POSITIVE_INFINITY;
        }

        //get outputStr as double
        double outputDouble;
        try {
            outputDouble = Double.parseDouble(AppUtils.sanitizeNumericalString(input));
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "*** FunctionName: validateSoftLimitsAndSave: this should never happen", e);
            return;
        }

        //with digit validation the number of digits is compared against the limits
        if (currentQuestion.getSettings().isDigitValidation()) {
            // The raw input length replaces the value, so "1234" counts as 4.
            outputDouble = input.length();
        }

        // Out-of-range input shows the warning along with the input, and nothing is saved here.
        if (!(outputDouble >= minValue && outputDouble <= maxValue)) {
            //show warning
            mNumericalHolderView.showWarningMessage(title, message, input);
        } else {
            validateRepeatGroup(input, currentQuestion);
        }
    }

    /**
     * used for dynaic limits
     * computes min and max limit rules for question for current response id
     * @param responseId current responseId
     * @param question   current question
     */
    @SuppressLint("CheckResult")
    private void setLimitRulesForQuestion(String responseId, Question question) {
        // Reset so that a previous question's limits never leak in. A rule result of null leaves
        // that side null, which isQuestionLimitValid treats as invalid.
        maxLimit = minLimit = "";
        List<Pair<String, String>> limitResults = RuleComputation.computeDynamicLimitsByActionType(mNumericalHolderView.getRealm(),
                responseId, question.getObjectId(), question.getGroupId(), mNumericalHolderView.getGroupLabelId());
        LogUtils.d(TAG, "*** FunctionName: setLimitRulesForQuestion: came to get limitResults");
        if (!limitResults.isEmpty()) {
            Observable.fromIterable(limitResults)
                .subscribe(resultPair -> {
                    String field = resultPair.first;
                    // Field names match case-insensitively, and other fields are ignored.
                    if (field.equalsIgnoreCase("minLimit")) {
                        minLimit = resultPair.second;
                    }
                    if (field.equalsIgnoreCase("maxLimit")) {
                        maxLimit = resultPair.second;
                    }

                    //if minLimit == "" and maxlimit == ""
                    //then, we get it from question settings
                    if (question.getSettings() != null) {
                        // An empty rule result falls back to the static setting. This runs after
                        // every pair, so a later pair can still replace the fallback.
                        if (minLimit != null && minLimit.equalsIgnoreCase("")) {
                            minLimit = question.getSettings().getMinLimit() == null ? "" : question.getSettings().getMinLimit();
                        }
                        if (maxLimit != null && maxLimit.equalsIgnoreCase("")) {
                            maxLimit = question.getSettings().getMaxLimit() == null ? "" : question.getSettings().getMaxLimit();
                        }
                    }

                    LogUtils.d(TAG, "*** FunctionName: setLimitRulesForQuestion: min, max : " + minLimit + ", " + maxLimit);
                }, e -> LogUtils.e(TAG, "*** FunctionName: setLimitRulesForQuestion: error : ", e));
        } else {
            setStaticQuestionLimits(question);
        }
    }

    @Override
    public void onAnswerButtonClick() {

    }

    @Override
    public void saveNumericalAnswer(String text, Question question) {
        // Empty text is stored as "inactive", which the bind treats as unanswered.
        String textAnswerState = text.isEmpty() ? "inactive" : "active";
        mNumericalHolderView.getAnswerDataOperation().updateOrCreateAnswerEntity(
                mNumericalHolderView.getResponseId(),
                question.getObjectId(),
                question.getQuestionType().getCode(),
                textAnswerState,
                mNumericalHolderView.getGroupLabelQuestionId(),
                mNumericalHolderView.getGroupId(),
                mNumericalHolderView.getGroupLabelId(),
                mNumericalHolderView.getSessionId(),
                mNumericalHolderView.getResponseVersionNumber(),
                mNumericalHolderView.isParentList(), null, null,
                text, null, null, null, 0, null, null,
                null, null, false, saveAnswerIListener());
    }

    private IListener<Answer> saveAnswerIListener() {
        return new IListener<Answer>() {
            @Override
            public void onSuccess(Answer answer) {
                LogUtils.d(TAG, "*** FunctionName: saveAnswerIListener()\tanswer is saved: " + answer.get_id());
                mNumericalHolderView.notifyAnswerSaved();
                // Dynamic limits and rules are re-evaluated only when a criterion references this
                // question. Calculations run only when this question feeds one. Dependent plugin
                // answers are cleared after every save.
                if (mNumericalHolderView.getRuleDataOperation().getCriteriaByQuestionId(mNumericalHolderView.getCurrentQuestion().getObjectId()).size() > 0) {
                    evaluateDynamicLimitRules(mNumericalHolderView.getResponseId(), mNumericalHolderView.getCurrentQuestion().getObjectId(),
                            mNumericalHolderView.getCurrentQuestion().getGroupId(), mNumericalHolderView.getGroupLabelId());
                    evaluateRule(mNumericalHolderView.getCurrentQuestion().getObjectId(), mNumericalHolderView.getCurrentQuestion().getFormId(), answer);
                }
                if (mNumericalHolderView.getRuleDataOperation().findCalculationRulesByQuestionId(mNumericalHolderView.getCurrentQuestion().getObjectId()).size() > 0) {
                    performCalculationComputation(mNumericalHolderView.getCurrentQuestion().getObjectId());
                }
                clearDependantPluginAnswer(mNumericalHolderView.getCurrentQuestion().getFormId(), mNumericalHolderView.getCurrentQuestion().getObjectId());
            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: saveAnswerIListener()\tanswer save error: " + errorMessage);
            }

            @Override
            public void onFailure(int stringResId) {
                LogUtils.e(TAG, "*** FunctionName: saveAnswerIListener()\tanswer save error: " + mNumericalHolderView.getContext().getString(stringResId));
            }
        };
    }
}
