/*
 * Holds a customer's address list and is parcelable. It writes the parent's fields and then the
 * typed list, and the parcel constructor reads them back in the same order.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.models.Address;

import java.util.List;

public class GetCustomerAddressesResponse extends BaseResponse implements Parcelable {
    /**
     * Android calls this to rebuild an instance through the parcel constructor or to allocate
     * typed arrays of it.
     */
    public static final Creator<GetCustomerAddressesResponse> CREATOR = new Creator<GetCustomerAddressesResponse>() {
        @Override
        public GetCustomerAddressesResponse createFromParcel(Parcel in) {
            return new GetCustomerAddressesResponse(in);
        }

        @Override
        public GetCustomerAddressesResponse[] newArray(int size) {
            return new GetCustomerAddressesResponse[size];
        }
    };
    private List<Address> customerAddresses;

    public GetCustomerAddressesResponse() {
    }

    protected GetCustomerAddressesResponse(Parcel in) {
        super(in);
        // Builds each Address through Address.CREATOR, pairing with writeTypedList in
        // writeToParcel.
        customerAddresses = in.createTypedArrayList(Address.CREATOR);
    }

    public List<Address> getCustomerAddresses() {
        return customerAddresses;
    }

    /**
     * Returns only the first address. The list must be non-null and non-empty, otherwise get(0)
     * throws.
     */
    public Address getCustomerAddress() {
        return customerAddresses.get(0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(customerAddresses);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
