/*
 * Holds the server's order-simulation result: line items, refund and total amounts each paired
 * with a preformatted string, flags for which refund options show, and refund plans. Field names
 * map to JSON keys through Gson annotations. A separate summary count lives outside the
 * constructor and is set after the object is built.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.basket.ShoppingCartItem
import java.io.Serializable

/**
 * Every constructor value is nullable, so callers must handle any amount, flag or list being null.
 */
data class SimulationOrder(
    @SerializedName("detailItemSOs")
    val detailItemSOs: List<ShoppingCartItem>?,
    @SerializedName("isRefundChoiceRequired")
    val isRefundChoiceRequired: Boolean?,
    @SerializedName("orderId")
    val orderId: Int?,
    @SerializedName("refundDifference")
    val refundDifference: Double?,
    @SerializedName("refundDifferenceStr")
    val refundDifferenceStr: String?,
    @SerializedName("returnAmount")
    val returnAmount: Double?,
    @SerializedName("returnAmountStr")
    val returnAmountStr: String?,
    @SerializedName("subTotal")
    val subTotal: Double?,
    @SerializedName("subTotalStr")
    val subTotalStr: String?,
    @SerializedName("total")
    val total: Double?,
    @SerializedName("totalStr")
    val totalStr: String?,
    @SerializedName("briroDexUrl")
    val briroDexUrl: String?,
    @SerializedName("isIbanOptionVisible")
    val isIbanOptionVisible: Boolean?,
    @SerializedName("isBriroDexOptionVisible")
    val isBriroDexOptionVisible: Boolean?,
    @SerializedName("wireOrWalletSelectionText")
    val wireOrWalletSelectionText: String?,
    @SerializedName("refundPlans")
    val refundPlans: List<RefundPlan>?,
    @SerializedName("isStoreReturnable")
    val isStoreReturnable: Boolean?,
    @SerializedName("isMpStores")
    val isMpStores: Boolean?
) : Serializable {

    /**
     * Because this is not a constructor property, it is excluded from the data class's equals,
     * hashCode, copy and toString.
     */
    private var simulationOrderCount: Int? = 0

    // Null values are ignored; the previous count is kept.
    var orderSummaryCount: Int?
        get() = simulationOrderCount
        set(value) {
            // For example, setting 3 and then null leaves the getter returning 3.
            if (value != null)
                simulationOrderCount = value
        }
}
