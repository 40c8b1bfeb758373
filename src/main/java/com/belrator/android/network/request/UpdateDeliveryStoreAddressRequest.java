/*
 * Extends the delivery store address insert request with the id of the address to update, which is
 * 0 until its setter runs.
 */
package com.belrator.android.network.request;

public class UpdateDeliveryStoreAddressRequest extends InsertDeliveryStoreAddressRequest {
    private int customerAddressId;

    public UpdateDeliveryStoreAddressRequest() {
    }

    public void setCustomerAddressId(int customerAddressId) {
        this.customerAddressId = customerAddressId;
    }
}
