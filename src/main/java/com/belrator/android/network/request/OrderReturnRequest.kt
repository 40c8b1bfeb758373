/*
 * Carries an order return request as a Gson body: the order and its return items, refund and bank
 * account ids, the return method, the store or shipping company chosen, and a campaign flag.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.order.ReturnItem

/**
 * returnItems has no default, so every caller must pass it, even as null; all other fields default
 * to null and can be given by name as needed.
 */
class OrderReturnRequest(
    @SerializedName("orderId") val orderId: Int? = null,
    @SerializedName("returnItems") val returnItems: List<ReturnItem>?,
    @SerializedName("orderNumber") val orderNumber: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("refundPaymentMethodId") val refundPaymentMethodId: Int? = null,
    @SerializedName("bankAccountId") val bankAccountId: Int? = null,
    @SerializedName("returnMethodId") val returnMethodId: Int? = null,
    @SerializedName("selectedStoreCode") val selectedStoreCode: String? = null,
    @SerializedName("shippingCompanyId") val shippingCompanyId: Int? = null,
    @SerializedName("shippingCompanyName") val shippingCompanyName: String? = null,
    @SerializedName("isStoreReturnCampaign") val isStoreReturnCampaign: Boolean? = null
)
