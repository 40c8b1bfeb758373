/*
 * Holds the source block of a post-pay payment: the constructor takes the customer's contact
 * details, while subtype and unified_checkout are fixed values sent by every instance.
 */
package com.obremex.obremex_sdk.data.model.request.post_pay

import com.google.gson.annotations.SerializedName

class PayPostSource(identifier: String?,
                    email: String,
                    mobileNumber: String?) {

    @SerializedName("subtype")
    private val subtype: String = "POSTPAY"

    /**
     * Sent as the JSON string "True", not as a boolean.
     */
    @SerializedName("unified_checkout")
    private val unifiedCheckout: String = "True"

    @SerializedName("identifier")
    private val identifier: String? = identifier

    @SerializedName("email")
    private val email: String = email

    @SerializedName("mobile_number")
    private val mobileNumber: String? = mobileNumber

}
