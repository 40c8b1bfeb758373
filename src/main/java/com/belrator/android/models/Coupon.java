/*
 * Holds a coupon's descriptive fields, all as strings, including dates, amounts and a percentage,
 * and carries them through an Android Parcel. The Parcel constructor and writeToParcel walk the
 * same ten fields in the same order, and CREATOR exposes that constructor to the framework. The
 * class has no setters, so an instance built with the no-argument constructor keeps every field
 * null.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon implements Parcelable {

    /**
     * Reads title through couponStatus in the order writeToParcel writes them. The fields are
     * declared further down, which Java allows.
     */
    protected Coupon(Parcel in) {
        title = in.readString();
        endDate = in.readString();
        startDate = in.readString();
        couponCode = in.readString();
        couponStatusDescription = in.readString();
        // Amounts and the percentage stay as text here. Nothing in this class parses them, so an
        // empty or malformed value passes through unchanged.
        maxAmount = in.readString();
        percentage = in.readString();
        amount = in.readString();
        orderId = in.readString();
        couponStatus = in.readString();
    }

    public Coupon() {

    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    private String title;

    private String endDate;

    private String startDate;

    private String couponCode;

    private String couponStatusDescription;

    private String maxAmount;

    private String percentage;

    private String amount;

    private String orderId;

    private String couponStatus;

    public String getTitle() {
        return title;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponStatusDescription() {
        return couponStatusDescription;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(endDate);
        parcel.writeString(startDate);
        parcel.writeString(couponCode);
        parcel.writeString(couponStatusDescription);
        parcel.writeString(maxAmount);
        parcel.writeString(percentage);
        parcel.writeString(amount);
        parcel.writeString(orderId);
        parcel.writeString(couponStatus);
    }
}
