/*
 * Returns the first of a list of customer addresses through its getAddress override, and passes
 * through a Parcel. BaseCustomerAddressResponse writes and reads its part first, then the address
 * list follows via Address.CREATOR.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.models.Address;

import java.util.List;

public class InsertCustomerAddressResponse extends BaseCustomerAddressResponse {

    public static final Parcelable.Creator<InsertCustomerAddressResponse> CREATOR = new Parcelable.Creator<InsertCustomerAddressResponse>() {
        @Override
        public InsertCustomerAddressResponse createFromParcel(Parcel in) {
            return new InsertCustomerAddressResponse(in);
        }

        @Override
        public InsertCustomerAddressResponse[] newArray(int size) {
            return new InsertCustomerAddressResponse[size];
        }
    };

    private List<Address> customerAddresses;

    @Override
    public Address getAddress() {
        // Expects at least one address: an empty list makes get(0) throw
        // IndexOutOfBoundsException, and a null list throws NullPointerException.
        return customerAddresses.get(0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(customerAddresses);
    }

    /**
     * Private, so within this file only CREATOR builds instances from a Parcel.
     */
    private InsertCustomerAddressResponse(Parcel in) {
        super(in);
        customerAddresses = in.createTypedArrayList(Address.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
