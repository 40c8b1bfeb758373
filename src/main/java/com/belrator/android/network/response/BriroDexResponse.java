/*
 * Holds a wallet balance flag, the balance as text and a list of WalletTransaction entries, and
 * carries them across a Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: base fields first, then the flag, the balance string and the typed list. CREATOR
 * calls that constructor to rebuild an instance.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.models.WalletTransaction;

import java.util.List;

public class BriroDexResponse extends BaseResponse {

    private boolean isWalletBalanceAvailable;
    private String availableWalletBalance;
    private List<WalletTransaction> walletTransactionList;

    public boolean isWalletBalanceAvailable() {
        return isWalletBalanceAvailable;
    }

    public String getAvailableWalletBalance() {
        return availableWalletBalance;
    }

    public List<WalletTransaction> getWalletTransactionList() {
        return walletTransactionList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parcel has no boolean writer here, so the flag is stored as one byte, 1 for true and 0
        // for false.
        dest.writeByte(isWalletBalanceAvailable ? (byte) 1 : (byte) 0);
        dest.writeString(this.availableWalletBalance);
        dest.writeTypedList(this.walletTransactionList);
    }

    protected BriroDexResponse(Parcel in) {
        super(in);
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        this.isWalletBalanceAvailable = in.readByte() != 0;
        this.availableWalletBalance = in.readString();
        // Rebuilds the list with WalletTransaction.CREATOR; a list written as null comes back as
        // null.
        this.walletTransactionList = in.createTypedArrayList(WalletTransaction.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BriroDexResponse> CREATOR = new Parcelable.Creator<BriroDexResponse>() {
        @Override
        public BriroDexResponse createFromParcel(Parcel in) {return new BriroDexResponse(in);}

        @Override
        public BriroDexResponse[] newArray(int size) {return new BriroDexResponse[size];}
    };
}
