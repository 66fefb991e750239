/*
 * Loads, shows and saves the single-choice answer of a smiley rating question.
 * bindQuestionDefaultView collects the active options sorted by display order and sends them to
 * the view with the rating type from the settings. It then reads the stored answer and either
 * shows it as answered, lighting the matching smiley, or shows it as empty. Saving replaces every
 * other selected option with the tapped one. The save callback reads the answer again for the
 * current question to refresh the view, and clears dependent plugin answers. mAnswer keeps the
 * answer loaded by the latest refresh, so clearCurrentAnswer can delete it.
 */
package com.evrilix.collect.plus.questionnaire.holder.feedbackHolder;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmList;
import io.realm.RealmResults;

class FeedbackHolderPresenter extends QuestionHolderPresenter implements IFeedbackHolderPresenter {

    private static final String TAG = FeedbackHolderPresenter.class.getSimpleName();
    private final IFeedbackHolderView mFeedbackHolderView;
    /**
     * Answer read by the latest refresh, or null if none was found; only clearCurrentAnswer uses
     * it.
     */
    private Answer mAnswer;

    FeedbackHolderPresenter(IFeedbackHolderView feedbackHolderView) {
        super(feedbackHolderView);
        mFeedbackHolderView = feedbackHolderView;
    }

    @Override
    public void bindQuestionDefaultView(Question question) {
        super.bindQuestionDefaultView(question);
        RealmList<MultipleChoiceOptionCode> activeOptions = getActiveOptions(question);
        mFeedbackHolderView.setmMultipleChoiceOptionCodes(activeOptions);
        // With no active options the smileys are hidden, and the stored answer is not read or
        // shown at all.
        if (activeOptions == null || activeOptions.isEmpty()) {
            mFeedbackHolderView.hideSmileyViews();
            return;
        }
        // A missing settings object or rating type passes null as the icon type.
        if (question.getSettings() != null && question.getSettings().getRatingType() != null) {
            mFeedbackHolderView.setOptionsTextToSmileyIcons(activeOptions, question.getSettings().getRatingType());
        } else {
            mFeedbackHolderView.setOptionsTextToSmileyIcons(activeOptions, null);
        }
        showAllViewsDependingUponViewState(question);
    }

    @Override
    public void onAnswerButtonClick() {
    }

    private void showAllViewsDependingUponViewState(Question question) {
        Answer answer = getAnswer(question);
        mAnswer = answer;
        String answerState = getAnswerTextState(answer);
        // Evaluated for every state, but its result is used only in the unanswered branch.
        boolean isAnswerRequiredChange = showUnansweredWarning(question, answer);
        // The comparison ignores case. A missing answer or state counts as "inactive", and any
        // other state, such as "inprocess", is shown as empty.
        if (answerState.equalsIgnoreCase("active")) {
            mFeedbackHolderView.applyChangesIfAnswered(getAnswerText(answer));
            // A smiley is lit only when exactly one option is stored; zero or several options show
            // the text with no smiley.
            if (answer.getOptions() != null && answer.getOptions().size() == 1) {
                getSelectedSmileyFromAnswer(question, answer.getOptions().get(0).getId());
            }
        } else {
            mFeedbackHolderView.applyChangesIfAnswerTextIsEmpty(isAnswerRequiredChange);
        }
    }

    private void getSelectedSmileyFromAnswer(Question question, String optionId) {
        // A question with no choice options does nothing. A stored option id that no longer
        // matches an active option clears the stored answer.
        if (question.getChoiceOptions() != null && question.getChoiceOptions().size() > 0) {
            RealmResults<MultipleChoiceOptionCode> options = question.getChoiceOptions()
                    .where()
                            .equalTo("isActive", true)
                            .equalTo("id", optionId)
                            .findAll();
            if (options.size() > 0) {
                mFeedbackHolderView.activateSmileyIfAnswered(options.get(0).getDisplayOrder());
            } else {
                clearCurrentAnswer();
            }
        }
    }

