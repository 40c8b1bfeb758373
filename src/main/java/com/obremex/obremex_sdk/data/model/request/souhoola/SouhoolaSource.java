/*
 * Souhoola payment source for Gson, sending down_payment and accept_language as strings next to
 * identifier and subtype.
 */
package com.obremex.obremex_sdk.data.model.request.souhoola;

import com.google.gson.annotations.SerializedName;

public final class SouhoolaSource {

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("subtype")
    private String subtype;

    @SerializedName("down_payment")
    private String downPayment;

    @SerializedName("accept_language")
    private String acceptLanguage;
}
