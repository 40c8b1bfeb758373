/*
 * Describes one return reason: its id, display name and three flags saying whether a customer may
 * pick it, whether the company is at fault and whether the company covers shipping. Getters give
 * read access only. writeToParcel and the matching constructor move it through a Parcel, and
 * CREATOR rebuilds instances.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnReason implements Parcelable {
    private int returnReasonId;
    private boolean isSelectableByCustomer;
    private String reasonName;
    private boolean isCompanyFault;
    private boolean isShippingSponsoredByCompany;

    public ReturnReason() {
    }

    public int getReturnReasonId() {
        return returnReasonId;
    }

    public boolean isSelectableByCustomer() {
        return isSelectableByCustomer;
    }

    public String getReasonName() {
        return reasonName;
    }

    public boolean isCompanyFault() {
        return isCompanyFault;
    }

    public boolean isShippingSponsoredByCompany() {
        return isShippingSponsoredByCompany;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int, the string and the three flags go in a fixed order. Each flag is a byte 1 or 0,
        // and the constructor reads any nonzero byte as true.
        dest.writeInt(this.returnReasonId);
        dest.writeByte(this.isSelectableByCustomer ? (byte) 1 : (byte) 0);
        dest.writeString(this.reasonName);
        dest.writeByte(this.isCompanyFault ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShippingSponsoredByCompany ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in the same order writeToParcel used. For example, swapping the last two reads
     * would swap the fault and shipping flags.
     */
    protected ReturnReason(Parcel in) {
        this.returnReasonId = in.readInt();
        this.isSelectableByCustomer = in.readByte() != 0;
        this.reasonName = in.readString();
        this.isCompanyFault = in.readByte() != 0;
        this.isShippingSponsoredByCompany = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ReturnReason> CREATOR = new Parcelable.Creator<ReturnReason>() {
        @Override
        public ReturnReason createFromParcel(Parcel source) {
            return new ReturnReason(source);
        }

        @Override
        public ReturnReason[] newArray(int size) {
            return new ReturnReason[size];
        }
    };
}
