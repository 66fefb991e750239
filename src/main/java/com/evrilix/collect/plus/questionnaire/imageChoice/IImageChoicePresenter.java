/*
 * Declares the presenter operations of the image choice screen, typed by its view and interactor
 * contracts.
 */
package com.evrilix.collect.plus.questionnaire.imageChoice;

import kotlin.Pair;

import com.evrilix.collect.plus.base.MvpPresenter;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;

import io.realm.RealmList;
import io.realm.Realm;

import java.util.List;

/**
 * Presenter contract for the image choice screen.
 */

public interface IImageChoicePresenter<V extends IImageChoiceView,I extends IImageChoiceInteractor> extends MvpPresenter<V, I> {

    /**
     * Takes the form, question group, group label and language that pick which questions are
     * returned.
     */
    public List<Question>getVisibleQuestions(String formId,String viewingQuestionGroupId,String viewingQuestionGroupLabelId
            ,String language);


    /**
     * Accepts a list of any MultipleChoiceOptionCode subtype, together with the language key and
     * form data operation used to build the adapter.
     */
    public void initAdapter(String languageKey,FormDataOperation formDataOperation,List<? extends MultipleChoiceOptionCode>optionLabelList);


    /**
     * The caller supplies the Realm instance along with the ids that locate one question's
     * answers.
     */
    public List<MultipleChoiceOptionCode> getAnsweredList(AnswerDataOperation answerDataOperation, Realm realm, String formId
            , String viewingQuestionGroupId
            , String viewingQuestionGroupLabelId
            , String viewingQuestionId);

    /**
     * The flag decides whether hidden option codes take part in choosing the active options.
     */
    public RealmList<MultipleChoiceOptionCode> getActiveOptions(Question question,boolean checkHiddenOptionCode);


    public void handleOptionClick(int clickedPosition,boolean isAlreadySelected);

    /**
     * Returns a Boolean with a String, computed from the current answer count and the clicked
     * position.
     */
    public Pair<Boolean,String> isWithinLimits(int answerCount,int clickedPosition);

    /**
     * isAdded and deleteAll go with the selected options and the answer's ids, contributor,
     * remarks and channel.
     */
    public void saveChoiceOptions(List<? extends MultipleChoiceOptionCode>selectedPostions,String formId
            , String viewingQuestionGroupId
            , String viewingQuestionGroupLabelId
            , String viewingQuestionId
            ,String actualAnswerId
            ,String contributorId
            ,String remarks
            ,int channel
            ,boolean isAdded
            ,boolean deleteAll);

}
