package com.evrilix.collect.plus.questionnaire.conditionality;

/**
 * Maps a conditionality query type to the operator code that
 * ConditionalityComputation.calculateSingleRowResultBoolean switches on.
 */
public class ConditionalityUtils {

    public static int getOperatorType(String queryType) {
        switch (queryType) {
            case "greaterThan":
                return 0;
            case "lessThan":
                return 1;
            case "equals":
                return 2;
            case "equalTo":
                return 3;
            case "notEqualTo":
                return 4;
            case "contains":
                return 5;
            case "notContains":
                return 6;
            case "startsWith":
                return 7;
            case "endsWith":
                return 8;
            case "matchOne":
                return 9;
            case "matchNone":
                return 10;
            case "matchAll":
                return 11;
            case "between":
                return 12;
            case "notBetween":
                return 13;
            case "notEquals":
                return 16;
            default:
                return 14;
        }
    }
}
