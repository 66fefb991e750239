/*
 * Checked exception whose only content is its detail message.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer;

public class ResponseValidationException extends Exception {

    public ResponseValidationException(String detailMessage) {
        super(detailMessage);
    }
}
