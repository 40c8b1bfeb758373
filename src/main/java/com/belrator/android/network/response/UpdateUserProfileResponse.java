/*
 * Response carrying a single Customer, returned by its getter as held.
 */
package com.belrator.android.network.response;

import com.belrator.android.models.Customer;

public class UpdateUserProfileResponse extends BaseResponse {

    private Customer customer;

    public Customer getCustomer() {
        return customer;
    }
}
