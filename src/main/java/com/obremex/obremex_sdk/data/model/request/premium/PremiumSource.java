/*
 * Gson shape for a premium payment source, holding identifier, subtype, the holder name under
 * sourceholder_name, and the expiry month and year, all as strings.
 */
package com.obremex.obremex_sdk.data.model.request.premium;

import com.google.gson.annotations.SerializedName;

public final class PremiumSource {

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("subtype")
    private String subtype;

    @SerializedName("sourceholder_name")
    private String holderName;

    @SerializedName("expiry_month")
    private String expiryMonth;

    @SerializedName("expiry_year")
    private String expiryYear;
}
