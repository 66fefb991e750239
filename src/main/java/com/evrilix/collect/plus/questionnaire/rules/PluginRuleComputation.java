/*
 * Builds the JSON input list a plugin receives for a target question, and checks whether that
 * input is complete. getPluginInputsByTargetId takes the first rule of the given action type for
 * the target and walks its criteria. It turns each fetch or mapOption criterion into a JSON object
 * holding the operand label and the source question's type code and title. It adds the answer
 * value for the given response, round and group round when there is one. isDependencySatisfied
 * builds the same list and fails as soon as any entry lacks a value.
 */
package com.evrilix.collect.plus.questionnaire.rules;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.RuleDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Criteria;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Operand;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Rule;
import com.evrilix.collect.plus.util.LogUtils;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;

public class PluginRuleComputation {
    private final static String TAG = "PluginRuleComputation";
    /**
     * Criterion operators handled by getPluginInputsByTargetId; a criterion with any other
     * operator adds no input.
     */
    private final static String OPERATOR_FETCH = "fetch";
    private final static String OPERATOR_MAP_OPTION = "mapOption";

    /**
     * Keys of each input object: value holds a single answer string, and valueArray holds the
     * labels of all selected options from mapOption.
     */
    private static final String TITLE = "title", TYPE = "type", LABEL = "label", VALUE = "value", VALUE_ARRAY = "valueArray";


    /**
     * Only the first rule returned for the target and action type is read, and any further rules
     * are ignored. A criterion adds nothing when its operator is unknown or its builder returns
     * null. The array can therefore be shorter than the criteria list, and it is empty when no
     * rule exists.
     */
    public static JsonArray getPluginInputsByTargetId(Realm realm, String formResponseId, String targetId, String roundId, String groupRoundId, String actionType) {
        IAnswerDataOperation answerDataOperation = new AnswerDataOperation(realm);
        IRuleDataOperation ruleDataOperation = new RuleDataOperation(realm);
        IFormDataOperation formDataOperation = new FormDataOperation(realm);
        RealmResults<Rule> rules = ruleDataOperation.getRulesWithActionType(targetId, actionType);
        JsonArray input = new JsonArray();
        if (rules.size() > 0) {
            RealmResults<Criteria> criterions = ruleDataOperation.getCriteriaByRuleId(rules.get(0).getObjectId());
            for (int i = 0, j = criterions.size(); i < j; i++) {
                Criteria criteria = criterions.get(i);
                JsonObject inputObj = null;
                switch (criteria.getOperator()) {
                    case OPERATOR_FETCH:
                        inputObj = getInputByFetch(criteria.getOperands(), formDataOperation, answerDataOperation, formResponseId, roundId, groupRoundId);
                        LogUtils.d(TAG, "*** FunctionName: getPluginInputsByTargetId: input fetch: " + inputObj);
                        break;
                    case OPERATOR_MAP_OPTION:
                        inputObj = getInputByMapOption(criteria.getOperands(), formDataOperation, answerDataOperation, formResponseId, roundId, groupRoundId);
                        LogUtils.d(TAG, "*** FunctionName: getPluginInputsByTargetId: input mapOption: " + inputObj);
                        break;
                }
                if (inputObj != null) {
                    input.add(inputObj);
                }
            }
        }

        return input;
    }

