/*
 * Plain holder for one credit card payment choice: a name, an amount kept as a String, and an
 * installment count; it is not a BaseResponse.
 */
package com.belrator.android.network.response;

public class CreditCardPaymentOption {

    private String name;
    private String amount;
    private int numberOfInstallments;

    public CreditCardPaymentOption() {
    }

    public String getAmount() {
        return amount;
    }

    public int getNumberOfInstallments() {
        return numberOfInstallments;
    }

    public String getName() {
        return name;
    }
}
