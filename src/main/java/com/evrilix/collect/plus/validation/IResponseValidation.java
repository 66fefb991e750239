/*
 * Declares a check of a raw response string against a question type, returning a validation error.
 */
package com.evrilix.collect.plus.validation;

import com.evrilix.collect.plus.data.model.ResponseValidationError;

public interface IResponseValidation {
    public ResponseValidationError validateResponse(String responseString, String questionType);
}
