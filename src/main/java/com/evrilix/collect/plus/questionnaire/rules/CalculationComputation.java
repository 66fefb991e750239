/*
 * Evaluates the calculation rules that target a questionnaire question and writes each result as
 * an answer to the rule's target question. It also builds a colored, readable rendering of a
 * custom expression for display. The constructor fixes one response, question and group position.
 * performRuleComputation and performRuleComputationByAction look up rules and pass each to
 * evaluateRule. evaluateRule dispatches on the criteria operator to the arithmetic, BMI,
 * date-difference, age or custom-expression helpers, each of which reads answers at that stored
 * group position. The helpers throw CalculationException when an input is missing, inactive or of
 * the wrong type, and evaluateRule turns this into an empty or inactive answer. A result is saved
 * only when the constructor flag or the target's saved visibility status allows it. validateRule
 * and isDependencySatisfied reuse the same lookups to check an existing answer or whether the
 * inputs are present.
 */
package com.evrilix.collect.plus.questionnaire.rules;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.DataUtils;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.RuleDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Action;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Criteria;
import com.evrilix.collect.plus.data.model.DateDifference;
import com.evrilix.collect.plus.data.model.Operand;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Rule;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.TemplateUtils;
import com.evrilix.collect.plus.util.TimeUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.Observable;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.RealmList;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Months;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.Years;

/**
 * Each instance is bound to one question at one group position. The fields are set only in the
 * constructor and are read by every computation and save method, so another position needs another
 * instance.
 */
public class CalculationComputation {

    private final static String TAG = "CalculationComputation";

    /**
     * mGroupId and mGroupLabelId pick the repeat position whose answers are read and where results
     * are written. mGroupLabelQuestionId, mSessionId and mVersionNumber are only passed through
     * onto saved answers.
     */
    private String mQuestionId, mResponseId, mGroupId, mGroupLabelId, mGroupLabelQuestionId, mSessionId;
    private int mVersionNumber;
    /**
     * Passed as the parentList flag of saved answers. The numerical save forces it to true when
     * the target is not inside a group.
     */
    private boolean isParentList;
    private IRuleDataOperation mRuleDataOperation;
    private IAnswerDataOperation mAnswerDataOperation;
    private IFormDataOperation mFormDataOperation;
    /**
     * Handed to updateOrCreateAnswerEntity on every save, so it is notified once per written
     * result.
     */
    private IListener<Answer> callback;
    /**
     * When true, results are saved without consulting the stored visibility status of the target
     * question.
     */
    private boolean isVisible;

    /**
     * All three data-operation objects share the given Realm. Realm instances are confined to the
     * thread that opened them, so the public methods must run on that thread.
     */
    public CalculationComputation(String responseId, String questionId, String groupId, String groupLabelId, String groupLabelQuestionId, String sessionId, int versionNumber, boolean isParentList, Realm realm, boolean visibilityStatus, IListener<Answer> listener) {
        mQuestionId = questionId;
        mResponseId = responseId;
        mGroupId = groupId;
        mGroupLabelId = groupLabelId;
        mGroupLabelQuestionId = groupLabelQuestionId;
        mSessionId = sessionId;
        mVersionNumber = versionNumber;
        this.isParentList = isParentList;
        callback = listener;
        isVisible = visibilityStatus;
        mRuleDataOperation = new RuleDataOperation(realm);
        mAnswerDataOperation = new AnswerDataOperation(realm);
        mFormDataOperation = new FormDataOperation(realm);
    }

    /**
     * Fills a map from question id to value text, renders the Expression operand's template
     * through TemplateUtils, and evaluates the text with ParserKt.parseAndCompute. It throws
     * CalculationException in these cases: the operand list is empty, there is no Expression
     * operand, a referenced or target question is not active, rendering throws a
     * NullPointerException, or the parser yields no value.
     */
    private double computeCustomCalculation(RealmResults<Operand> operands, Action parentAction) throws CalculationException {
        if (!operands.isEmpty()) {
            Question question;

            /*
             * If Action Exists -
             * */
            boolean isGroupSibling = false;
            // The target is resolved only for an active action with a target id. An inactive
            // target aborts the calculation, while a missing action leaves isGroupSibling false.
            if (parentAction != null && parentAction.isActive() && parentAction.getTargetId() != null) {
                String targetQuestionId = parentAction.getTargetId();
                question = mFormDataOperation.getQuestionByIdIfActive(targetQuestionId);
                if (question == null) {
                    throw new CalculationException();
                }
                // True when the result goes to a question outside any group. Repeat-child operands
                // then stand for all of their repeats instead of the current one.
                isGroupSibling = !question.isGroupChild();
            }

            /*
             * First Operand Type Expressions.
             * */
            Operand expressionOperand = operands.where().equalTo("sourceType", "Expression", Case.INSENSITIVE).findFirst();

            // Only the first Expression operand is used, and the source type is matched
            // case-insensitively.
            if (expressionOperand != null) {
                String expression = expressionOperand.getValue();
                // Each Question operand supplies one placeholder value keyed by its source id,
                // which the template is expected to reference.
                RealmResults<Operand> operandAL = operands.where().equalTo("sourceType", "Question", Case.INSENSITIVE).findAll();
                Map<String, String> currentObjectMap = new HashMap<>();
                for (Operand operand : operandAL) {
                    String operandSourceId = operand.getSourceId();
                    question = mFormDataOperation.getQuestionByIdIfActive(operandSourceId);
                    if (question == null) {
                        throw new CalculationException();
                    }
                    // A repeated question feeding a target outside the group becomes a
                    // parenthesized join of its active numeric answers across every repeat. For
                    // example, answers 3, 5 and 2 give "(3 + 5 + 2)" with the default operator, or
                    // "(3 * 5 * 2)" when the operand type is "*".
                    if (question.getSettings().isRepeatChild() && isGroupSibling) {
                        /*
                         * Operand and Operand type.
                         * */
                        String operator = "+";
                        if (!TextUtils.isEmpty(operand.getOperandType())) {
                            operator = operand.getOperandType();
                        }
                        // The Realm query keeps only answers whose state is exactly "active",
                        // across all group positions of this response.
                        RealmResults<Answer> answers = mAnswerDataOperation.getAnswersByQuestionId(mResponseId, operandSourceId).where().equalTo("state", "active").findAll();
                        // When no repeat has an active answer, no map entry is added for this
                        // question.
                        if (answers.size() > 0) {
                            StringBuilder query = new StringBuilder("(");
                            for (int i = 0; i < answers.size(); i++) {
                                Answer answer = answers.get(i);
                                // The join operator is written before every answer except index 0,
                                // and the answer text goes in unchanged as the number.
                                if (answer != null && answer.getState().equals("active")) {
                                    // Only "num" answers (exact match) and "cal" answers (any
                                    // case) contribute, so results of other calculations can feed
                                    // this one.
                                    if (answer.getQuestionTypeCode().equals("num") || answer.getQuestionTypeCode().equalsIgnoreCase("cal")) {
                                        if (i != 0) {
                                            query.append(" ").append(operator).append(" ");
                                        }
                                        query.append(answer.getText());
                                    }
                                }
                            }
                            query.append(")");
                            currentObjectMap.put(operandSourceId, query.toString());
                        }
                    } else {
                        // Other operands read the single answer at this instance's group position.
                        // An answer that is inactive or not numeric leaves its placeholder without
                        // a map entry.
                        Answer answer = mAnswerDataOperation.getAnswerByQuery(mResponseId, operandSourceId, mGroupId, mGroupLabelId);
                        if (answer != null && answer.getState().equals("active")) {
                            if (answer.getQuestionTypeCode().equals("num") || answer.getQuestionTypeCode().equalsIgnoreCase("cal")) {
                                currentObjectMap.put(operandSourceId, answer.getText());
                            }
                        }
                    }
                }

                String computableTrimmedExpression;
                try {
                    // Placeholders are substituted with the collected values. A
                    // NullPointerException during rendering is reported as a calculation failure
                    // rather than escaping.
                    computableTrimmedExpression = TemplateUtils.renderedText(expression, currentObjectMap);
                } catch (NullPointerException nullPointerException) {
                    throw new CalculationException();
                }
                // component1 is the computed value of the parser's result pair; a null value means
                // the text could not be evaluated.
                Double result = ParserKt.parseAndCompute(computableTrimmedExpression).component1();
                if (result != null) {
                    return result;
                }
            }
        }
        // Reached when there are no operands, no Expression operand, or the parser produced no
        // value.
        throw new CalculationException();
    }

