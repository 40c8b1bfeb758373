/*
 * Gson-mapped payload for a purchase event, carrying order details alongside a list of purchased
 * line items described by PurchaseEventProductModel, with the JSON keys fixed by the
 * SerializedName annotations on the backing fields.
 */
package com.belrator.android.network.model.evam.events.purchase

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.payment.PaymentMethod

/**
 * Scalar properties default to null, which Gson omits by default, but productList and couponCode
 * default to empty lists, so they serialize as [] unless set to null; orderId is numeric while
 * orderNumber is a string, and paymentType is serialized as a nested object from PaymentMethod's
 * own fields.
 */
data class PurchaseEventDataModel(
    @field:SerializedName("eventName")
    var eventName: String? = null,
    @field:SerializedName("eventTime")
    var eventTime: String? = null,
    @field:SerializedName("customerId")
    var customerId: String? = null,
    @field:SerializedName("environmentId")
    var environmentId: String? = null,
    @field:SerializedName("environmentType")
    var environmentType: String? = null,
    @field:SerializedName("culture")
    var culture: String? = null,
    @field:SerializedName("productList")
    var productList: ArrayList<PurchaseEventProductModel>? = ArrayList(),
    @field:SerializedName("orderId")
    var orderId: Int? = null,
    @field:SerializedName("orderNumber")
    var orderNumber: String? = null,
    @field:SerializedName("deliveryMethod")
    var deliveryMethod: String? = null,
    @field:SerializedName("paymentType")
    var paymentType: PaymentMethod? = null,
    @field:SerializedName("couponCode")
    var couponCode: List<String>? = ArrayList(),
)
