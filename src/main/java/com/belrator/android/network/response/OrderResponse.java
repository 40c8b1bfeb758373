/*
 * Holds an OrderDetail and an email string, and passes both through a Parcel after the base
 * fields. The email is written before the order detail, and the Parcel constructor reads them in
 * that same order; changing one side without the other would misread the Parcel.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

import com.belrator.android.models.OrderDetail;

public class OrderResponse extends BaseResponse {

    private OrderDetail orderDetail;
    private String email;

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    public OrderResponse() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(email);
        // writeParcelable records the detail's class name, so the reader needs OrderDetail's class
        // loader to rebuild it; a null detail reads back as null.
        dest.writeParcelable(orderDetail, 0);
    }

    protected OrderResponse(Parcel in) {
        super(in);
        this.email = in.readString();
        this.orderDetail = in.readParcelable(OrderDetail.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderResponse> CREATOR = new Creator<OrderResponse>() {
        @Override
        public OrderResponse createFromParcel(Parcel source) {
            return new OrderResponse(source);
        }

        @Override
        public OrderResponse[] newArray(int size) {
            return new OrderResponse[size];
        }
    };
}