    /**
     * Reads only the first operand, and only when its source type matches QUESTION_ENTITY ignoring
     * case. It returns null when the question is inactive or no longer valid, and the criterion is
     * then dropped. The value key is added only for an answer whose state is active, ignoring
     * case, so an unanswered question still yields an object without a value.
     */
    private static JsonObject getInputByFetch(RealmList<Operand> operands, IFormDataOperation formDataOperation, IAnswerDataOperation answerDataOperation, String formResponseId, String roundId, String groupRoundId) {
        if (operands.size() > 0) {
            Operand operand = operands.get(0);
            if (operand.getSourceType().equalsIgnoreCase(RuleUtils.QUESTION_ENTITY)) {
                String questionId = operand.getSourceId();
                Question question = formDataOperation.getQuestionByIdIfActive(questionId);
                if (question != null && question.isValid()) {
                    JsonObject inputObj = new JsonObject();
                    inputObj.addProperty(LABEL, operand.getLabel());
                    inputObj.addProperty(TYPE, question.getQuestionType().getCode());
                    inputObj.addProperty(TITLE, question.getTitle());

                    Answer answer = answerDataOperation.getAnswerByQuery(formResponseId, questionId, roundId, groupRoundId);
                    if (answer != null && answer.getState().equalsIgnoreCase("active")) {
                        inputObj.addProperty(VALUE, getInputValueByQuestionTypeCode(answer));
                    }
                    return inputObj;
                }
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns true when every built input has a value key, and also when the list is empty. The
     * first entry without one returns false at once. A mapOption entry that has only a valueArray
     * therefore counts as unsatisfied.
     */
    public static boolean isDependencySatisfied(Realm realm, String formResponseId, String targetId, String roundId, String groupRoundId, String actionType) {
        JsonArray input = getPluginInputsByTargetId(realm, formResponseId, targetId, roundId, groupRoundId, actionType);
        if (input.size() > 0) {
            for (int i = 0; i < input.size(); i++) {
                try {
                    // An element that is not a JSON object makes getAsJsonObject throw
                    // IllegalStateException, which is caught, so that element is skipped rather
                    // than failing the check.
                    JsonObject obj = input.get(i).getAsJsonObject();
                    if (!obj.has(VALUE)) {
                        return false;
                    }
                } catch (IllegalStateException e) {
                }
            }
        }
        return true;
    }

    /**
     * The question operand is the first operand with sourceType exactly Question, found anywhere
     * in the list. The other operands with sourceType Option pair option ids with labels. Returns
     * null when there are no operands, no question operand or no active question. The answer is
     * read unless its state is inactive, ignoring case.
     */
    private static JsonObject getInputByMapOption(RealmList<Operand> operands, IFormDataOperation formDataOperation, IAnswerDataOperation answerDataOperation, String formResponseId, String roundId, String groupRoundId) {
        if (operands.size() > 0) {
            Operand firstOperand = operands.where().equalTo("sourceType", "Question").findFirst();
            if (firstOperand == null) return null;
            String questionId = firstOperand.getSourceId();
            Question question = formDataOperation.getQuestionByIdIfActive(questionId);
            if (question == null) return null;
            JsonObject inputObj = new JsonObject();
            inputObj.addProperty(LABEL, firstOperand.getLabel());
            inputObj.addProperty(TYPE, question.getQuestionType().getCode());
            inputObj.addProperty(TITLE, question.getTitle());

            Answer answer = answerDataOperation.getAnswerByQuery(formResponseId, questionId, roundId, groupRoundId);

            if (answer != null && !answer.getState().equalsIgnoreCase("inactive")) {

                // Option codes selected in the answer
                RealmList<MultipleChoiceOptionCode> selectedOptionCodes = answer.getOptions();
                // With no selected options, the object is returned with only label, type and
                // title.
                if (selectedOptionCodes == null || selectedOptionCodes.size() == 0) return inputObj;


                // Gathers the ids of all selected options so that valueArray holds the label of
                // each selected option that has a matching Option operand. Selected ids with no
                // operand are left out. Any failure here is logged and swallowed, and the single
                // value below is still attempted.
                try {
                    List<String> selectedOptionCodeIds = Observable.fromIterable(selectedOptionCodes).map(MultipleChoiceOptionCode::getId).toList().blockingGet();
                    if (selectedOptionCodeIds.size() > 0) {
                        String[] selectedOptionCodeIdsArray = new String[selectedOptionCodeIds.size()];
                        selectedOptionCodeIds.toArray(selectedOptionCodeIdsArray);
                        RealmResults<Operand> selectedOperands = operands.where().equalTo("sourceType", "Option").in("sourceId", selectedOptionCodeIdsArray).findAll();
                        if (selectedOperands.size() > 0) {
                            JsonArray valueArray = new JsonArray();
                            for (int i = 0; i < selectedOperands.size(); i++) {
                                valueArray.add(selectedOperands.get(i).getLabel());
                            }
                            inputObj.add(VALUE_ARRAY, valueArray);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.sendCrashlyticsLogError(e);
                }

                // The value key holds only the label for the first selected option. Example: with
                // options A and B selected, and Option operands A labelled x and B labelled y,
                // valueArray holds x and y and value is x. If A had no operand, value would be
                // omitted while valueArray still held y.
                MultipleChoiceOptionCode selectedOptionCode = selectedOptionCodes.get(0);
                Operand selectedOperand = operands.where().equalTo("sourceType", "Option").equalTo("sourceId", selectedOptionCode.getId()).findFirst();
                if (selectedOperand == null) {
                    return inputObj;
                }
                inputObj.addProperty(VALUE, selectedOperand.getLabel());
            }
            return inputObj;
        }
        return null;
    }

    /**
     * Picks the answer field by question type code. dte reads the date and tme the time. phn reads
     * the phone, falling back to the text when the phone is empty, and any other code reads the
     * text.
     */
    private static String getInputValueByQuestionTypeCode(Answer answer) {
        switch (answer.getQuestionTypeCode()) {
            case "dte":
                return answer.getDate();
            case "tme":
                return answer.getTime();
            case "phn":
                if (!TextUtils.isEmpty(answer.getPhone())) {
                    return answer.getPhone();
                } else {
                    return answer.getText();
                }
            default:
                return answer.getText();
        }
    }

}
