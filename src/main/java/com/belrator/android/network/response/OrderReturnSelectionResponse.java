/*
 * Gathers a list of ReturnReason entries, the order's items as ShoppingCartItem entries and the
 * order id, and passes them through a Parcel. The write order is base fields, reasons, items, then
 * the id. The Parcel constructor must read in exactly that order because a Parcel keeps no field
 * names.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

import com.belrator.android.models.ReturnReason;
import com.belrator.android.models.ShoppingCartItem;

import java.util.List;

public class OrderReturnSelectionResponse extends BaseResponse {

    private List<ReturnReason> returnReasons;
    private List<ShoppingCartItem> orderDetailItems;
    /**
     * Primitive, so it is 0 when never set.
     */
    private int orderId;



    public OrderReturnSelectionResponse() {}

    public List<ReturnReason> getReturnReasons() {
        return returnReasons;
    }

    public List<ShoppingCartItem> getOrderDetailItems() {
        return orderDetailItems;
    }

    public int getOrderId() {
        return orderId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(returnReasons);
        dest.writeTypedList(orderDetailItems);
        // Written last; moving it ahead of the lists on only one side would make the reader take
        // list data as the id.
        dest.writeInt(orderId);
    }

    protected OrderReturnSelectionResponse(Parcel in) {
        super(in);
        // Each typed list is rebuilt with its own element CREATOR; a list written as null reads
        // back as null.
        returnReasons = in.createTypedArrayList(ReturnReason.CREATOR);
        orderDetailItems = in.createTypedArrayList(ShoppingCartItem.CREATOR);
        orderId = in.readInt();
    }


    public static final Creator<OrderReturnSelectionResponse> CREATOR = new Creator<OrderReturnSelectionResponse>() {
        @Override
        public OrderReturnSelectionResponse createFromParcel(Parcel in) {
            return new OrderReturnSelectionResponse(in);
        }

        @Override
        public OrderReturnSelectionResponse[] newArray(int size) {
            return new OrderReturnSelectionResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
