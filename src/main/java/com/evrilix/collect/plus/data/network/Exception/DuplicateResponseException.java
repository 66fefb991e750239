/*
 * A RestException subtype that carries only a message, so callers can tell this error apart by its
 * type.
 */
package com.evrilix.collect.plus.data.network.Exception;

public class DuplicateResponseException extends RestException {
    public DuplicateResponseException(String message) {
        super(message);
    }
}