    /**
     * Returns true when an active "calculate" rule with a "custom" criteria operator has an action
     * targeting the question. Realm link queries match when any action and any criteria satisfy
     * the condition.
     */
    public static boolean isCustomCalculationRule(Realm realm, String mQuestionId) {
        Rule calculationRule = realm.where(Rule.class)
                .equalTo("ruleType.code", "calculate")
                .equalTo("isActive", true)
                .equalTo("actions.targetId", mQuestionId)
                .equalTo("criteria.operator", "custom")
                .findFirst();
        return calculationRule != null;
    }

    /**
     * Builds the display form of a custom expression. The expression is split into tokens, and
     * each {{id}} placeholder is replaced by a bold question label. The label is green when its
     * answer is active and yellow otherwise, and every other token is copied with spaces around
     * it. The method returns null in these cases: no matching rule, no criteria, no Expression
     * operand, an empty expression, an inactive referenced question, or a repeated question
     * without a matching operand.
     */
    public static Spanned customCalculationParsedEquationString(Context mContext, Realm mRealm, String mQuestionId, String mResponseId, String mGroupId, String mGroupLabelId, RealmList<Question> dynamicQuestionList) {

        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder("");

        IFormDataOperation mFormDataOperation = new FormDataOperation(mRealm);
        IAnswerDataOperation mAnswerDataOperation = new AnswerDataOperation(mRealm);

        Rule calculationRule = mRealm.where(Rule.class)
                .equalTo("ruleType.code", "calculate")
                .equalTo("isActive", true)
                .equalTo("actions.targetId", mQuestionId)
                .equalTo("criteria.operator", "custom")
                .findFirst();
        // The same query as isCustomCalculationRule, repeated here so the rule's criteria can be
        // read.
        if (calculationRule == null || calculationRule.getCriteria() == null || calculationRule.getCriteria().isEmpty()) {
            return null;
        }

        Question baseQuestion = mFormDataOperation.getQuestionByIdIfActive(mQuestionId);
        boolean isBaseQuestionGroupChild = baseQuestion.isGroupChild();

        // Only the first criteria is rendered. Here the Expression source type must match exactly,
        // case included.
        Criteria ruleCriteria = calculationRule.getCriteria().get(0);
        if (ruleCriteria != null && ruleCriteria.getOperands() != null && !ruleCriteria.getOperands().isEmpty()) {
            Operand expressionOperand = ruleCriteria.getOperands().where().equalTo("sourceType", "Expression").findFirst();
            if (expressionOperand == null) {
                return null;
            }

            String expression = expressionOperand.getValue();
            if (TextUtils.isEmpty(expression)) {
                return null;
            }

            // Zero-width lookbehind and lookahead split before and after every character that is
            // not a letter, digit, dot or brace. Operators, parentheses and spaces therefore
            // become their own tokens, while {{id}} and decimal numbers stay whole. For example,
            // "{{a}}+2.5*{{b}}" yields "{{a}}", "+", "2.5", "*" and "{{b}}".
            String regex = "(?<=[^\\.a-zA-Z\\dz\\{\\}])|(?=[^\\.a-zA-Z\\d\\{\\}])";
            String[] splitEquation = expression.split(regex);

            for (String e : splitEquation) {
                if (e.trim().isEmpty()) {
                    continue;
                }

                String equationItem = e.trim();
                // Any token with a brace is treated as a placeholder, and stripping the doubled
                // braces leaves the question id.
                if (equationItem.contains("{")) {
                    String qId = equationItem.replaceAll("\\{\\{", "").replaceAll("\\}\\}", "");
                    Question targetQuestion = mFormDataOperation.getQuestionByIdIfActive(qId);
                    // A placeholder naming an inactive question abandons the whole rendering.
                    if (targetQuestion == null) {
                        return null;
                    }

                    // List of Dynamic Question
                    if (targetQuestion.getSettings() != null && targetQuestion.getSettings().isRepeatChild() && !isBaseQuestionGroupChild) {
                        // A repeated question referenced from a base question outside a group
                        // expands to one entry per label in dynamicQuestionList. Labels are those
                        // of type "LABEL" whose group id matches the target's group, with both
                        // compared case-insensitively.
                        String targetQuestionGroupId = targetQuestion.getGroupId();
                        List<Question> questionList = Observable.fromIterable(dynamicQuestionList)
                                .filter(question -> !TextUtils.isEmpty(question.getGroupId())
                                        && question.getGroupId().equalsIgnoreCase(targetQuestionGroupId))
                                .filter(question -> !TextUtils.isEmpty(question.getType())
                                        && question.getType().equalsIgnoreCase("LABEL"))
                                .toList().blockingGet();

                        // The matching operand supplies the join operator. Its source type is
                        // compared case-insensitively and its source id exactly.
                        Operand operand = ruleCriteria.getOperands().where()
                                .equalTo("sourceType", "QUESTION", Case.INSENSITIVE)
                                .equalTo("sourceId", targetQuestion.getObjectId())
                                .findFirst();
                        if (operand == null) {
                            return null;
                        }

                        /*
                         * Operand and Operand type.
                         * */
                        String operandType = "+";
                        if (!TextUtils.isEmpty(operand.getOperandType())) {
                            operandType = operand.getOperandType();
                        }

                        // Placeholders
                        if (questionList.size() > 0) {

                            /*
                             * Position of the label in the list, used to place the separator.
                             * */
                            int index = 0;

                            // Traced with order 2, display order 3, truncated title T and labels A
                            // and B: the output is "Q2 (  A.Q3(T)  +  B.Q3(T)  ) ".
                            mStringBuilder.append("Q").append(String.valueOf(targetQuestion.getOrder())).append(" ").append("( ");

                            for (int i = 0; i < questionList.size(); i++) {

                                Question labelQuestion = questionList.get(i);
                                String groupLabelId;
                                // Dynamic labels are looked up by their group label id, and static
                                // labels by their own object id, so each entry reads the answer of
                                // its own repeat.
                                if (labelQuestion.isDynamicLabel()) {
                                    groupLabelId = labelQuestion.getGroupLabelId();
                                } else {
                                    groupLabelId = labelQuestion.getObjectId();
                                }

                                // The lookup uses the label's group and label ids, not this
                                // method's mGroupId and mGroupLabelId.
                                Answer answer = mAnswerDataOperation.getAnswerByQuery(mResponseId, targetQuestion.getObjectId(), labelQuestion.getGroupId(), groupLabelId);
                                boolean isAnswered = false;
                                if (answer != null && !TextUtils.isEmpty(answer.getState()) && answer.getState().equalsIgnoreCase("active")) {
                                    isAnswered = true;
                                }

                                // index rises every iteration and so equals i. The operator goes
                                // before every entry but the first.
                                if (index != 0) {
                                    mStringBuilder.append(" ").append(operandType).append(" ");
                                }

                                // The start offset is taken after the separator, so the spans
                                // cover only this entry's label and not the operator.
                                int startSpan = mStringBuilder.length();

                                mStringBuilder.append(" ").append(labelQuestion.getTitle()).append(".").append("Q").append(String.valueOf(targetQuestion.getDisplayOrder()));
                                if (!TextUtils.isEmpty(targetQuestion.getTitle())) {
                                    mStringBuilder.append("(").append(AppUtils.truncate(targetQuestion.getTitle(), 10)).append(") ");
                                } else {
                                    mStringBuilder.append(" ");
                                }

                                int backgroundColor;
                                int textColor;

                                // An active answer at this repeat turns the entry green; a missing
                                // or inactive answer leaves it yellow.
                                if (isAnswered) {
                                    backgroundColor = ContextCompat.getColor(mContext, R.color.custom_expression_bg_green);
                                    textColor = ContextCompat.getColor(mContext, R.color.custom_expression_text_green);
                                } else {
                                    backgroundColor = ContextCompat.getColor(mContext, R.color.custom_expression_bg_yellow);
                                    textColor = ContextCompat.getColor(mContext, R.color.custom_expression_text_yellow);
                                }

                                // EXCLUSIVE_EXCLUSIVE spans do not grow over text appended later,
                                // so the next separator stays unstyled.
                                mStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startSpan, mStringBuilder.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                mStringBuilder.setSpan(new ForegroundColorSpan(textColor), startSpan, mStringBuilder.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                mStringBuilder.setSpan(new BackgroundColorSpan(backgroundColor), startSpan, mStringBuilder.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                index++;
                            }

                            // Closes the parenthesized group opened before the loop.
                            mStringBuilder.append(" ").append(")").append(" ");

                        } else {

                            // With no labels yet there is no repeat to check, so a single entry
                            // "Q<order>.<displayOrder> (T)" is always shown in yellow.
                            String orderValue = "Q" + targetQuestion.getOrder();
                            String value = orderValue + "." + String.valueOf(targetQuestion.getDisplayOrder());
                            if (!TextUtils.isEmpty(targetQuestion.getTitle())) {
                                value += " (" + AppUtils.truncate(targetQuestion.getTitle(), 10) + ")";
                            }

                            int startSpan = mStringBuilder.length();

                            mStringBuilder.append(" ").append(value).append(" ");

                            int backgroundColor = ContextCompat.getColor(mContext, R.color.custom_expression_bg_yellow);
                            int textColor = ContextCompat.getColor(mContext, R.color.custom_expression_text_yellow);

                            mStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startSpan, mStringBuilder.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            mStringBuilder.setSpan(new ForegroundColorSpan(textColor), startSpan, mStringBuilder.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            mStringBuilder.setSpan(new BackgroundColorSpan(backgroundColor), startSpan, mStringBuilder.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        // Holds color resource ids first and resolves them only after the answered
                        // check, swapping them for the green ids when the question is answered.
                        int backgroundColor = R.color.custom_expression_bg_yellow;
                        int textColor = R.color.custom_expression_text_yellow;

                        Answer answer = mAnswerDataOperation.getAnswerByQuery(mResponseId, targetQuestion.getObjectId(), mGroupId, mGroupLabelId);

                        boolean isAnswered = false;
                        if (answer != null && !TextUtils.isEmpty(answer.getState()) && answer.getState().equalsIgnoreCase("active")) {
                            isAnswered = true;
                        }

                        // Non-repeated questions use the display order alone, e.g. "Q4 (T)".
                        String value = "Q" + targetQuestion.getDisplayOrder();
                        if (!TextUtils.isEmpty(targetQuestion.getTitle())) {
                            value += " (" + AppUtils.truncate(targetQuestion.getTitle(), 10) + ")";
                        }

                        int startSpan = mStringBuilder.length();

                        mStringBuilder.append(" ").append(value).append(" ");

                        if (isAnswered) {
                            backgroundColor = R.color.custom_expression_bg_green;
                            textColor = R.color.custom_expression_text_green;
                        }

                        backgroundColor = ContextCompat.getColor(mContext, backgroundColor);
                        textColor = ContextCompat.getColor(mContext, textColor);

                        mStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startSpan, mStringBuilder.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        mStringBuilder.setSpan(new ForegroundColorSpan(textColor), startSpan, mStringBuilder.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        mStringBuilder.setSpan(new BackgroundColorSpan(backgroundColor), startSpan, mStringBuilder.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // Operators, numbers and parentheses pass through with a space on each side.
                    mStringBuilder.append(" ").append(equationItem).append(" ");
                }
            }

            // The builder is returned as the Spanned, with all color and bold spans in place.
            return mStringBuilder;
        }

        // Reached when the first criteria is null or has no operands.
        return null;
    }

    /**
     * Evaluates every calculation rule the data layer finds for this question, one after another.
     * Each rule saves its own result, and a failing rule does not stop the others.
     */
    public void performRuleComputation() {
        RealmResults<Rule> calculationRules = mRuleDataOperation.findCalculationRulesByQuestionId(mQuestionId);
        for (Rule rule : calculationRules) {
            evaluateRule(rule);
        }
    }

    /**
     * Evaluates the single rule found by action for the given question id, and does nothing when
     * there is none.
     */
    public void performRuleComputationByAction(String questionId) {
        Rule calculationRule = mRuleDataOperation.findCalculationRuleByAction(questionId);
        if (calculationRule != null) {
            evaluateRule(calculationRule);
        }
    }

    /**
     * Recomputes the rule and reports whether the answer's number equals the result under exact
     * double equality. Custom results are formatted to the target precision and sanitized before
     * parsing, so the rounded value is compared. Other operators compare the raw double, and an
     * empty operator compares against 0. A null rule or answer, a missing criteria, or a custom
     * rule without an active action gives false. Calculation failures propagate to the caller.
     */
    public boolean validateRule(Rule rule, Answer answer) throws CalculationException {

        if (rule == null || answer == null) {
            return false;
        }

        // Uses the first action whose isActive flag is true; this only matters for the custom
        // operator.
        Action action = rule.getActions().where().equalTo("isActive", true).findFirst();

        // first with a null default returns null for an empty list instead of throwing.
        Criteria criteria = rule.getCriteria().first((Criteria) null);
        if (criteria == null) {
            return false;
        }

        // Operands are ordered by their order field, which decides which date or subtrahend comes
        // first.
        RealmResults<Operand> operands = criteria.getOperands().sort("order", Sort.ASCENDING);
        String operator = criteria.getOperator();
        double answerToCheck = 0;
        if (!TextUtils.isEmpty(operator)) {
            /*
             * Custom Calculation and value of calculated answer.
             * */
            if (operator.equalsIgnoreCase("custom")) {
                if (action == null) {
                    return false;
                }
                double customCalculationResult = computeCustomCalculation(operands, action);
                // For example, 2.341 with a target precision of 2 formats to "2.35", because
                // rounding is toward positive infinity, and is then parsed back to 2.35.
                String answerResult = formattedDecimal(customCalculationResult, action);
                answerResult = AppUtils.sanitizeNumericalString(answerResult);
                // parseDouble throws NumberFormatException if the sanitized text is not a plain
                // number.
                answerToCheck = Double.parseDouble(answerResult);
            } else {
                answerToCheck = computeOperations(operands, operator);
            }
        }

        boolean outcome = false;
        if (answer.getNumber() == answerToCheck) {
            outcome = true;
        }

        return outcome;
    }

    /**
     * Computes one rule and writes its result, or a fallback answer, to the rule's target.
     * CalculationException from any branch reaches the outer catch. The age and dateDifference
     * branches catch it themselves.
     */
    private void evaluateRule(Rule calculationRule) {

        // A rule without criteria saves nothing.
        Criteria criteria = calculationRule.getCriteria().first((Criteria) null);

        if (criteria == null) {
            return;
        }

        RealmResults<Operand> operands = criteria.getOperands().sort("order", Sort.ASCENDING);

        String operator = criteria.getOperator();

        Action action = null;

        // The first action returned for the rule. It may stay null, which the branches handle by
        // skipping saves.
        RealmResults<Action> actions = mRuleDataOperation.getActionsByRuleId(calculationRule.getObjectId());
        if (actions != null && !actions.isEmpty()) {
            action = actions.first();
        }

        try {
            if (operator != null && !operator.isEmpty()) {
                // Java string switches use equals, so operator names match case-sensitively.
                switch (operator) {
                    case "age":
                        try {
                            // Without an action, the question's own id is used only to read the
                            // date unit setting, and nothing is saved.
                            DateDifference difference = computeAge(operands, action != null ? action.getTargetId() : mQuestionId);
                            if (action != null) {
                                // A target that is neither flagged visible nor stored as visible
                                // keeps its previous answer untouched.
                                if (isVisible || getQuestionVisibilityOnDisk(mResponseId, action.getTargetId(), mGroupId, mGroupLabelId)) {
                                    saveAnswerForDateDiffResult(difference, true, action, false);
                                }
                            }

                        } catch (CalculationException e) {
                            // On failure, an inactive answer with empty text and the default flag
                            // is written, whatever the visibility. The save returns early when the
                            // action is null.
                            saveAnswerForDateDiffResult(null, false, action, true);
                        }
                        break;

                    case "dateDifference":

                        // A date difference needs a target question, both to read the unit setting
                        // and to store the result.
                        if (action == null || TextUtils.isEmpty(action.getTargetId())) {
                            break;
                        }

                        try {
                            // Any failure, including fewer than two dates or an unparseable date,
                            // lands in the catch below.
                            DateDifference difference = computeDateDiff(operands, action.getTargetId());
                            if (isVisible || getQuestionVisibilityOnDisk(mResponseId, action.getTargetId(), mGroupId, mGroupLabelId)) {
                                saveAnswerForDateDiffResult(difference, true, action, false);
                            }
                        } catch (CalculationException e) {
                            saveAnswerForDateDiffResult(null, false, action, true);
                        }
                        break;
                    // A custom expression that cannot be computed throws into the outer catch.
                    // Division by zero instead gives NaN or Infinity, which is saved as "0"
                    // flagged as a default.
                    case "custom":
                        /*
                         * Custom Calculation and value of calculated answer.
                         * */
                        double customCalculationResult = computeCustomCalculation(operands, action);

                        if (action != null) {
                            if (isVisible || getQuestionVisibilityOnDisk(mResponseId, action.getTargetId(), mGroupId, mGroupLabelId)) {
                                if (!Double.isNaN(customCalculationResult) && !Double.isInfinite(customCalculationResult)) {
                                    // Unlike the default branch, the value is formatted with the
                                    // target's decimal precision.
                                    saveAnswerForNumericalResult(formattedDecimal(customCalculationResult, action), true, action, false);
                                } else {
                                    saveAnswerForNumericalResult(getDefaultValue(action, false), true, action, true);
                                }
                            }
                        }
                        break;
                    default:
                        // Percentage, ratio, bmi, add, multiply and subtract are computed here;
                        // any other operator throws into the outer catch.
                        double answer = computeOperations(operands, operator);

                        if (action != null) {
                            if (isVisible || getQuestionVisibilityOnDisk(mResponseId, action.getTargetId(), mGroupId, mGroupLabelId)) {
                                if (!Double.isNaN(answer) && !Double.isInfinite(answer)) {
                                    // String.valueOf keeps the raw double, so 12 is saved as
                                    // "12.0" and 1/3 as "0.3333333333333333".
                                    saveAnswerForNumericalResult(String.valueOf(answer), true, action, false);
                                } else {
                                    saveAnswerForNumericalResult(getDefaultValue(action, false), true, action, true);
                                }
                            }
                        }
                        break;
                }
            }
        } catch (CalculationException exception) {
            // Any calculation failure saves an empty, inactive answer, because getDefaultValue
            // with true returns the empty string.
            LogUtils.e(TAG, "*** FunctionName: evaluateRule: ", exception);
            saveAnswerForNumericalResult(getDefaultValue(action, true), false, action, false);
        }
    }

    /* Custom Calculation based Rule helper.
    * Formats the result with the decimal precision of the action's target question, if it has one. */
    private String formattedDecimal(Double result, Action action) {
        // With a precision of 3 the pattern becomes "#.###". 2.3412 then formats as "2.342",
        // -2.3418 as "-2.341", and 2.5 stays "2.5" because optional digits drop trailing zeros.
        // Without a precision, 5 is returned as "5.0". DecimalFormat uses the default locale's
        // decimal separator.
        String number = "";
        boolean isDecimalParsedNeeded = false;
        if (action != null && !TextUtils.isEmpty(action.getTargetId())) {
            Question finalResultQuestion = mFormDataOperation.getQuestionByIdIfActive(action.getTargetId());
            if (finalResultQuestion != null && finalResultQuestion.getSettings() != null) {
                int decimalPrecision = finalResultQuestion.getSettings().getDecimalPrecision();
                // A precision of 0 keeps the plain String.valueOf text. A negative precision never
                // runs the loop, leaving the pattern "#", which formats to whole numbers.
                if (decimalPrecision != 0) {
                    isDecimalParsedNeeded = true;
                    StringBuilder stringBuilder = new StringBuilder("#");
                    for (int i = 0; i < decimalPrecision; i++) {
                        if (i == 0) {
                            stringBuilder.append(".");
                        }
                        stringBuilder.append("#");
                    }
                    number = stringBuilder.toString();
                }
            }
        }

        String finalRoundResult;
        // No active target, no settings or a zero precision all fall back to the unformatted
        // double text.
        if (!isDecimalParsedNeeded) {
            finalRoundResult = String.valueOf(result);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat(number);
            // CEILING rounds toward positive infinity, so positive values round up and negative
            // values toward zero.
            decimalFormat.setRoundingMode(RoundingMode.CEILING);
            finalRoundResult = decimalFormat.format(result);
        }
        return finalRoundResult;
    }

    /**
     * Dispatches the non-date, non-custom operators. Any other string, including "age",
     * "dateDifference" and "custom", throws CalculationException.
     */
    private double computeOperations(RealmResults<Operand> operands, String operator) throws CalculationException {
        double value;
        switch (operator) {
            case "percentage":
            case "ratio":
                value = computeOrderedOperation(operands, operator);
                break;
            case "bmi":
                value = computeBmi(operands);
                break;

            case "add":
            case "multiply":
                value = computeUnorderedOperation(operands, operator);
                break;

            case "subtract":
                value = computeSubtraction(operands);
                break;

            default:
                throw new CalculationException();
        }
        return value;
    }

    // in percentage and ratio, there is a numerator and a denominator associated
    private double computeOrderedOperation(RealmResults<Operand> operands, String operator) throws CalculationException {

        // Needs at least two operands, with a numerator and a denominator among them. The first
        // operand of each type is used and any extras are ignored.
        if (operands.isEmpty()) {
            throw new CalculationException();
        }

        if (operands.size() <= 1) {
            throw new CalculationException();
        }

        // The operand types must match exactly in lower case.
        Operand numeratorOperand = operands.where().equalTo("operandType", "numerator").findFirst();
        Operand denominatorOperand = operands.where().equalTo("operandType", "denominator").findFirst();

        if (numeratorOperand == null || denominatorOperand == null) {
            throw new CalculationException();
        }

        // Only QUESTION-sourced operands are read. Any other source type yields null, which fails
        // the check below.
        Answer numeratorAnswer = numeratorOperand.getSourceType() != null && numeratorOperand.getSourceType().equalsIgnoreCase("QUESTION")
                && numeratorOperand.getSourceId() != null ? mAnswerDataOperation.getAnswerByQuery(mResponseId, numeratorOperand.getSourceId(), mGroupId, mGroupLabelId) : null;

        Answer denominatorAnswer = denominatorOperand.getSourceType() != null && denominatorOperand.getSourceType().equalsIgnoreCase("QUESTION")
                && denominatorOperand.getSourceId() != null ? mAnswerDataOperation.getAnswerByQuery(mResponseId, denominatorOperand.getSourceId(), mGroupId, mGroupLabelId) : null;

        // Both answers must be active and of type "num" exactly, or the rule fails.
        if (numeratorAnswer == null || denominatorAnswer == null || !numeratorAnswer.getState().equals("active")
                || !denominatorAnswer.getState().equals("active")
                || !numeratorAnswer.getQuestionTypeCode().equals("num")
                || !denominatorAnswer.getQuestionTypeCode().equals("num")) {
            throw new CalculationException();
        } else {
            double value = 0d;
            switch (operator) {
                case "percentage":
                    // For example, 30 over 120 gives 25.0. A zero denominator gives Infinity or
                    // NaN rather than an exception, and evaluateRule saves that case as "0".
                    value = (numeratorAnswer.getNumber() / denominatorAnswer.getNumber()) * 100d;
                    break;
                case "ratio":
                    // Plain double division, e.g. 3 over 4 gives 0.75.
                    value = numeratorAnswer.getNumber() / denominatorAnswer.getNumber();
                    break;
            }
            return value;
        }
    }

    // there is no difference between the operands for these operators
    private double computeUnorderedOperation(RealmResults<Operand> operands, String operator) throws CalculationException {

        // Folds every answered question operand with the operator, in operand order.
        if (operands.isEmpty()) {
            throw new CalculationException();
        }
        List<Answer> answerList = new ArrayList<>();
        double value = 0.0;
        int size = operands.size();
        // Multiplication starts from 1 so that the first factor is kept. Addition starts from 0.
        if (operator.equals("multiply")) {
            value = 1.0;
        }
        for (int i = 0; i < size; i++) {
            Operand operand = operands.get(i);
            LogUtils.d(TAG, "*** FunctionName: evaluateRule: " + "Operand : " + operand);
            // Operands that are not QUESTION-sourced are skipped without affecting the result.
            if (operand != null && operand.getSourceType() != null && !operand.getSourceType().isEmpty()
                    && operand.getSourceType().equalsIgnoreCase("QUESTION") && operand.getSourceId() != null) {
                Question question = mFormDataOperation.getQuestionByIdIfActive(operand.getSourceId());

                /*
                 * If question does not exists which is used in calculation, then remove question from logic.
                 * */
                if (question == null) {
                    // An operand whose question is no longer active is dropped from the
                    // calculation instead of failing it.
                    continue;
                }

                Answer answer = mAnswerDataOperation.getAnswerByQuery(mResponseId, operand.getSourceId(), mGroupId, mGroupLabelId);
                // An active question with a missing or inactive answer fails the whole rule.
                if (answer != null && answer.getState().equals("active")) {
                    // For answers 2, 3 and 4, add gives 9.0 and multiply gives 24.0. A non-numeric
                    // answer type fails the rule.
                    if (answer.getQuestionTypeCode().equals("num")) {
                        answerList.add(answer);
                        switch (operator) {
                            case "add":
                                value += answer.getNumber();
                                break;

                            case "multiply":
                                value *= answer.getNumber();
                                break;
                        }
                    } else {
                        throw new CalculationException();
                    }
                } else {
                    throw new CalculationException();
                }
            }
        }

        // When every operand was skipped, the rule fails instead of returning the starting value 0
        // or 1.
        if (answerList.isEmpty()) {
            throw new CalculationException();
        }

        return value;
    }

    /**
     * Takes the minuend's answer and subtracts each subtrahend's answer in operand order. For
     * example, 10 minus 3 and 2 gives 5.0.
     */
    private double computeSubtraction(RealmResults<Operand> operands) throws CalculationException {

        if (operands.isEmpty()) {
            throw new CalculationException();
        }
        List<Answer> answerList = new ArrayList<>();
        double value = 0.0;
        // Only the first minuend is used, while every subtrahend is applied.
        Operand minuendOperand = operands.where().equalTo("operandType", "minuend").findFirst();
        RealmResults<Operand> subtrahendOperands = operands.where().equalTo("operandType", "subtrahend").findAll();

        // Without a QUESTION minuend the value stays at 0, so the result is the negated sum of the
        // subtrahends.
        if (minuendOperand != null && minuendOperand.getSourceType() != null && !minuendOperand.getSourceType().isEmpty()
                && minuendOperand.getSourceType().equalsIgnoreCase("QUESTION") && minuendOperand.getSourceId() != null) {

            Answer answer = mAnswerDataOperation.getAnswerByQuery(mResponseId, minuendOperand.getSourceId(), mGroupId, mGroupLabelId);
            if (answer != null && answer.getState().equals("active")) {
                answerList.add(answer);
                value = answer.getNumber();
            } else {
                throw new CalculationException();
            }
        }

        // Every QUESTION subtrahend must have an active answer, or the rule fails.
        for (Operand operand : subtrahendOperands) {
            LogUtils.d(TAG, "*** FunctionName: evaluateRule: " + "Operand : " + operand);
            if (operand != null && operand.getSourceType() != null && !operand.getSourceType().isEmpty()
                    && operand.getSourceType().equalsIgnoreCase("QUESTION") && operand.getSourceId() != null) {
                Answer answer = mAnswerDataOperation.getAnswerByQuery(mResponseId, operand.getSourceId(), mGroupId, mGroupLabelId);
                if (answer != null && answer.getState().equals("active")) {
                    answerList.add(answer);
                    value -= answer.getNumber();
                } else {
                    throw new CalculationException();
                }
            }
        }

        // Fails when neither a minuend nor any subtrahend was read.
        if (answerList.isEmpty()) {
            throw new CalculationException();
        }
        return value;
    }

    /**
     * Divides the weight answer by the square of the height answer, in whatever units were
     * answered. For example, 70 and 1.75 give about 22.86. A zero height gives Infinity or NaN.
     */
    private double computeBmi(RealmResults<Operand> operands) throws CalculationException {
        if (operands.isEmpty()) {
            throw new CalculationException();
        }

        // Needs at least two operands, including a "weight" and a "height" operand, each matched
        // exactly.
        if (operands.size() <= 1) {
            throw new CalculationException();
        }

        Operand weightOperand = operands.where().equalTo("operandType", "weight").findFirst();
        Operand lengthOperand = operands.where().equalTo("operandType", "height").findFirst();

        if (weightOperand == null || lengthOperand == null) {
            throw new CalculationException();
        }

        Answer weightAnswer = weightOperand.getSourceType() != null && weightOperand.getSourceType().equalsIgnoreCase("QUESTION")
                && weightOperand.getSourceId() != null ? mAnswerDataOperation.getAnswerByQuery(mResponseId, weightOperand.getSourceId(), mGroupId, mGroupLabelId) : null;

        Answer lengthAnswer = lengthOperand.getSourceType() != null && lengthOperand.getSourceType().equalsIgnoreCase("QUESTION")
                && lengthOperand.getSourceId() != null ? mAnswerDataOperation.getAnswerByQuery(mResponseId, lengthOperand.getSourceId(), mGroupId, mGroupLabelId) : null;

        if (weightAnswer == null || lengthAnswer == null || !weightAnswer.getState().equals("active")
                || !lengthAnswer.getState().equals("active")
                || !weightAnswer.getQuestionTypeCode().equals("num")
                || !lengthAnswer.getQuestionTypeCode().equals("num")) {
            throw new CalculationException();
        } else {
            // Weight divided by height squared, with no unit conversion.
            double value = weightAnswer.getNumber() / (lengthAnswer.getNumber() * lengthAnswer.getNumber());
            return value;
        }
    }

    /**
     * Measures the gap between the first two "date" operands in the unit set on the target
     * question. It throws when there are fewer than two date operands, when either answer is
     * missing, inactive or not of type "dte", or when either date fails to parse.
     */
    private DateDifference computeDateDiff(RealmResults<Operand> operands, String targetQuestionId) throws CalculationException {

        /*
        * The first two date operands are the two dates to compare.
        * */
        RealmResults<Operand> dateOperands = operands.where().equalTo("operandType", "date").findAll();
        // The first two date operands follow the caller's ascending order sort; any further date
        // operands are ignored.
        if (dateOperands.size() > 1) {
            Operand firstDateOperand = dateOperands.get(0);
            Operand secondDateOperand = dateOperands.get(1);

            if (firstDateOperand == null || secondDateOperand == null) {
                throw new CalculationException();
            }

            Answer firstDateAnswer = firstDateOperand.getSourceType() != null && firstDateOperand.getSourceType().equalsIgnoreCase("QUESTION")
                    && firstDateOperand.getSourceId() != null ? mAnswerDataOperation.getAnswerByQuery(mResponseId, firstDateOperand.getSourceId(), mGroupId, mGroupLabelId) : null;

            Answer secondDateAnswer = secondDateOperand.getSourceType() != null && secondDateOperand.getSourceType().equalsIgnoreCase("QUESTION")
                    && secondDateOperand.getSourceId() != null ? mAnswerDataOperation.getAnswerByQuery(mResponseId, secondDateOperand.getSourceId(), mGroupId, mGroupLabelId) : null;

            if (firstDateAnswer == null || secondDateAnswer == null || !firstDateAnswer.getState().equals("active")
                    || !secondDateAnswer.getState().equals("active")
                    || !firstDateAnswer.getQuestionTypeCode().equals("dte")
                    || !secondDateAnswer.getQuestionTypeCode().equals("dte")) {
                throw new CalculationException();
            } else {
                Date firstDate = TimeUtils.getDateFromString(firstDateAnswer.getDate());
                Date secondDate = TimeUtils.getDateFromString(secondDateAnswer.getDate());

                if (firstDate != null && secondDate != null) {

                    // The target's unit is read even when the target is inactive, since this
                    // lookup is not limited to active questions.
                    Question question = mFormDataOperation.getQuestionById(targetQuestionId);
                    String lowestDateUnit = "";
                    if (question != null && question.getSettings() != null && question.getSettings().getUnit() != null) {
                        lowestDateUnit = question.getSettings().getUnit();
                    }

                    DateFormat dateFormatfromString = DateFormat.formatByString(lowestDateUnit);

                    /*
                     * The earlier date is always passed first.
                     * */
                    if (firstDate.compareTo(secondDate) < 0) {
                        return getDateDifference(firstDate, secondDate, dateFormatfromString);
                    }

                    // Equal dates also take this path and give a zero difference.
                    return getDateDifference(secondDate, firstDate, dateFormatfromString);
                }
            }
        }
        // Reached with fewer than two date operands or an unparseable date.
        throw new CalculationException();
    }

    /**
     * Measures from the first "date" operand's answer up to the current moment, in the unit set on
     * the target question.
     */
    private DateDifference computeAge(RealmResults<Operand> operands, String targetQuestionId) throws CalculationException {
        RealmResults<Operand> dateOperands = operands.where().equalTo("operandType", "date").findAll();
        // Extra date operands are ignored; only the first is read.
        if (!dateOperands.isEmpty()) {
            Operand firstDateOperand = dateOperands.get(0);

            Answer firstDateAnswer = firstDateOperand != null && firstDateOperand.getSourceType() != null && !firstDateOperand.getSourceType().isEmpty()
                    && firstDateOperand.getSourceType().equalsIgnoreCase("QUESTION") && firstDateOperand.getSourceId() != null ? mAnswerDataOperation.getAnswerByQuery(mResponseId, firstDateOperand.getSourceId(), mGroupId, mGroupLabelId) : null;


            if (firstDateAnswer == null || !firstDateAnswer.getState().equals("active") || !firstDateAnswer.getQuestionTypeCode().equals("dte")) {
                throw new CalculationException();
            } else {
                Date date = TimeUtils.getDateFromString(firstDateAnswer.getDate());
                if (date == null) {
                    throw new CalculationException();
                }

                /*
                 * This involuntary step will find the answer set for result question and check
                 * for the lowest level of set date unit.
                 * */
                Question question = mFormDataOperation.getQuestionById(targetQuestionId);

                /*
                 *
                 * This Date difference unit time is saved to the current question settings.
                 * */
                String lowestDateUnit = "";
                if (question != null && question.getSettings() != null && question.getSettings().getUnit() != null) {
                    lowestDateUnit = question.getSettings().getUnit();
                }

                // With no unit set, a birth date one year, two months and five days ago gives (5,
                // 2, 1) as days, months and years. With the unit "year" only the 1 is filled. A
                // date in the future gives negative counts.
                return getDateDifference(date, new Date(), DateFormat.formatByString(lowestDateUnit));
            }
        }
        throw new CalculationException();
    }

    /**
     * Writes a numeric result or a default to the action's target question. It does nothing when
     * there is no action or the target is inactive.
     */
    private void saveAnswerForNumericalResult(String result, boolean isParentAnswered, Action action, boolean isDefaultString) {
        LogUtils.d(TAG, "*** FunctionName: saveAnswerForNumericalResult: " + "Numerical result : " + result);
        LogUtils.d(TAG, "*** FunctionName: saveAnswerForNumericalResult: " + "Is Parent answered : " + isParentAnswered);

        if (action == null) {
            return;
        }

        // Only active targets receive an answer.
        Question question = mFormDataOperation.getQuestionByIdIfActive(action.getTargetId());
        if (question != null) {
            String groupLabel = mGroupLabelId;
            String groupLabelQuestion = mGroupLabelQuestionId;
            String groupId = mGroupId;
            boolean parentList = isParentList;
            // "inactive" marks the answer as a failed computation rather than a value.
            String state = isParentAnswered ? "active" : "inactive";

            /*
             * If Target Answer Question is PARENT / NOT IN GROUP
             * */
            if (!question.isGroupChild()) {
                // A target outside any group is saved with empty group fields and as a parent
                // entry. Every repeat that triggers the rule therefore writes the same single
                // answer.
                groupId = "";
                groupLabel = "";
                groupLabelQuestion = "";
                parentList = true;
            }

            // Arguments are positional. The result is the answer text, the type label is "number",
            // and the default flag marks placeholder values such as "0".
            mAnswerDataOperation.updateOrCreateAnswerEntity(mResponseId, action.getTargetId(), question.getQuestionType().getCode(),
                    state, groupLabelQuestion, groupId,
                    groupLabel, mSessionId, mVersionNumber,
                    parentList, null, null,
                    result, null, null,
                    null, 0,
                    null, null, null,
                    null, true, null, isDefaultString,
                    "number", null, null,
                    null, null, null,
                    null, callback
            );

        }
    }

    /**
     * Writes a date difference to the target. Unlike the numerical save, it always keeps this
     * instance's group position. A null result is stored as empty text with a null duration
     * object.
     */
    private void saveAnswerForDateDiffResult(DateDifference result, boolean isParentAnswered, Action action, boolean isDefaultString) {
        LogUtils.d(TAG, "*** FunctionName: saveAnswerForNumericalResult: " + "Is Parent answered : " + isParentAnswered);

        if (action == null) {
            return;
        }

        Question question = mFormDataOperation.getQuestionByIdIfActive(action.getTargetId());

        if (question != null) {
            String state = isParentAnswered ? "active" : "inactive";
            // The DateDifference is passed both as text and as an object, labelled "duration", so
            // the separate unit fields are kept.
            mAnswerDataOperation.updateOrCreateAnswerEntity(mResponseId, action.getTargetId(), question.getQuestionType().getCode(),
                    state, mGroupLabelQuestionId, mGroupId,
                    mGroupLabelId, mSessionId, mVersionNumber,
                    isParentList, null, null,
                    result == null ? "" : result.toString(), null, null,
                    null, 0,
                    null, null, null,
                    null, true, result, isDefaultString,
                    "duration", null, null,
                    null, null, null,
                    null, callback
            );
        }
    }

    /**
     * The smallest unit to report. ALL fills years, months and days together.
     */
    private enum DateFormat {

        ALL, YEAR, MONTH, DAY;

        /**
         * Only exact lower-case "year", "month" or "day" select a single unit. The empty string
         * passed when no unit is set, or any other text, gives ALL.
         */
        public static DateFormat formatByString(String language) {
            switch (language) {
                case "year":
                    return YEAR;
                case "month":
                    return MONTH;
                case "day":
                    return DAY;
                default:
                    return ALL;
            }
        }
    }

    /**
     * Uses Joda-Time to count whole units from the first date to the second; partial units are
     * dropped. Fields outside the chosen unit are -1. For example, a gap of one year, two months
     * and five days gives (-1, 14, -1) under MONTH and (5, 2, 1) under ALL.
     */
    private static DateDifference getDateDifference(Date firstDate, Date secondDate, DateFormat lowestDateFormat) {

        DateTime date1 = new DateTime(firstDate);
        DateTime date2 = new DateTime(secondDate);

        switch (lowestDateFormat) {

            case DAY:
                Days days = Days.daysBetween(date1, date2);
                return new DateDifference(
                        days.getDays(),
                        -1L,
                        -1L
                );

            case MONTH:
                Months months = Months.monthsBetween(date1, date2);
                return new DateDifference(
                        -1L,
                        months.getMonths(),
                        -1L
                );

            case YEAR:
                Years years = Years.yearsBetween(date1, date2);
                return new DateDifference(
                        -1L,
                        -1L,
                        years.getYears()
                );

            case ALL:
                Period bothDate = new Period(date1, date2, PeriodType.yearMonthDay());
                return new DateDifference(
                        bothDate.getDays(),
                        bothDate.getMonths(),
                        bothDate.getYears()
                );

            // Reached only if a value is added to DateFormat without a case here; all current
            // values are covered above.
            default:
                return new DateDifference(
                        -1L,
                        -1L,
                        -1L
                );
        }
    }

    /**
     * Returns the empty string when the flag is true and "0" otherwise; the action is not read.
     */
    private String getDefaultValue(Action action, boolean isdefaultString) {

        if (isdefaultString) {
            return "";
        }
        return "0";
    }

    /**
     * Reports whether the target question counts as visible according to stored status. Questions
     * that are not dependent are always visible.
     */
    private boolean getQuestionVisibilityOnDisk(String answerId, String questionId, String groupId, String labelId) {
        boolean isQuestionVisible = true;

        Question question = mFormDataOperation.getQuestionById(questionId);
        // A question missing from the data layer counts as not dependent and therefore visible.
        boolean isQuestionDependent = question != null && question.isDependentQuestion();
        // Questions outside a group have their status looked up with empty group and label ids,
        // matching how their answers are saved.
        if (question != null && !question.isGroupChild()) {
            labelId = "";
            groupId = "";
        }

        // A dependent question with no stored status counts as hidden, so its result is not saved.
        if (isQuestionDependent) {
            VisibilityStatus savedStatus = mRuleDataOperation.getQuestionVisibilityStatus(answerId, questionId, groupId, labelId);
            isQuestionVisible = savedStatus != null && savedStatus.isVisible();
        }

        LogUtils.d(TAG, "*** FunctionName: getQuestionVisibilityOnDisk: " + isQuestionVisible);
        LogUtils.d(TAG, "*** FunctionName: getQuestionVisibilityOnDisk: override " + isVisible);
        // isVisible is only logged here and not used; callers combine it with this result
        // themselves.
        return isQuestionVisible;
    }

    /**
     * Checks whether the calculation rule for this question has enough answered inputs to be
     * computed. The answer is false when there is no rule or no criteria.
     */
    public boolean isDependencySatisfied() {

        // The rule is found by action for this question.
        Rule calculationRule = mRuleDataOperation.findCalculationRuleByAction(mQuestionId);

        if (calculationRule == null) {
            return false;
        }

        Criteria criteria = calculationRule.getCriteria().first((Criteria) null);

        Action action = calculationRule.getActions().where().equalTo("isActive", true).findFirst();

        // True when the rule's active action targets an active question outside any group.
        boolean isActionGroupSibling = false;
        if (action != null && !TextUtils.isEmpty(action.getTargetId())) {
            Question actionQuestion = mFormDataOperation.getQuestionByIdIfActive(action.getTargetId());
            if (actionQuestion != null) {
                isActionGroupSibling = !actionQuestion.isGroupChild();
            }
        }

        // Checked after the action lookup, so a rule without criteria still returns false.
        if (criteria == null) {
            return false;
        }

        // Sorted the same way as in evaluateRule so the operand sets match.
        RealmResults<Operand> operands = criteria.getOperands().sort("order", Sort.ASCENDING);

        /*
        * Check Already added group questions.
        * */
        List<Question> repeatChildQuestions = Observable.fromIterable(operands)
                .filter(operand -> !TextUtils.isEmpty(operand.getSourceId()))
                .filter(operand -> mFormDataOperation.getQuestionByIdIfActive(operand.getSourceId()) != null)
                .map(operand -> mFormDataOperation.getQuestionByIdIfActive(operand.getSourceId()))
                .filter(DataUtils::nonNull)
                .filter(Question::isGroupChild)
                .filter(question -> question.getSettings() != null && question.getSettings().isRepeatChild())
                .toList()
                .blockingGet();

        // Operands without a source id (a custom rule's expression) name no question to answer.
        long questionOperands = Observable.fromIterable(operands).filter(operand -> operand.getSourceId() != null).count().blockingGet();

        // When repeat-group operands feed a target outside a group, answers of any state across
        // all operand questions are counted: at least one answer for each operand question.
        if (repeatChildQuestions.size() > 0 && isActionGroupSibling) {

            /*
            * First answer of each current question. forEach question loop.
            * */
            List<Answer> operandAnswers = Observable.fromIterable(operands)
                    .filter(operand -> !TextUtils.isEmpty(operand.getSourceId()))
                    .filter(operand -> mFormDataOperation.getQuestionByIdIfActive(operand.getSourceId()) != null)
                    .map(Operand::getSourceId)
                    .flatMap(questionID -> Observable.fromIterable(
                            mAnswerDataOperation.getAnswersByQuestionId(mResponseId, questionID)).take(1), 1)
                    .toList()
                    .blockingGet();

            // take(1) yields at most one answer per active operand question, in any state. For
            // example, three question operands, each answered once somewhere, give 3 >= 3. An
            // operand whose question is inactive adds no answer but still counts in
            // questionOperands, so the result is then false.
            return operandAnswers.size() >= questionOperands;
        }

        // Otherwise every question operand needs an active answer at the current group position.
        List<Operand> answers = Observable.fromIterable(operands)
                .filter(operand -> operand.getSourceId() != null && mAnswerDataOperation.getActiveAnswerByQuery(mResponseId, operand.getSourceId(), mGroupId, mGroupLabelId) != null)
                .toList()
                .blockingGet();

        // Exact equality: with two question operands and only one active answer at this position,
        // 1 != 2 gives false.
        return answers.size() == questionOperands;
    }

    /**
     * Carries no message or cause. It only signals that the inputs are missing, inactive, of the
     * wrong type or not computable, and evaluateRule turns it into a fallback answer.
     */
    public static class CalculationException extends Exception {

    }
}
