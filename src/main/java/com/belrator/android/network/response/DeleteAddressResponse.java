/*
 * Carries the customer's address list as a field next to the base response data, exposed through a
 * single getter.
 */
package com.belrator.android.network.response;

import com.belrator.android.models.Address;

import java.util.List;

public class DeleteAddressResponse extends BaseResponse {
    private List<Address> customerAddresses;

    public List<Address> getCustomerAddresses() {
        return customerAddresses;
    }
}
