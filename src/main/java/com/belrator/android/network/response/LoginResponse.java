/*
 * Extends SessionTokenResponse with a shopping cart item count, a Customer and a favListItemCount,
 * the last being the only field with a setter.
 */
package com.belrator.android.network.response;

import com.belrator.android.models.Customer;

public class LoginResponse extends SessionTokenResponse {
    private int shoppingCartItemCount;

    private Customer customer;

    /**
     * Boxed, so it can be null, while the int cart count defaults to 0.
     */
    private Integer favListItemCount;

    public Integer getFavListItemCount() {
        return favListItemCount;
    }

    public void setFavListItemCount(Integer favListItemCount) {
        this.favListItemCount = favListItemCount;
    }

    public int getShoppingCartItemCount() {
        return shoppingCartItemCount;
    }

    public Customer getCustomer() {
        return customer;
    }
}
