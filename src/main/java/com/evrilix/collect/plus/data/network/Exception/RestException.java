/*
 * Exception for errors reported by the server. It holds the server's message and an optional
 * numeric code, and it maps known OTP messages to Android string resources for display. The code
 * stays 0 when the one-argument constructor is used.
 */
package com.evrilix.collect.plus.data.network.Exception;

import com.evrilix.collect.plus.R;

public class RestException extends Exception {

    private static final String TAG = "RestException";

    /**
     * getErrorResId treats this code like a "tried more than" message, and both map to
     * otp_tried_ten_error.
     */
    public static final int REST_CODE_LIMIT_REACHED = 1105;

    private int restCode;

    public RestException(String errorMessageFromServer) {
        super(errorMessageFromServer);
    }

    public RestException(String message, int restCode) {
        super(message);
        this.restCode = restCode;
    }

    public int getRestCode() {
        return restCode;
    }

    /**
     * The checks run in order and the first match wins. Only the first comparison ignores case;
     * the contains checks are case-sensitive. Because the general "You have already tried more
     * than" check comes after the "three times" one, a message ending "...more than three times"
     * maps to otp_tried_error and not otp_tried_ten_error. Any message that matches nothing falls
     * back to internet_error.
     */
    public int getErrorResId() {
        String errorMessage = getMessage();
        if (errorMessage.equalsIgnoreCase("Please check your OTP and try again")) {
            return R.string.check_otp_try_again;
        }
        // Checking whether errorResource is Otp or else
        if (errorMessage.contains("OTP has expired")) {
            return R.string.otp_expired_error;
        } else if (errorMessage.contains("Please resend OTP")) {
            return R.string.otp_resend_error;
        } else if (errorMessage.contains("You have already tried more than three times")) {
            return R.string.otp_tried_error;
        } else if (errorMessage.contains("Please enter a valid OTP")) {
            return R.string.check_otp_try_again;
        } else if (errorMessage.contains("You have already tried more than") ||
                restCode == REST_CODE_LIMIT_REACHED) {
            return R.string.otp_tried_ten_error;
        }

        return R.string.internet_error;
    }
}
