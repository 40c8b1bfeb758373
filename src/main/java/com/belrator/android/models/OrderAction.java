/*
 * Holds one action attached to an order: a tracking URL, the order number and an instance-type
 * string. The three strings pass through a Parcel in declaration order. OrderDetail keeps a list
 * of these and rebuilds it through this CREATOR.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderAction implements Parcelable {

    private String trackingUrl;
    private String orderNumber;
    private String instanceType;

    public OrderAction() {
    }

    /**
     * Reads the three strings in writeToParcel's order. Any value written as null reads back as
     * null.
     */
    protected OrderAction(Parcel in) {
        trackingUrl = in.readString();
        orderNumber = in.readString();
        instanceType = in.readString();
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getInstanceType() {
        return instanceType;
    }

    public static final Creator<OrderAction> CREATOR = new Creator<OrderAction>() {
        @Override
        public OrderAction createFromParcel(Parcel in) {
            return new OrderAction(in);
        }

        @Override
        public OrderAction[] newArray(int size) {
            return new OrderAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trackingUrl);
        dest.writeString(orderNumber);
        dest.writeString(instanceType);
    }
}
