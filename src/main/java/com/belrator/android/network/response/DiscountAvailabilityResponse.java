/*
 * Exposes the message and the availability flag of a nested result object through accessors on the
 * outer class.
 */
package com.belrator.android.network.response;

public class DiscountAvailabilityResponse extends BaseResponse {
    private Result result;

    public String getMessage() {
        return result.message;
    }

    /**
     * Unboxes the Boolean flag, so both result and its flag must be non-null when this is called.
     */
    public boolean isAvailable() {
        return result.isAvailable;
    }

    public void setAvailable(Boolean available) {
        result.isAvailable = available;
    }

    private static class Result {
        private String message;
        private Boolean isAvailable;
    }
}