    @Override
    public RealmList<MultipleChoiceOptionCode> getActiveOptions(Question question) {
        // Active options are sorted by ascending displayOrder and copied into a new, unmanaged
        // RealmList. No active options give an empty list, not null.
        RealmResults<MultipleChoiceOptionCode> options = question.getChoiceOptions()
                .where()
                        .equalTo("isActive", true)
                        .sort("displayOrder")
                        .findAll();
        RealmList<MultipleChoiceOptionCode> activeOptions = new RealmList<>();
        activeOptions.addAll(options.subList(0, options.size()));
        return activeOptions;
    }

    @Override
    public void addOptionCodeAndRemoveOther(Question question, MultipleChoiceOptionCode multipleChoiceOptionCode, String answerText) {
        // The data layer updates or creates this option's entry and removes all others. The stored
        // text is the option's label, and saveAnswerIListener refreshes the view afterwards.
        mFeedbackHolderView.getAnswerDataOperation()
                .updateMultipleChoiceEntityIfExistsOrCreateIfNotAndRemoveAllOther(mFeedbackHolderView.getResponseId(),
                        question.getObjectId(),
                        question.getQuestionType().getCode(),
                        mFeedbackHolderView.getSessionId(),
                        mFeedbackHolderView.getGroupLabelQuestionId(),
                        mFeedbackHolderView.getGroupLabelId(),
                        mFeedbackHolderView.getGroupId(),
                        mFeedbackHolderView.getResponseVersionNumber(),
                        mFeedbackHolderView.isParentList(),
                        multipleChoiceOptionCode.getLabel(), multipleChoiceOptionCode,
                        saveAnswerIListener());
    }

    @Override
    public void clearCurrentAnswer() {
        // Does nothing when no answer was loaded. On success the label is blanked and the question
        // is marked not answered; failures are only logged.
        if (mAnswer != null) {
            mFeedbackHolderView.getAnswerDataOperation()
                    .clearAnswer(mAnswer.getQuestionId(), mAnswer.getResponseId(),
                            mAnswer.getGroupId(), mAnswer.getGroupLabelId(),
                            new IListener<Answer>() {
                                @Override
                                public void onSuccess(Answer object) {
                                    mFeedbackHolderView.setTextToTextView("");
                                    mFeedbackHolderView.changeBackgroundOfQuestionNumberIfNotAnswered(false);
                                }

                                @Override
                                public void onFailure(int errorResource) {
                                    LogUtils.e(TAG, mFeedbackHolderView.getContext().getString(errorResource));
                                }

                                @Override
                                public void onFailure(String errorString) {
                                    LogUtils.e(TAG, errorString);
                                }
                            });

        }
    }

    /**
     * Missing answer or text gives "", so the view always receives a string.
     */
    private String getAnswerText(Answer answer) {
        if (answer != null && answer.getText() != null) {
            return answer.getText();
        }
        return "";
    }

    /**
     * The "inactive" default sends questions with no answer to the empty branch.
     */
    private String getAnswerTextState(Answer answer) {
        if (answer != null && answer.getState() != null) {
            return answer.getState();
        }
        return "inactive";
    }

    private Answer getAnswer(Question question) {
        return getAnswerByQuery(question);
    }

    /**
     * On success the view is refreshed with the holder's current question, not the one passed to
     * the save. Dependent plugin answers are then cleared by form id and question id. Failures are
     * only logged, and no view state is reverted.
     */
    private IListener<Answer> saveAnswerIListener() {
        return new IListener<Answer>() {

            @Override
            public void onSuccess(Answer object) {
                LogUtils.d(TAG,
                        "*** FunctionName: saveAnswerIListener()" + '\t' + "answer is saved: " + object.get_id());
                showAllViewsDependingUponViewState(mFeedbackHolderView.getCurrentQuestion());
                clearDependantPluginAnswer(mFeedbackHolderView.getCurrentQuestion().getFormId(),
                        mFeedbackHolderView.getCurrentQuestion().getObjectId());
            }

            @Override
            public void onFailure(int errorResource) {
                LogUtils.e(TAG,
                        "*** FunctionName: saveAnswerIListener()" + '\t' +
                                "answer save error: " + mFeedbackHolderView.getContext().getString(errorResource));
            }

            @Override
            public void onFailure(String errorString) {
                LogUtils.e(TAG,
                        "*** FunctionName: saveAnswerIListener()" + '\t' + "answer save error: " + errorString);
            }
        };
    }

}
