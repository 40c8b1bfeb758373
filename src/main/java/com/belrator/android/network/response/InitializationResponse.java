/*
 * Bundles a customer id, a guest session id, a shopping cart item count, a Customer and a
 * favListItemCount into one response; only favListItemCount has a setter.
 */
package com.belrator.android.network.response;

import com.belrator.android.models.Customer;

public class InitializationResponse extends BaseResponse {

    private long customerId;

    private String guestSessionId;

    private int shoppingCartItemCount;

    private Customer customer;

    /**
     * Boxed Integer, so it can be null, unlike the primitive fields, which default to 0.
     */
    private Integer favListItemCount;

    public long getCustomerId() {
        return customerId;
    }

    public String getGuestSessionId() {
        return guestSessionId;
    }

    public int getShoppingCartItemCount() {
        return shoppingCartItemCount;
    }

    public Customer getCustomer() {
        return customer;
    }

    /**
     * Returns null when no value was set; unboxing that to int would throw.
     */
    public Integer getFavListItemCount() {
        return favListItemCount;
    }

    public void setFavListItemCount(Integer favListItemCount) {
        this.favListItemCount = favListItemCount;
    }
}
