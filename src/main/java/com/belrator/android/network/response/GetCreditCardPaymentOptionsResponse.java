/*
 * Bundles credit-card payment options with a bank alias, a debit flag and a shopping cart. Only
 * the cart has a setter, so callers can replace it after the response is read.
 */
package com.belrator.android.network.response;

import com.belrator.android.models.ShoppingCart;

import java.util.List;

public class GetCreditCardPaymentOptionsResponse extends BaseResponse {
    private String bankAlias;
    private List<CreditCardPaymentOption> creditCartPaymentOptions;
    private boolean isDebit;
    private ShoppingCart shoppingCart;

    public List<CreditCardPaymentOption> getCreditCartPaymentOptions() {
        return creditCartPaymentOptions;
    }

    public String getBankAlias() {
        return bankAlias;
    }

    public boolean isDebit() {
        return isDebit;
    }

    public ShoppingCart getShoppingCart() {
        return shoppingCart;
    }

    public void setShoppingCart(ShoppingCart shoppingCart) {
        this.shoppingCart = shoppingCart;
    }
}
