/*
 * Declares one operation that sanitizes a response's stored answers against its form.
 */
package com.evrilix.collect.plus.validation;

import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Response;

public interface IResponseSanitizer {

    void sanitizeResponse(Form form, Response response);

}
