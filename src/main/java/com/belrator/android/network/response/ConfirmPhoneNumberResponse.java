/*
 * Reads a message and a confirmation flag from a nested result object.
 */
package com.belrator.android.network.response;

public class ConfirmPhoneNumberResponse extends BaseResponse {
    private Result result;

    public String getMessage() {
        return result.message;
    }

    public boolean isConfirmed() {
        // Unboxing the Boolean throws NullPointerException when it is null, as does either getter
        // when result is null.
        return result.isConfirmed;
    }

    private static class Result {
        private String message;
        private Boolean isConfirmed;

        Result() {
        }
    }
}
