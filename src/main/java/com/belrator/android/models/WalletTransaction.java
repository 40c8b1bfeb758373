/*
 * Holds one wallet transaction record and passes it between Android components as a Parcelable.
 * The record is an integer id plus date, amount, balance, reference and description, all kept as
 * strings. writeToParcel and the Parcel constructor work as a pair: CREATOR calls the constructor,
 * which must read the fields in exactly the order they were written.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletTransaction implements Parcelable {

    private int transactionId;
    private String transactionDate;
    /**
     * Amount and balance are stored as strings, so no arithmetic or rounding happens in this
     * class.
     */
    private String amount;
    private String currBalance;
    private String referenceNumber;
    private String description;

    public int getTransactionId() {
        return transactionId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrBalance() {
        return currBalance;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getDescription() {
        return description;
    }

    public static final Parcelable.Creator<WalletTransaction> CREATOR = new Parcelable.Creator<WalletTransaction>() {
        @Override
        public WalletTransaction createFromParcel(Parcel source) {
            return new WalletTransaction(source);
        }

        @Override
        public WalletTransaction[] newArray(int size) {
            return new WalletTransaction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: one int, then five strings in this sequence; reordering
        // either side silently moves values into the wrong fields.
        dest.writeInt(this.transactionId);
        dest.writeString(this.transactionDate);
        dest.writeString(this.amount);
        dest.writeString(this.currBalance);
        dest.writeString(this.referenceNumber);
        dest.writeString(this.description);
    }

    public WalletTransaction() {
    }

    protected WalletTransaction(Parcel in) {
        this.transactionId = in.readInt();
        this.transactionDate = in.readString();
        this.amount = in.readString();
        this.currBalance = in.readString();
        this.referenceNumber = in.readString();
        this.description = in.readString();
    }

}
