/*
 * Decides what a search-result row shows for a question: its number, title, type text and one of
 * four styles. It first looks up the saved answer for the question within the current response,
 * group and group label. It then picks the style by type code. Codes 25, 2 and 23 get group or
 * section styling. Code 24 counts as answered based on the answer to its filter question. Every
 * other code counts as answered when its own answer is active.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionSearch;

import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;

import io.realm.Realm;

public class QuestionSearchHolderPresenter implements IQuestionHolderSearchPresenter{

    private IQuestionSearchHolderView mQuestionSearchHolderView;
    private IAnswerDataOperation iAnswerDataOperation;
    private FormDataOperation iFormDataOperation;

    /**
     * Both data operations share the Realm that the holder passes in.
     */
    public QuestionSearchHolderPresenter(IQuestionSearchHolderView questionSearchHolderView,Realm realm) {
        mQuestionSearchHolderView = questionSearchHolderView;
        iFormDataOperation = new FormDataOperation(realm);
        iAnswerDataOperation  = new AnswerDataOperation(realm);
    }

    @Override
    public void initializeItemViewWithValues(Question question) {

        // Looked up once at the start but only consulted for type codes other than 2, 23, 24 and
        // 25.
        Answer answer = iAnswerDataOperation.getAnswerByQuery(
                mQuestionSearchHolderView.getResponseId(),
                question.getObjectId(),
                mQuestionSearchHolderView.getGroupId(),
                mQuestionSearchHolderView.getGroupLabelId());

        mQuestionSearchHolderView.showQuestionNumber(String.valueOf(question.getDisplayOrder()));

        // Group children that are not repeat children replace the plain display order with a Roman
        // numeral; a question with null settings keeps the plain number.
        if(question.isGroupChild() && question.getSettings() != null && !question.getSettings().isRepeatChild())
            mQuestionSearchHolderView.showQuestionNumber(QuestionnaireUtils.convertIntegerToRomanNumeral(question.getDisplayOrder()));

        mQuestionSearchHolderView.showQuestionTitle(question.getTitle());

        mQuestionSearchHolderView.showQuestionType(QuestionnaireUtils.getQuestionTypeText(question,iFormDataOperation));

        if(QuestionnaireUtils.getQuestionType(question) == 2 || QuestionnaireUtils.getQuestionType(question) == 23 || QuestionnaireUtils.getQuestionType(question) == 25){

            //GROUP QUESTION AND HEADER QUESTION WILL NOT SHOW ANSWER
            if(QuestionnaireUtils.getQuestionType(question) == 25){
                mQuestionSearchHolderView.changeQuestionNumberBackGroundIfGroup();
                // Group rows put the display order in the title because their number view is
                // hidden; display order 3 and title "Household" give the title "3. Household".
                mQuestionSearchHolderView.showQuestionTitle(question.getDisplayOrder()+". "+question.getTitle());
            }
            else{
                mQuestionSearchHolderView.changeQuestionNumberBackGroundIfSection();
                mQuestionSearchHolderView.showQuestionTitle(question.getTitle());
            }
        }
        else{

            mQuestionSearchHolderView.showQuestionTitle(question.getTitle());

            if(QuestionnaireUtils.getQuestionType(question) == 24){

                // The filter answer belongs to the filter question and is looked up with the same
                // response, group and label ids; with no filter it stays null and the row gets the
                // normal style.
                Answer filterAnswer = question.getFilter() == null ? null : iAnswerDataOperation.getAnswerByQuery(
                        mQuestionSearchHolderView.getResponseId(),
                        question.getFilter().getFilterQuestionId(),
                        mQuestionSearchHolderView.getGroupId(),
                        mQuestionSearchHolderView.getGroupLabelId());

                if(filterAnswer != null){

                    if(question.getFilter() != null && filterAnswer.getFilterEntity() != null){

                        // The filter level is a zero-based index into the filter answer's entity
                        // list. Level 1 with two entities checks the second entity. Level 1 with
                        // one entity fails this bound check, so the row is styled as unanswered.
                        if(question.getFilter().getLevel() < filterAnswer.getFilterEntity().size()){
                            // The row counts as answered only when the entity at that level exists
                            // and has a non-empty unique id.
                            if(filterAnswer.getFilterEntity().get(question.getFilter().getLevel()) != null && filterAnswer.getFilterEntity().get(question.getFilter().getLevel()).getUniqueId()!= null && !filterAnswer.getFilterEntity().get(question.getFilter().getLevel()).getUniqueId().isEmpty())
                                mQuestionSearchHolderView.changeQuestionNumberBackgroundIfAnswered();
                            else{
                                mQuestionSearchHolderView.changeQuestionNumberBackgroundIfNormalQuestion();
                            }
                        }
                        else{
                            mQuestionSearchHolderView.changeQuestionNumberBackgroundIfNormalQuestion();
                        }
                    }
                    else{
                        mQuestionSearchHolderView.changeQuestionNumberBackgroundIfNormalQuestion();
                    }
                }
                else{
                    mQuestionSearchHolderView.changeQuestionNumberBackgroundIfNormalQuestion();
                }
            }
            else{
                // An answer whose state is anything other than "active" (compared ignoring case)
                // leaves the row unanswered.
                if(answer != null && answer.getState().equalsIgnoreCase("active")){
                    mQuestionSearchHolderView.changeQuestionNumberBackgroundIfAnswered();
                }
                else{
                    mQuestionSearchHolderView.changeQuestionNumberBackgroundIfNormalQuestion();
                }
            }
        }
    }
}
