/*
 * Holds the order id and the chosen shipping and billing address ids for a Gson order-update body.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class SaleOrderUpdateRequest(@SerializedName("orderId") val orderId: Int,
                                  @SerializedName("shippingAddressId") val shippingAddressId: Int,
                                  @SerializedName("billingAddressId") val billingAddressId: Int)
