/*
 * Holds two non-null strings, an order number and an email or phone, under matching JSON keys.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class OrderDetailsWithoutLoginRequest(
    @SerializedName("orderNumber")
    val orderNumber: String,
    @SerializedName("emailOrPhoneNumber")
    val emailOrPhoneNumber: String,
)
