/*
 * Holds the shipping address and contact details from a wallet response. Gson fills it by matching
 * each JSON key named in @SerializedName to its field.
 */
package com.obremex.obremex_sdk.data.model.response.wallet

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent or null JSON key leaves null instead of failing. The
 * fields are private with no getters, so their values show up only in the generated equals,
 * hashCode and toString.
 */
data class ShippingData(
    @SerializedName("apartment")
    private val apartment: String?,
    @SerializedName("building")
    private val building: String?,
    @SerializedName("city")
    private val city: String?,
    @SerializedName("country")
    private val country: String?,
    @SerializedName("email")
    private val email: String?,
    @SerializedName("extra_description")
    private val extraDescription: String?,
    @SerializedName("first_name")
    private val firstName: String?,
    @SerializedName("floor")
    private val floor: String?,
    @SerializedName("id")
    private val id: Int?,
    @SerializedName("last_name")
    private val lastName: String?,
    @SerializedName("order")
    private val order: Int?,
    @SerializedName("order_id")
    private val orderId: Int?,
    @SerializedName("phone_number")
    private val phoneNumber: String?,
    @SerializedName("postal_code")
    private val postalCode: String?,
    @SerializedName("shipping_method")
    private val shippingMethod: String?,
    @SerializedName("state")
    private val state: String?,
    @SerializedName("street")
    private val street: String?
)
