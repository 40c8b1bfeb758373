/*
 * Holds one order parsed from JSON by Gson, which matches each property to the snake_case key in
 * its SerializedName annotation. Every property is nullable, so a missing or null key leaves that
 * property null instead of failing the parse.
 */
package com.obremex.obremex_sdk.data.model.response.wallet

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? receive whatever Gson builds for that JSON value, such as a String, a
 * Double for any number, or a map for an object, so callers must check the type at runtime. Both
 * the items list and each of its elements may be null.
 */
data class Order(
    @SerializedName("amount_cents")
    val amountCents: Int?,
    @SerializedName("api_source")
    val apiSource: String?,
    @SerializedName("collector")
    val collector: Any?,
    @SerializedName("commission_fees")
    val commissionFees: Int?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("delivery_fees_cents")
    val deliveryFeesCents: Int?,
    @SerializedName("delivery_needed")
    val deliveryNeeded: Boolean?,
    @SerializedName("delivery_vat_cents")
    val deliveryVatCents: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_cancel")
    val isCancel: Boolean?,
    @SerializedName("is_canceled")
    val isCanceled: Boolean?,
    @SerializedName("is_payment_locked")
    val isPaymentLocked: Boolean?,
    @SerializedName("is_return")
    val isReturn: Boolean?,
    @SerializedName("is_returned")
    val isReturned: Boolean?,
    @SerializedName("items")
    val items: List<Item?>?,
    @SerializedName("merchant")
    val merchant: Merchant?,
    @SerializedName("merchant_order_id")
    val merchantOrderId: Any?,
    @SerializedName("merchant_staff_tag")
    val merchantStaffTag: Any?,
    @SerializedName("notify_user_with_email")
    val notifyUserWithEmail: Boolean?,
    @SerializedName("order_url")
    val orderUrl: String?,
    @SerializedName("paid_amount_cents")
    val paidAmountCents: Int?,
    @SerializedName("payment_method")
    val paymentMethod: String?,
    @SerializedName("shipping_data")
    val shippingData: ShippingData?,
    @SerializedName("wallet_notification")
    val walletNotification: Any?
)
