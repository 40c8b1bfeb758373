/*
 * Gson shape for a JazzCash payment source; its four string fields and JSON keys are the same as
 * in the EasyPaisa source.
 */
package com.obremex.obremex_sdk.data.model.request;

import com.google.gson.annotations.SerializedName;

public final class JazzCashSource {

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("subtype")
    private String subtype;

    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("national_id")
    private String nationalId;
}
