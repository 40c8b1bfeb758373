/*
 * Summarises one order for a list view. It holds a status, a numeric id, the grand total, the
 * order number, the date and a status message. Totals and dates are kept as preformatted strings.
 * Everything passes through a Parcel in declaration order, so writeToParcel and the Parcel
 * constructor must stay in step. The status string is carried across but has no getter.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Order implements Parcelable {

    private String orderStatus;
    private int orderId;
    private String grandTotal;
    private String orderNumber;
    private String orderDate;
    private String orderStatusMessage;

    public Order() {
    }

    /**
     * The single readInt sits between string reads. Moving it would shift every later value into
     * the wrong field.
     */
    protected Order(Parcel in) {
        orderStatus = in.readString();
        orderId = in.readInt();
        grandTotal = in.readString();
        orderNumber = in.readString();
        orderDate = in.readString();
        orderStatusMessage = in.readString();
    }

    public int getOrderId() {
        return orderId;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderStatusMessage() {
        return orderStatusMessage;
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderStatus);
        dest.writeInt(orderId);
        dest.writeString(grandTotal);
        dest.writeString(orderNumber);
        dest.writeString(orderDate);
        dest.writeString(orderStatusMessage);
    }
}
