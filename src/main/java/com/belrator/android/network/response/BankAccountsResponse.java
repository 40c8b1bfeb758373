package com.belrator.android.network.response;

/**
 * Adds nothing; fields, parceling and CREATOR all come from BankAccountsBaseResponse.
 */
public class BankAccountsResponse extends BankAccountsBaseResponse {
}
