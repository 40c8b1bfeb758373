/*
 * Summarises one return request: the return id, the expected refund as text, the order's id,
 * number and date, whether the return can be cancelled, and a status message. The Parcel order
 * differs from the declaration order. The return id is written and read last, after the status
 * message, and both methods must keep that sequence.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderReturn implements Parcelable {

    private int retundId;
    private String expectedRefund;
    private int orderId;
    private String orderNumber;
    private String orderDate;
    private boolean isCancelable;
    private String returnStatusMessage;

    public OrderReturn() {
    }

    /**
     * Reads the expected refund, order id, number, date, cancel flag and status message, then the
     * return id, mirroring writeToParcel.
     */
    protected OrderReturn(Parcel in) {
        expectedRefund = in.readString();
        orderId = in.readInt();
        orderNumber = in.readString();
        orderDate = in.readString();
        isCancelable = in.readByte() != 0;
        returnStatusMessage = in.readString();
        retundId = in.readInt();
    }

    public int getRetundId() {
        return retundId;
    }

    public String getExpectedRefund() {
        return expectedRefund;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    public String getReturnStatusMessage() {
        return returnStatusMessage;
    }

    public static final Creator<OrderReturn> CREATOR = new Creator<OrderReturn>() {
        @Override
        public OrderReturn createFromParcel(Parcel in) {
            return new OrderReturn(in);
        }

        @Override
        public OrderReturn[] newArray(int size) {
            return new OrderReturn[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expectedRefund);
        dest.writeInt(orderId);
        dest.writeString(orderNumber);
        dest.writeString(orderDate);
        // The cancel flag travels as a single byte, 1 or 0, and any non-zero byte reads back as
        // true.
        dest.writeByte((byte) (isCancelable ? 1 : 0));
        dest.writeString(returnStatusMessage);
        // The return id is written last to match the final readInt in the constructor, even though
        // it is declared first.
        dest.writeInt(retundId);
    }
}
