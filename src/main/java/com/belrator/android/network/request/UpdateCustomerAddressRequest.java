/*
 * Adds the id of the address being changed to the inherited address fields; it stays 0 until
 * setCustomerAddressId is called.
 */
package com.belrator.android.network.request;

public class UpdateCustomerAddressRequest extends BaseCustomerAddressRequest {
    private int customerAddressId;

    public UpdateCustomerAddressRequest() {
    }

    public void setCustomerAddressId(int customerAddressId) {
        this.customerAddressId = customerAddressId;
    }
}
