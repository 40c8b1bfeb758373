/*
 * Wraps a last-order status in the BaseResponse envelope. Gson fills orderStatus from the JSON
 * "data" key, and the class extends the parent's Parcel layout with that one nested object.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.belrator.android.network.response.BaseResponse;

public class CustomerLastOrderStatusResponse extends BaseResponse {

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parent writes its fields first, and the constructor calls super(in) first, so both
        // sides place orderStatus after the BaseResponse data.
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(orderStatus, i);
    }

    @SerializedName("data")
    private OrderStatus orderStatus;

    public CustomerLastOrderStatusResponse() {
        super();
    }

    protected CustomerLastOrderStatusResponse(Parcel in) {
        super(in);
        // Uses the class loader of OrderStatus so that the nested Parcelable written by
        // writeParcelable can be instantiated.
        orderStatus = in.readParcelable(OrderStatus.class.getClassLoader());
    }

    public static final Parcelable.Creator<CustomerLastOrderStatusResponse> CREATOR = new Parcelable.Creator<CustomerLastOrderStatusResponse>() {
        @Override
        public CustomerLastOrderStatusResponse createFromParcel(Parcel in) {
            return new CustomerLastOrderStatusResponse(in);
        }

        @Override
        public CustomerLastOrderStatusResponse[] newArray(int size) {
            return new CustomerLastOrderStatusResponse[size];
        }
    };

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
