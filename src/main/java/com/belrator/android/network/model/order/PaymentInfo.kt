/*
 * Describes how an order was paid, read from JSON by Gson.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * It is Serializable, and all its fields are read-only and nullable, with the amount kept as text.
 */
data class PaymentInfo(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("methodEnum")
    val methodEnum: String?,
    @SerializedName("methodKey")
    val methodKey: String?,
    @SerializedName("creditCardInfo")
    val creditCardInfo: String?
) : Serializable
