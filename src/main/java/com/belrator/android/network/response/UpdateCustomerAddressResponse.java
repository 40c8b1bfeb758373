/*
 * Returns the first of a list of customer addresses and passes through a Parcel.
 * BaseCustomerAddressResponse writes and reads its part first, then the address list follows with
 * Address.CREATOR.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.models.Address;

import java.util.List;

public class UpdateCustomerAddressResponse extends BaseCustomerAddressResponse {

    public static final Parcelable.Creator<UpdateCustomerAddressResponse> CREATOR = new Parcelable.Creator<UpdateCustomerAddressResponse>() {
        @Override
        public UpdateCustomerAddressResponse createFromParcel(Parcel in) {
            return new UpdateCustomerAddressResponse(in);
        }

        @Override
        public UpdateCustomerAddressResponse[] newArray(int size) {
            return new UpdateCustomerAddressResponse[size];
        }
    };

    private List<Address> customerAddresses;

    public Address getCustomerAddress() {
        // Needs at least one address: get(0) throws IndexOutOfBoundsException on an empty list,
        // and a null list gives NullPointerException.
        return customerAddresses.get(0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(customerAddresses);
    }

    /**
     * Private, so within this file only CREATOR calls it.
     */
    private UpdateCustomerAddressResponse(Parcel in) {
        super(in);
        customerAddresses = in.createTypedArrayList(Address.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
