/*
 * Holds active and finished orders as two lists and passes them through a Parcel. Both lists use
 * Order.CREATOR, so only their position tells them apart in the Parcel: active first, finished
 * second, after the base fields.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

import com.belrator.android.models.Order;

import java.util.ArrayList;
import java.util.List;

public class OrdersListResponse extends BaseResponse {
    private List<Order> activeOrders;
    private List<Order> finishedOrders;

    public OrdersListResponse() {

    }

    public List<Order> getActiveOrders() {
        return activeOrders;
    }

    public List<Order> getFinishedOrders() {
        return finishedOrders;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Active orders must stay ahead of finished orders to match the read order in the Parcel
        // constructor; swapping one side alone would swap the lists.
        dest.writeTypedList(activeOrders);
        dest.writeTypedList(finishedOrders);
    }

    protected OrdersListResponse(Parcel in) {
        super(in);
        activeOrders = new ArrayList<>();
        finishedOrders = new ArrayList<>();
        // createTypedArrayList returns a new list, or null if null was written.
        activeOrders = in.createTypedArrayList(Order.CREATOR);
        finishedOrders = in.createTypedArrayList(Order.CREATOR);
    }

    public static final Creator<OrdersListResponse> CREATOR = new Creator<OrdersListResponse>() {
        @Override
        public OrdersListResponse createFromParcel(Parcel in) {
            return new OrdersListResponse(in);
        }

        @Override
        public OrdersListResponse[] newArray(int size) {
            return new OrdersListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
