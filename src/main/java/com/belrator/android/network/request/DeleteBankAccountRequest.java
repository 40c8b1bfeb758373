package com.belrator.android.network.request;

/**
 * Holds only the id of the bank account to delete.
 */
public class DeleteBankAccountRequest extends BaseRequest {

    /*
     * Silinecek hesabın id değeri
     */
    private int bankAccountId;

    /**
     * @param bankAccountId : Silinecek hesabın id değeri
     */
    public DeleteBankAccountRequest(int bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

}
