/*
 * Gson-mapped model of one shipment within an order, carrying its cart items, available order
 * actions, warehouse and carrier text, tracking link, billing, cancel and return flags, and
 * optional seller store details. It implements Serializable, so Java serialization of a Shipping
 * also needs ShoppingCartItem and OrderAction to be serializable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.basket.ShoppingCartItem
import com.belrator.android.network.model.order.OrderAction
import java.io.Serializable

/**
 * Each property is filled from the JSON key named in its SerializedName. The nullable Boolean
 * flags have three states (true, false or absent), so callers must pick a meaning for null.
 * isShippingReturnable is declared non-null.
 */
data class Shipping(
    @SerializedName("items")
    val items: List<ShoppingCartItem>,
    @SerializedName("orderActionList")
    val orderActionList: List<OrderAction>,
    @SerializedName("shippingDescription")
    val shippingDescription: String,
    @SerializedName("shippingListNo")
    val shippingListNo: String,
    @SerializedName("warehouseName")
    val warehouseName: String,
    @SerializedName("shippingListInfo")
    val shippingListInfo: String?,
    @SerializedName("shippingCompanyName")
    val shippingCompanyName: String?,
    @SerializedName("paymentInfo")
    val paymentInfo: String?,
    @SerializedName("trackingUrl")
    val trackingUrl: String?,
    @SerializedName("isBillingActive")
    val isBillingActive: Boolean?,
    @SerializedName("isShippingCancellable")
    val isShippingCancellable: Boolean?,
    @SerializedName("cancelationInfoMessage")
    val cancelationInfoMessage: String?,
    @SerializedName("shippingListId")
    val shippingListId: Int?,
    @SerializedName("isSellerStore")
    val isSellerStore: Boolean?,
    @SerializedName("isBillingAvailable")
    val isBillingAvailable: Boolean?,
    @SerializedName("isShippingReturnable")
    val isShippingReturnable: Boolean,
    @SerializedName("sellerId")
    val sellerId: Int?,
    @SerializedName("sellerStoreName")
    val sellerStoreName: String?,
    @SerializedName("estimatedShippingDate")
    val estimatedShippingDate: String?
):Serializable
