/*
 * Describes a payment method from the server, including wire-transfer texts and a collector id,
 * with every field nullable.
 */
package com.belrator.android.network.model.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so it can go through Java serialization, for example as an Intent or
 * Bundle extra.
 */
data class PaymentMethod(

    @SerializedName("status")
    val status: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("wireDescList")
    val wireDescList: List<String>?,
    @SerializedName("wireTotalText")
    val wireTotalText: String?,
    @SerializedName("wireDescTitle")
    val wireDescTitle: String?,
    @SerializedName("paymentMethodCollectorId")
    val paymentMethodCollectorId: Int?
): Serializable
