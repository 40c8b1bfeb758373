/*
 * Holds the details of one order, filled by Gson from the JSON keys named in each SerializedName
 * annotation. It also has one check that decides whether the refunded money total is shown. Every
 * field except shippingList is declared nullable, so readers must handle absent values. Amounts
 * mostly arrive as preformatted strings; cashOnDeliveryPrice is the only Double.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.Shipping
import com.belrator.android.network.model.address.Address
import com.belrator.android.network.model.basket.ShoppingCartItem
import java.io.Serializable

/**
 * Because the class implements java.io.Serializable, Java serialization of an instance fails with
 * NotSerializableException unless every non-null nested value is serializable too. That covers
 * Address, ShoppingCartItem, Shipping, OrderAction, DetailRefundPlan, PaymentInfo and PriteRix. As
 * a data class, its equals, hashCode, toString and copy use every constructor property. Gson
 * matches JSON by the annotation value, not the property name. For example, priteRixModel is read
 * from the key "dijitalCardModel", so renaming that property in Kotlin keeps the mapping, but
 * editing the annotation string changes which key is read.
 */
data class OrderDetail(
        @SerializedName(value = "orderDate")
        val orderDate: String?,

        @SerializedName(value = "orderId")
        val orderId: Int?,

        @SerializedName(value = "orderNumber")
        val orderNumber: String?,

        @SerializedName(value = "orderStatus")
        val orderStatus: String?,

        @SerializedName(value = "grandTotal")
        val grandTotal: String?,

        @SerializedName(value = "orderStatusMessage")
        val orderStatusMessage: String?,

        @SerializedName(value = "billingAddress")
        val billingAddress: Address?,

        @SerializedName(value = "shippingAddress")
        val shippingAddress: Address?,

        @SerializedName(value = "discountMessages")
        val discountMessages: List<String>?,
        @SerializedName(value = "briroDexMessages")
        val briroDexMessages: List<String>?,

        @SerializedName(value = "items")
        val items: List<ShoppingCartItem>?,

        @SerializedName(value = "totalViewStr")
        val totalViewStr: String?,

        @SerializedName(value = "subTotalStr")
        val subTotalStr: String?,

        @SerializedName(value = "totalStr")
        val totalStr: String?,
        @SerializedName(value = "initialGrandTotalStr")
        val initialGrandTotalStr: String?,

        @SerializedName(value = "productsMessage")
        val productsMessage: String?,

        @SerializedName(value = "refundPlanMessage")
        val refundPlanMessage: String?,

        @SerializedName(value = "paymentInfoMessage")
        val paymentInfoMessage: String?,

        @SerializedName(value = "orderActions")
        val orderActions: List<OrderAction>?,

        @SerializedName(value = "netTotalStr")
        val netTotalStr: String?,

        @SerializedName(value = "lcwParaTotalStr")
        val lcwParaTotalStr: String?,

        @SerializedName(value = "refundMoneyTotalStr")
        val refundMoneyTotalStr: String?,
        @SerializedName(value = "completeReturnRefundTotalStr")
        val completeReturnRefundTotalStr: String?,

        @SerializedName(value = "completedCreditCardRefundTotalStr")
        val completedCreditCardRefundTotalStr: String?,

        @SerializedName(value = "completedRefundTotalStr")
        val completedRefundTotalStr: String?,

        @SerializedName(value = "shippingTotalStr")
        val shippingTotalStr: String?,

        @SerializedName(value = "cashOnDeliveryPrice")
        val cashOnDeliveryPrice: Double?,
        @SerializedName(value = "cashOnDeliveryPriceStr")
        val cashOnDeliveryPriceStr: String?,
        @SerializedName(value = "isAddressesChangeable")
        val isAddressesChangeable: Boolean?,

        @SerializedName(value = "totalDiscountStr")
        val totalDiscountStr: String?,
        @SerializedName(value = "totalDiscount")
        val totalDiscount: String?,

        @SerializedName(value = "customerId")
        val customerId: Int?,
        @SerializedName(value = "shippingList")
        val shippingList: List<Shipping>,

        @SerializedName(value = "detailRefundPlan")
        val detailRefundPlan: DetailRefundPlan?,

        @SerializedName(value = "paymentInfoList")
        val paymentInfoList: List<PaymentInfo>?,

        @SerializedName(value = "orderStatusColorHexCode")
        val orderStatusColorHexCode: String?,

        @SerializedName(value = "dijitalCardModel")
        val priteRixModel: PriteRix?,

        @SerializedName(value = "isOrderCancellable")
        val isOrderCancellable: Boolean?,

        @SerializedName(value = "splitOrderMessage")
        val splitOrderMessage: String?,
        ) : Serializable {

    // Returns true only when refundMoneyTotalStr is non-null and has at least one character. The
    // null check comes first so Kotlin smart-casts the val and isNotEmpty runs on a non-null
    // String. For example, null gives false, "" gives false, and " " gives true, because
    // whitespace counts as content.
    fun returnMoneyVisibility(): Boolean =
            refundMoneyTotalStr != null && refundMoneyTotalStr.isNotEmpty()
}
