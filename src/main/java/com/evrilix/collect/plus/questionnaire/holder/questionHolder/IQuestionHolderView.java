/*
 * The contract a question row's presenter calls on its view. It covers showing or hiding each part
 * of the question header and forwarding list-wide actions such as enabling submit, scrolling, and
 * adding or removing questions. It also hands out the data operations, Realm, session and response
 * values the presenter needs. QuestionHolder implements it and delegates many of the non-visual
 * members to its QuestionAnswerAdapter, so one presenter can drive both the row and the
 * surrounding list.
 */
package com.evrilix.collect.plus.questionnaire.holder.questionHolder;

import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IDependencyDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IGroupDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;

import io.realm.RealmList;
import io.realm.Realm;

import java.io.File;

public interface IQuestionHolderView {

    void showQuestionTitle(String questionTitle);

    void showMandatoryIcon();

    void hideMandatoryIcon();

    void showQuestionDescription(String description);

    void showQuestionLimit(String limit);

    /**
     * In QuestionHolder an empty string hides the error view instead of showing it, and the
     * argument must not be null because isEmpty is called on it.
     */
    void showQuestionError(String error);

    void showFlagNote(String flagNote);

    void hideFlagNote();

    void enableSubmitButton();

    void disableSubmitButton();

    void showProgressDialog(int message);

    void hideProgressDialog();

    void hideQuestionError();

    void hideQuestionDescription();

    void hideQuestionLimit();

    void hideQuestionHelpImage();

    void showQuestionHelpImage(File imageFile);

    void hideProgressBar();

    void showProgressBar();

    /**
     * QuestionHolder's version does not set the image view visible, unlike showQuestionHelpImage,
     * so the caller must show the view first.
     */
    void showQuestionHelpImageOffline(File question);

    void showQuestionNumber(String questionNumber);

    String getResponseId();

    void scrollToPosition(int position);

    IAnswerDataOperation getAnswerDataOperation();

    void changeBackgroundOfQuestionNumberIfAnswered();

    /**
     * When the adapter's unanswered-question highlighting is on, showWarning false leaves the
     * badge unchanged; when highlighting is off the flag is ignored and the neutral badge is
     * applied.
     */
    void changeBackgroundOfQuestionNumberIfNotAnswered(boolean showWarning);

    boolean checkIfThereIsExternalStoragePermission();

    Context getContext();

    boolean getSyncState();

    void addQuestion(Question question);

    RealmList<Question> getQuestions();

    void removeQuestion(int questionPosition, Question question);

    IDependencyDataOperation getDependencyDataOperation();

    int getResponseVersionNumber();

    String getSessionId();

    QuestionAnswerAdapter getQuestionAnswerAdapter();

    void notifyAnswerSaved();

    int getCurrentPosition();

    /**
     * QuestionHolder returns an empty string, never null, from this and the two group-label
     * getters.
     */
    String getGroupId();

    void setGroupId(String groupId);

    String getGroupLabelQuestionId();

    String getGroupLabelId();

    boolean isParentList();

    void notifyPositionChanged(int position);

    boolean getFetchLocation();

    IFormDataOperation getFormDataOperation();

    IRuleDataOperation getRuleDataOperation();

    IGroupDataOperation getGroupDataOperation();

    Realm getRealm();

    void showGooglePlayServicesRequiredDialog(int title, int message);

    /**
     * The question stored here decides whether the number badge gets the square background used
     * for group children or the round one.
     */
    void setQuestion(Question question);

    void showFlaggedLabel(boolean isFlaggedLabel);

    boolean isFlagged();

    void setFlagged(boolean isFlagged);

    void showQuestionHelpImageByUrl(String url);

    int getColumnNumber();

}
