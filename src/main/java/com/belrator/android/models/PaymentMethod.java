package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * v1's payment method (in no file; written from its callers): the bank transfer and cash on
 * delivery screens show its descriptions (one text, or a list) and its total, unless its status
 * says the address rules it out.
 */
public class PaymentMethod implements Parcelable {

    private String status;

    private String wireDesc;

    private List<String> wireDescList;

    private String wireTotalText;

    public PaymentMethod() {
    }

    protected PaymentMethod(Parcel in) {
        status = in.readString();
        wireDesc = in.readString();
        wireDescList = in.createStringArrayList();
        wireTotalText = in.readString();
    }

    public String getStatus() {
        return status;
    }

    public String getWireDesc() {
        return wireDesc;
    }

    public List<String> getWireDescList() {
        return wireDescList;
    }

    public String getWireTotalText() {
        return wireTotalText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(wireDesc);
        dest.writeStringList(wireDescList);
        dest.writeString(wireTotalText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };
}
