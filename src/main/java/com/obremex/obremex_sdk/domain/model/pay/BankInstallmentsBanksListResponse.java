/*
 * Holds a Gson-mapped payment response with discounts, a discount flag, bank installments and a
 * message. The constructor stores the four values as given, and only the installment list can be
 * read back.
 */
package com.obremex.obremex_sdk.domain.model.pay;

import com.google.gson.annotations.SerializedName;
import com.obremex.obremex_sdk.data.model.response.bank_installment.BankInstallment;

import java.util.List;

public final class BankInstallmentsBanksListResponse {

    @SerializedName("discounts")
    private final List<Object> discounts;

    @SerializedName("has_discount")
    private final Boolean hasDiscount;

    @SerializedName("installments")
    private final List<BankInstallment> installments;

    @SerializedName("message")
    private final String message;

    public BankInstallmentsBanksListResponse(
            List discounts,
            Boolean hasDiscount,
            List installments,
            String message) {
        this.discounts = discounts;
        this.hasDiscount = hasDiscount;
        this.installments = installments;
        this.message = message;
    }

    /**
     * Returns the same list reference the constructor received, or null if null was passed in.
     */
    public final List getInstallments() {
        return this.installments;
    }
}
