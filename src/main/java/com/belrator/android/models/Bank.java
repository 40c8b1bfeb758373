/*
 * Describes one bank with its id, country id, name, code, record date and status, and makes it
 * Parcelable. Only getters are exposed: the Parcel constructor fills the fields, and the empty
 * constructor leaves them at defaults.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Bank implements Parcelable {
    private int bankId;
    private int countryId;
    private String recordDate;
    private String bankName;
    private String bankCode;
    private String status;

    public Bank() {
    }

    public int getBankId() {
        return bankId;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The two ints go first and the four strings follow. The Parcel constructor reads them in
        // the same order; swapping any pair would assign values to the wrong fields, because the
        // parcel holds no names.
        parcel.writeInt(this.bankId);
        parcel.writeInt(this.countryId);
        parcel.writeString(this.recordDate);
        parcel.writeString(this.bankName);
        parcel.writeString(this.bankCode);
        parcel.writeString(this.status);
    }

    /**
     * Null strings written earlier come back as null.
     */
    protected Bank(Parcel in) {
        this.bankId = in.readInt();
        this.countryId = in.readInt();
        this.recordDate = in.readString();
        this.bankName = in.readString();
        this.bankCode = in.readString();
        this.status = in.readString();
    }

    public static final Creator<Bank> CREATOR = new Creator<Bank>() {
        @Override
        public Bank createFromParcel(Parcel source) {
            return new Bank(source);
        }

        @Override
        public Bank[] newArray(int size) {
            return new Bank[size];
        }
    };
}
