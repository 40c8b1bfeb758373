/*
 * Adds a read-only success message to the OrderResponse fields.
 */
package com.belrator.android.network.response;

public class CancelOrderWithBankResponse extends OrderResponse {
    private String successMessage;

    public String getSuccessMessage() {
        return successMessage;
    }
}
