/*
 * A RestException subtype that carries only a message, so callers can tell this error apart by its
 * type.
 */
package com.evrilix.collect.plus.data.network.Exception;

public class MediaUploadException extends RestException {
    public MediaUploadException(String message) {
        super(message);
    }
}
