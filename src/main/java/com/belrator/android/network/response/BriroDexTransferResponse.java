/*
 * Response carrying one success message string on top of what BaseResponse holds.
 */
package com.belrator.android.network.response;

public class BriroDexTransferResponse extends BaseResponse {

    private String succesMessage;

    public String getSuccesMessage() {
        return succesMessage;
    }
}
