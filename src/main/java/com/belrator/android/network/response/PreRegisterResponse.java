/*
 * Exposes isConfirmed and message from a nested Result object held by the response.
 */
package com.belrator.android.network.response;

public class PreRegisterResponse extends BaseResponse {

    private Result result;

    /**
     * Throws NullPointerException if result is null or if its Boolean isConfirmed is null when
     * unboxed.
     */
    public boolean isConfirmed() {
        return result.isConfirmed;
    }

    public String getMessage() {
        return result.message;
    }

    private static class Result {
        private Boolean isConfirmed;

        private String message;
    }
}
