package com.belrator.android.network.response;

import android.os.Parcel;

/**
 * Adds no fields; its fields and parceling come from BankAccountsBaseResponse, and its own CREATOR
 * reads it back as this class.
 */
public class BankAccountsResponse extends BankAccountsBaseResponse {

    public BankAccountsResponse() {
    }

    protected BankAccountsResponse(Parcel in) {
        super(in);
    }

    public static final Creator<BankAccountsResponse> CREATOR = new Creator<BankAccountsResponse>() {
        @Override
        public BankAccountsResponse createFromParcel(Parcel in) {
            return new BankAccountsResponse(in);
        }

        @Override
        public BankAccountsResponse[] newArray(int size) {
            return new BankAccountsResponse[size];
        }
    };
}
