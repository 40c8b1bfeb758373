/*
 * Response carrying one Address, parceled after the base status and uuid, with its own CREATOR
 * that rebuilds this exact class.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

import com.belrator.android.models.Address;

public class BaseCustomerAddressResponse extends BaseResponse {
    private Address address;

    public Address getAddress() {
        return address;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The caller's flags are passed through to the Address; the constructor must read it back
        // at this same position.
        dest.writeParcelable(address, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Package-private, so subclasses outside this package cannot call it.
     */
    BaseCustomerAddressResponse(Parcel in) {
        super(in);
        address = in.readParcelable(Address.class.getClassLoader());
    }

    public static final Creator<BaseCustomerAddressResponse> CREATOR = new Creator<BaseCustomerAddressResponse>() {
        @Override
        public BaseCustomerAddressResponse createFromParcel(Parcel in) {
            return new BaseCustomerAddressResponse(in);
        }

        @Override
        public BaseCustomerAddressResponse[] newArray(int size) {
            return new BaseCustomerAddressResponse[size];
        }
    };
}
