/*
 * Source whose constructor arguments fill annotated private fields, alongside constant subtype and
 * unified checkout values.
 */
package com.obremex.obremex_sdk.data.model.request.tamara

import com.google.gson.annotations.SerializedName

class TamaraSource(
    identifier: String?,
    email: String,
    mobileNumber: String?,
) {

    @SerializedName("subtype")
    private val subtype: String = "TAMARA"

    /**
     * Typed as String, so Gson writes the text "True" rather than a JSON boolean.
     */
    @SerializedName("unified_checkout")
    private val unifiedCheckout: String = "True"

    @SerializedName("identifier")
    private val identifier: String? = identifier

    @SerializedName("email")
    private val email: String = email

    /**
     * Nullable like identifier, so Gson omits it when null.
     */
    @SerializedName("mobile_number")
    private val mobileNumber: String? = mobileNumber

}
