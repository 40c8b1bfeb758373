/*
 * Holds a return's code label, message, numeric RMA code and a return address with its label,
 * exposed through getters only. writeToParcel and the Parcel constructor carry the five fields in
 * one order, and CREATOR rebuilds instances from a parcel.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnResult implements Parcelable {
    private String returnCodeLabel;
    private String returnMessage;
    /**
     * Kept as a long and parcelled with writeLong and readLong, so values beyond the int range
     * survive the round trip.
     */
    private long rmaCode;
    private String returnAddress;
    private String returnAddressLabel;

    public ReturnResult() {
    }

    public String getReturnCodeLabel() {
        return returnCodeLabel;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public long getRmaCode() {
        return rmaCode;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public String getReturnAddressLabel() {
        return returnAddressLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCodeLabel);
        dest.writeString(this.returnMessage);
        dest.writeLong(this.rmaCode);
        dest.writeString(this.returnAddress);
        dest.writeString(this.returnAddressLabel);
    }

    /**
     * Reads string, string, long, string, string in the order they were written. Reading the long
     * out of place would misread the bytes of the fields around it.
     */
    protected ReturnResult(Parcel in) {
        this.returnCodeLabel = in.readString();
        this.returnMessage = in.readString();
        this.rmaCode = in.readLong();
        this.returnAddress = in.readString();
        this.returnAddressLabel = in.readString();
    }

    public static final Creator<ReturnResult> CREATOR = new Creator<ReturnResult>() {
        @Override
        public ReturnResult createFromParcel(Parcel source) {
            return new ReturnResult(source);
        }

        @Override
        public ReturnResult[] newArray(int size) {
            return new ReturnResult[size];
        }
    };
}
