/*
 * Gson shape for an EasyPaisa payment source, with identifier, subtype, mobile_number and
 * national_id held as strings under those JSON keys.
 */
package com.obremex.obremex_sdk.data.model.request;

import com.google.gson.annotations.SerializedName;

public final class EasyPaisaSource {

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("subtype")
    private String subtype;

    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("national_id")
    private String nationalId;
}
