/*
 * Holds a list of order returns and passes it through a Parcel: base fields first, then a typed
 * list rebuilt with OrderReturn.CREATOR. CREATOR hands each Parcel to the protected constructor,
 * which reads in the same order writeToParcel wrote.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.models.OrderReturn;

import java.util.List;

public class OrderReturnListResponse extends BaseResponse {

    private List<OrderReturn> orderReturns;

    public OrderReturnListResponse() {

    }

    public List<OrderReturn> getOrderReturns() {
        return orderReturns;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.orderReturns);
    }

    protected OrderReturnListResponse(Parcel in) {
        super(in);
        // A list written as null comes back null rather than empty, so callers of getOrderReturns
        // may get null.
        this.orderReturns = in.createTypedArrayList(OrderReturn.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderReturnListResponse> CREATOR = new Parcelable.Creator<OrderReturnListResponse>() {
        @Override
        public OrderReturnListResponse createFromParcel(Parcel source) {
            return new OrderReturnListResponse(source);
        }

        @Override
        public OrderReturnListResponse[] newArray(int size) {
            return new OrderReturnListResponse[size];
        }
    };
}
