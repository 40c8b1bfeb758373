/*
 * Bundles the result of an order process call with the shipping and billing addresses, the payment
 * info and a success flag so they can travel through a Parcel. writeToParcel and the Parcel
 * constructor must handle the five fields in the same order. The public constructor and the
 * getters just store and return the given references.
 */
package com.belrator.android.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.models.Address;
import com.belrator.android.network.response.GetProcessOrderResponse;
import com.belrator.android.utils.OrderPaymentInfo;

public class OrderFinishEvent implements Parcelable {
    private GetProcessOrderResponse response;
    private Address shippingAddress;
    private Address billingAddress;
    private OrderPaymentInfo paymentInfo;
    private Boolean succeeded;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each nested object is written with its class name so readParcelable can rebuild it
        // later; a null reference is written as null and comes back as null.
        parcel.writeParcelable(this.response, i);
        parcel.writeParcelable(this.shippingAddress, i);
        parcel.writeParcelable(this.billingAddress, i);
        parcel.writeParcelable(this.paymentInfo, i);
        // writeValue is used because succeeded is a boxed Boolean that may be null, which gives
        // three states: true, false or null.
        parcel.writeValue(this.succeeded);
    }

    protected OrderFinishEvent(Parcel in) {
        // Reads must follow the write order exactly; each class loader lets the parcel find the
        // nested type's class.
        this.response = in.readParcelable(GetProcessOrderResponse.class.getClassLoader());
        this.shippingAddress = in.readParcelable(Address.class.getClassLoader());
        this.billingAddress = in.readParcelable(Address.class.getClassLoader());
        this.paymentInfo = in.readParcelable(OrderPaymentInfo.class.getClassLoader());
        this.succeeded = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public OrderFinishEvent(GetProcessOrderResponse response, Address shippingAddress, Address billingAddress, OrderPaymentInfo paymentInfo, Boolean succeeded) {
        this.response = response;
        this.shippingAddress = shippingAddress;
        this.billingAddress = billingAddress;
        this.paymentInfo = paymentInfo;
        this.succeeded = succeeded;
    }

    public static final Creator<OrderFinishEvent> CREATOR = new Creator<OrderFinishEvent>() {
        @Override
        public OrderFinishEvent createFromParcel(Parcel source) {
            return new OrderFinishEvent(source);
        }

        @Override
        public OrderFinishEvent[] newArray(int size) {
            return new OrderFinishEvent[size];
        }
    };

    public GetProcessOrderResponse getResponse() {
        return response;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    public OrderPaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public Boolean getSucceeded() {
        return succeeded;
    }
}
