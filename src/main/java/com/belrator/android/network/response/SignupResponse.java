/*
 * Extends SessionTokenResponse with a Customer, which its single getter returns.
 */
package com.belrator.android.network.response;

import com.belrator.android.models.Customer;

public class SignupResponse extends SessionTokenResponse {
    private int shoppingCartItemCount;

    private Customer customer;

    public Customer getCustomer() {
        return customer;
    }
}
