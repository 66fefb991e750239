/*
 * Defines what the read-only question answer screen exposes to its presenter and its list adapter:
 * ids and flags taken from the launching intent, one shared Realm and the data operation objects
 * built on it, the question list, and hooks for the toolbar title, list setup, orientation and
 * hiding the edit button. QuestionAnswerViewWithoutEditActivity implements it, and
 * QuestionAnswerViewAdapter reads questions and group values through it.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionView;

import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IDependencyDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Question;

import io.realm.Realm;
import io.realm.RealmList;

public interface IQuestionAnswerViewWithoutEdit {

    void setToolbarTitle(String title);

    void setQuestionRecyclerView();

    RealmList<Question> getQuestions();

    /**
     * The activity replaces the held list's contents in place, so a list obtained earlier from
     * getQuestions sees the new questions.
     */
    void addQuestions(RealmList<Question> questions);

    Context getContext();

    void setOrientation();

    Form getForm();

    void setForm(Form form);

    void setmSyncState(boolean receivedData);

    boolean getSyncState();

    void hideEditButton();

    String getFormId();

    String getQuestionnaireState();

    String getResponseId();

    String getRevisionLastPublishedIn();

    boolean getFlagged();

    Realm getRealmInstance();

    IAnswerDataOperation getAnswerDataOperation();

    IFormDataOperation getFormDataOperation();

    IResponseDataOperation getResponseDataOperation();

    IDependencyDataOperation getDependencyDataOperation();

    String getGroupId();

    String getGroupLabelQuestionId();

    String getGroupLabelId();

    String getGroupChildLabel();

    IRuleDataOperation getRuleDataOperation();
}
