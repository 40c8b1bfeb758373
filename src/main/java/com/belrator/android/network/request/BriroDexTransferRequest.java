/*
 * Request body carrying one bank account id for a BriroDex transfer.
 */
package com.belrator.android.network.request;

public class BriroDexTransferRequest extends BaseRequest {

    // Banka hesabı id
    private int bankAccountId;

    public BriroDexTransferRequest(int bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

}
