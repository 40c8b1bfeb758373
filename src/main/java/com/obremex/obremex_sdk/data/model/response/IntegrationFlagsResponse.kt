/*
 * Gson response model for one integration's settings, such as its gateway, live flag, discounts,
 * order amount and Valu configuration.
 */
package com.obremex.obremex_sdk.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field except valuConfig is private with no accessor, so outside code can read or replace
 * only valuConfig; the other fields are nullable and default to null.
 */
data class IntegrationFlagsResponse(
    @SerializedName("discounts")
    private var discounts: List<Any>? = null,
    @SerializedName("gateway")
    private var gateway: String? = null,
    @SerializedName("has_discount")
    private var hasDiscount: Boolean? = null,
    @SerializedName("id")
    private var id: Int? = null,
    @SerializedName("integration")
    private var integration: Int? = null,
    @SerializedName("live")
    private var live: Boolean? = null,
    @SerializedName("message")
    private var message: String? = null,
    @SerializedName("order_amount_cents")
    private var orderAmountCents: Int? = null,
    @SerializedName("type")
    private var type: String? = null,
    @SerializedName("valu_config")
    var valuConfig: ValuConfig
)
