/*
 * Bank account list response plus a success message for a deletion.
 */
package com.belrator.android.network.response;

public class BankAccountDeleteResponse extends BankAccountsBaseResponse {

    private String succesMessage;

    public String getSuccesMessage() {
        return succesMessage;
    }
}
