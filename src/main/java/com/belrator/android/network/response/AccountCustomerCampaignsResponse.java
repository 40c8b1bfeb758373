/*
 * Response wrapping one Customer, read through getCustomer, on top of the BaseResponse status and
 * uuid.
 */
package com.belrator.android.network.response;

import com.belrator.android.models.Customer;

public class AccountCustomerCampaignsResponse extends BaseResponse {
    private Customer customer;

    public Customer getCustomer() {
        return customer;
    }
}
