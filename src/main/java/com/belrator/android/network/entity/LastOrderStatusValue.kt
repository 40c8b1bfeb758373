/*
 * Serializable record of one order status entry: description, status number text, shipment number,
 * time and an optional LastOrderStatus.
 */
package com.belrator.android.network.entity

import com.belrator.android.model.LastOrderStatus
import java.io.Serializable

data class LastOrderStatusValue (

    var ShippingListStatusDescription: String,
    var orderStatusNumberText: String,
    var shipmentNo: String,
    var orderStatusTime: String,
    var customerOrderStatue: LastOrderStatus?
    ):Serializable
