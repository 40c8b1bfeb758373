/*
 * Describes one payment method from a JSON response, with its nested extra options reaching the
 * "omannet" token.
 */
package com.obremex.obremex_sdk.data.model.dto.intention

import com.google.gson.annotations.SerializedName

data class PaymentMethodDto(
    @SerializedName("alias")
    var alias: String?,

    @SerializedName("currency")
    var currency: String?,

    @SerializedName("id")
    var id: String?,

    @SerializedName("integration_id")
    var integrationId: String?,

    @SerializedName("live")
    var live: Boolean,

    @SerializedName("name")
    var name: String?,

    @SerializedName("object")
    private var objectX: String?,

    @SerializedName("type")
    private var type: String?,

    @SerializedName("extra_options")
    var extraOptions: ExtraOptions?,

    @SerializedName("merchant_identifier")
    var googleMerchantId: String?,

    var key: String?
)
