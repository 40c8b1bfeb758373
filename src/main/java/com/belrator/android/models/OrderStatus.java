/*
 * Carries one order's status details between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor move the eight public fields in the same order, and CREATOR is what the
 * platform calls to rebuild an instance from that stream.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderStatus implements Parcelable {

    /**
     * These are boxed types, so an id, status id or payment flag may be null. writeValue and
     * readValue keep that null across parcelling, which writeInt or writeByte could not do.
     */
    public Integer orderId;
    public String customerId;
    public String customerFullName;
    public Integer orderStatusId;
    public String title;
    public String subtitle;
    public Boolean isWaitingForPayment;
    public String waitingForPaymentUrl;

    public OrderStatus() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.orderId);
        dest.writeString(this.customerId);
        dest.writeString(this.customerFullName);
        dest.writeValue(this.orderStatusId);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeValue(this.isWaitingForPayment);
        dest.writeString(this.waitingForPaymentUrl);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reordering one side without
     * the other shifts every later value, for example putting title into customerFullName.
     */
    protected OrderStatus(Parcel in) {
        this.orderId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.customerId = in.readString();
        this.customerFullName = in.readString();
        this.orderStatusId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.subtitle = in.readString();
        this.isWaitingForPayment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.waitingForPaymentUrl = in.readString();
    }

    public static final Creator<OrderStatus> CREATOR = new Creator<OrderStatus>() {
        @Override
        public OrderStatus createFromParcel(Parcel source) {
            return new OrderStatus(source);
        }

        @Override
        public OrderStatus[] newArray(int size) {
            return new OrderStatus[size];
        }
    };
}
