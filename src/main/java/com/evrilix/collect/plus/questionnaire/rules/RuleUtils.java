/*
 * Holds the constants shared by the rule code: source entity types, AND and OR, rule action names,
 * calculation operator and operand names, and int codes for comparison operators. getOperatorType
 * turns a criterion's operator string into one of those int codes.
 */
package com.evrilix.collect.plus.questionnaire.rules;

public class RuleUtils {

    /**
     * STATIC_ENTITY and QUESTION_ENTITY hold equal strings. PluginRuleComputation matches operand
     * source types against QUESTION_ENTITY ignoring case.
     */
    public static final String STATIC_ENTITY = "QUESTION";
    public static final String OPTION_ENTITY = "OPTION";
    public static final String QUESTION_ENTITY = "QUESTION";

    // Operators
    public static final String AND = "AND";
    public static final String OR = "OR";

    // Rule Actions
    public static final String ACTION_REPEAT = "repeat";
    public static final String ACTION_CALCULATE = "calculate";
    public static final String ACTION_MIN_LIMIT = "minLimit";
    public static final String ACTION_MAX_LIMIT = "maxLimit";
    public static final String ACTION_SHOW = "show";

    // Rule Operators
    final static String OPERATOR_SUBTRACT = "subtract";
    final static String OPERATOR_MULTIPLY = "multiply";
    final static String OPERATOR_ADD = "add";
    final static String OPERATOR_DATE_DIFFERENCE = "dateDifference";
    final static String OPERATOR_AGE = "age";
    final static String OPERATOR_CUSTOM = "custom";
    final static String OPERATOR_BMI = "bmi";
    final static String OPERATOR_RATIO = "ratio";
    final static String OPERATOR_PERCENTAGE = "percentage";
    final static String OPERATOR_CONCAT = "concat";

    // Operand types
    public final static String OPERAND_DATE = "date";
    final static String OPERAND_MINUEND = "minuend";
    final static String OPERAND_SUBTRAHEND = "subtrahend";
    final static String OPERAND_HEIGHT = "height";
    final static String OPERAND_WEIGHT = "weight";
    final static String OPERAND_NUMERATOR = "numerator";
    final static String OPERAND_DENOMINATOR = "denominator";
    final static String OPERAND_UNORDERED = "unordered";

    /**
     * Codes returned by getOperatorType. They are not consecutive, so code that compares them must
     * use these constants rather than assume a range.
     */
    final static int GREATER_THAN = 0;
    final static int LESS_THAN = 1;
    final static int EQUALS_TO = 3;
    final static int NOT_EQUALS = 4;
    final static int BETWEEN = 12;
    final static int NOT_BETWEEN = 13;
    final static int MATCH_ATLEAST_ONE_OPTION = 9;
    final static int DOES_NOT_MATCH_EITHER_OPTION = 10;
    final static int MATCHES_ALL_OF_THE_OPTIONS = 11;
    final static int IS_ANSWERED = 14;

    final static int DYNAMIC_MCQ_SELECTED = 15;
    final static int DYNAMIC_MCQ_NOT_SELECTED = 16;
    final static int DYNAMIC_NUMERICAL = 17;
    /**
     * These public codes equal the operator strings that getOperatorType maps to
     * DYNAMIC_MCQ_SELECTED, DYNAMIC_MCQ_NOT_SELECTED and DYNAMIC_NUMERICAL.
     */
    public static final String DYNAMIC_MCQ_SELECTED_CODE = "selected";
    public static final String DYNAMIC_MCQ_NOT_SELECTED_CODE = "notSelected";
    public static final String DYNAMIC_NUMERICAL_CODE = "numerical";


    /**
     * Matches the operator exactly and case-sensitively. Any unknown string, such as equalto,
     * falls back to IS_ANSWERED, the same code that isAnswered gives. A null operator throws
     * NullPointerException from the string switch.
     */
    static int getOperatorType(String operator) {
        switch (operator) {
            case "greaterThan":
                return GREATER_THAN;
            case "lessThan":
                return LESS_THAN;
            case "equalTo":
                return EQUALS_TO;
            case "notEqualTo":
                return NOT_EQUALS;
            case "between":
                return BETWEEN;
            case "notBetween":
                return NOT_BETWEEN;
            case "matchOne":
                return MATCH_ATLEAST_ONE_OPTION;
            case "matchNone":
                return DOES_NOT_MATCH_EITHER_OPTION;
            case "matchAll":
                return MATCHES_ALL_OF_THE_OPTIONS;
            case "selected":
                return DYNAMIC_MCQ_SELECTED;
            case "notSelected":
                return DYNAMIC_MCQ_NOT_SELECTED;
            case "numerical":
                return DYNAMIC_NUMERICAL;
            case "isAnswered":
                return IS_ANSWERED;
            default:
                return IS_ANSWERED;
        }
    }

}
