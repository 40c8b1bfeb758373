/*
 * Abstract response holding a Customer and a count named loveProductsSize; subclasses inherit
 * parceling of both after the base fields.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

import com.belrator.android.models.Customer;

public abstract class BaseCustomerDetailResponse extends BaseResponse {
    private Customer customer;
    private int loveProductsSize;

    public BaseCustomerDetailResponse() {
    }

    public Customer getCustomer() {
        return customer;
    }

    public int getLoveProductsSize() {
        return loveProductsSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The customer goes first and the int second; the Parcel constructor reads them in the
        // same order, and changing either side alone would misread the data.
        dest.writeParcelable(this.customer, 0);
        dest.writeInt(this.loveProductsSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected BaseCustomerDetailResponse(Parcel in) {
        super(in);
        customer = in.readParcelable(Customer.class.getClassLoader());
        loveProductsSize = in.readInt();
    }
}
