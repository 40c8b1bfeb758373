/*
 * Maps the last order's status from JSON, pairing numeric status ids with their text for both the
 * shipping list and the order.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and mutable, so absent keys read as null, and Serializable lets it go
 * through Java serialization.
 */
data class LastOrderStatus(
        @SerializedName("shipmentNo")
        var shipmentNo: String?,

        @SerializedName("shippingListStatus")
        var shippingListStatus: Int?,

        @SerializedName("shippingListStatusDescription")
        var shippingListStatusDescription: String?,

        @SerializedName("orderDate")
        var orderDate: String?,

        @SerializedName("orderNumber")
        var orderNumber: String?,

        @SerializedName("orderStatusId")
        var orderStatusId: Int?,

        @SerializedName("orderStatusText")
        var orderStatusText: String?,

        @SerializedName("orderId")
        var orderId: Int?

    ) : Serializable
