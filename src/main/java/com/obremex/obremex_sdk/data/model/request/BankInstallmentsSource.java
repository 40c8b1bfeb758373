/*
 * Gson model for a bank-installments payment source. Its seven private string fields map to JSON
 * keys such as sourceholder_name, expiry_month, cvn and tenure, and none has an accessor.
 */
package com.obremex.obremex_sdk.data.model.request;

import com.google.gson.annotations.SerializedName;

public final class BankInstallmentsSource {

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("subtype")
    private String subtype;

    /**
     * The holder name is written and read under the JSON key sourceholder_name.
     */
    @SerializedName("sourceholder_name")
    private String cardHolderName;

    @SerializedName("expiry_month")
    private String expiryMonth;

    @SerializedName("expiry_year")
    private String expiryYear;

    @SerializedName("cvn")
    private String CVN;

    @SerializedName("tenure")
    private String tenure;
}
