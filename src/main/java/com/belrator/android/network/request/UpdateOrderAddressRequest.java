/*
 * Assigns a shipping and a billing address, by id, to one order; all three ids are ints and
 * nothing stops both address ids being equal.
 */
package com.belrator.android.network.request;

public class UpdateOrderAddressRequest extends BaseRequest {
    private int shippingAddressId;
    private int billingAddressId;
    private int orderId;

    public UpdateOrderAddressRequest(int shippingAddressId, int billingAddressId, int orderId) {
        this.shippingAddressId = shippingAddressId;
        this.billingAddressId = billingAddressId;
        this.orderId = orderId;
    }
}
