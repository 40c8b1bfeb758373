/*
 * Describes one bank account of a customer, linking customer, bank and account ids to the owner
 * name, bank name, IBAN and description, and makes it Parcelable. The class offers getters only:
 * the Parcel constructor fills the fields, while the empty one leaves them at null and zero.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BankAccount implements Parcelable {
    private int customerId;
    private int bankId;
    private int bankAccountId;
    private String accountOwner;
    private String bankName;
    private String ibanNumber;
    private String desctiption;

    public BankAccount() {
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getBankId() {
        return bankId;
    }

    public int getBankAccountId() {
        return bankAccountId;
    }

    public String getAccountOwner() {
        return accountOwner;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIbanNumber() {
        return ibanNumber;
    }

    public String getDesctiption() {
        return desctiption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes three ints, then four strings, in declaration order. The Parcel constructor must
        // read the same sequence, because the parcel stores values without names or types.
        parcel.writeInt(this.customerId);
        parcel.writeInt(this.bankId);
        parcel.writeInt(this.bankAccountId);
        parcel.writeString(this.accountOwner);
        parcel.writeString(this.bankName);
        parcel.writeString(this.ibanNumber);
        parcel.writeString(this.desctiption);
    }

    protected BankAccount(Parcel in) {
        this.customerId = in.readInt();
        this.bankId = in.readInt();
        this.bankAccountId = in.readInt();
        this.accountOwner = in.readString();
        this.bankName = in.readString();
        // The IBAN and the description are read as the last two strings; null values written
        // earlier come back as null.
        this.ibanNumber = in.readString();
        this.desctiption = in.readString();
    }

    public static final Creator<BankAccount> CREATOR = new Creator<BankAccount>() {
        @Override
        public BankAccount createFromParcel(Parcel source) {
            return new BankAccount(source);
        }

        @Override
        public BankAccount[] newArray(int size) {
            return new BankAccount[size];
        }
    };
}
