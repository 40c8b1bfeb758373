/*
 * Response holding a list of bank accounts, parcelable so it can be passed between Android
 * components; the list is written after the base status and uuid.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.models.BankAccount;

import java.util.ArrayList;

public class BankAccountsBaseResponse extends BaseResponse implements Parcelable {
    private ArrayList<BankAccount> bankAccountList;

    public BankAccountsBaseResponse() {

    }

    public ArrayList<BankAccount> getBankAccountList() {
        return bankAccountList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must follow super.writeToParcel because the Parcel constructor reads the base fields
        // first; a null list is written as a -1 length.
        dest.writeTypedList(bankAccountList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected BankAccountsBaseResponse(Parcel in) {
        super(in);
        // createTypedArrayList returns null for that -1 length, so a null list stays null after
        // the round trip.
        bankAccountList = in.createTypedArrayList(BankAccount.CREATOR);
    }

    public static final Creator<BankAccountsBaseResponse> CREATOR = new Creator<BankAccountsBaseResponse>() {
        @Override
        public BankAccountsBaseResponse createFromParcel(Parcel in) {
            return new BankAccountsBaseResponse(in);
        }

        @Override
        public BankAccountsBaseResponse[] newArray(int size) {
            return new BankAccountsBaseResponse[size];
        }
    };
}
