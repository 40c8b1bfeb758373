/*
 * Result of a cancellation check: a flag telling whether user interaction is required,
 * confirmation and simulation texts, briroDexConfirmText, and the order id, number and email, all
 * read-only.
 */
package com.belrator.android.network.response;

public class CheckCancelOrderResponse extends BaseResponse {
    private boolean isUserInteractionRequired;
    private String confirmMessage;
    private String briroDexConfirmText;
    private String simulationResultText;
    private int orderId;
    private String email;
    private String orderNumber;

    public CheckCancelOrderResponse() {
    }

    /**
     * Reads false on an instance whose field was never filled, since false is the boolean default.
     */
    public boolean isUserInteractionRequired() {
        return isUserInteractionRequired;
    }

    public String getConfirmMessage() {
        return confirmMessage;
    }

    public String getBriroDexConfirmText() {
        return briroDexConfirmText;
    }

    public String getSimulationResultText() {
        return simulationResultText;
    }

    public int getOrderId() {
        return orderId;
    }
    public String getEmail(){
        return email;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
