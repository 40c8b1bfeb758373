/*
 * Carries one order's identifiers, dates, number, summary, messages, price totals and an optional
 * consolidated-order block as a Parcelable value. equals, hashCode, toString and writeToParcel all
 * cover the same fourteen properties in the same order. The layout written here has to be read
 * back field by field, in that order, by whatever CREATOR builds. Nested message models write
 * themselves into the same Parcel.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcel
import android.os.Parcelable
import app.parcel7.ModelParcelCreator

class OrderInfoDetailUiModel(
    val customerId: Long = -1L,
    val orderDate: String = "",
    val orderId: Long = -1L,
    val orderDateStr: String = "",
    val orderNumber: String = "",
    val isPelsaBex: Boolean = false,
    val orderSummary: String = "",
    val orderDetailMessages: List<ShipmentStateMessageUiModel> = listOf(),
    val totalOrderPrice: Double = 0.0,
    val totalOrderPriceStr: String = "",
    val refundedAmount: Double = 0.0,
    val refundedAmountStr: String = "",
    val consolidatedOrder: ConsolidatedOrderUiModel? = ConsolidatedOrderUiModel("", "", "", ""),
    val showDortavanInfoPopup: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderInfoDetailUiModel) return false

        if (customerId != other.customerId) return false
        if (orderDate != other.orderDate) return false
        if (orderId != other.orderId) return false
        if (orderDateStr != other.orderDateStr) return false
        if (orderNumber != other.orderNumber) return false
        if (isPelsaBex != other.isPelsaBex) return false
        if (orderSummary != other.orderSummary) return false
        if (orderDetailMessages != other.orderDetailMessages) return false
        // Doubles are compared with compareTo rather than ==, which agrees with Double.hashCode.
        // For example, 0.0 and -0.0 count as different and NaN equals NaN, so equal objects always
        // keep equal hashes.
        if (totalOrderPrice.compareTo(other.totalOrderPrice) != 0) return false
        if (totalOrderPriceStr != other.totalOrderPriceStr) return false
        if (refundedAmount.compareTo(other.refundedAmount) != 0) return false
        if (refundedAmountStr != other.refundedAmountStr) return false
        if (consolidatedOrder != other.consolidatedOrder) return false
        if (showDortavanInfoPopup != other.showDortavanInfoPopup) return false

        return true
    }

    override fun hashCode(): Int {
        var result = customerId.hashCode()
        result = 31 * result + orderDate.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + orderDateStr.hashCode()
        result = 31 * result + orderNumber.hashCode()
        result = 31 * result + isPelsaBex.hashCode()
        result = 31 * result + orderSummary.hashCode()
        result = 31 * result + orderDetailMessages.hashCode()
        result = 31 * result + totalOrderPrice.hashCode()
        result = 31 * result + totalOrderPriceStr.hashCode()
        result = 31 * result + refundedAmount.hashCode()
        result = 31 * result + refundedAmountStr.hashCode()
        // A null consolidatedOrder adds 0 before the next multiply.
        result = 31 * result + (consolidatedOrder?.hashCode() ?: 0)
        result = 31 * result + showDortavanInfoPopup.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderInfoDetailUiModel(customerId=$customerId, orderDate=$orderDate, orderId=$orderId, orderDateStr=$orderDateStr, orderNumber=$orderNumber, isPelsaBex=$isPelsaBex, orderSummary=$orderSummary, orderDetailMessages=$orderDetailMessages, totalOrderPrice=$totalOrderPrice, totalOrderPriceStr=$totalOrderPriceStr, refundedAmount=$refundedAmount, refundedAmountStr=$refundedAmountStr, consolidatedOrder=$consolidatedOrder, showDortavanInfoPopup=$showDortavanInfoPopup)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.customerId)
        parcel.writeString(this.orderDate)
        parcel.writeLong(this.orderId)
        parcel.writeString(this.orderDateStr)
        parcel.writeString(this.orderNumber)
        // Booleans go out as an int, 1 for true and 0 for false.
        parcel.writeInt(if (this.isPelsaBex) 1 else 0)
        parcel.writeString(this.orderSummary)
        parcel.writeInt(this.orderDetailMessages.size)
        val listIterator = this.orderDetailMessages.iterator()
        while (listIterator.hasNext()) {
            listIterator.next().writeToParcel(parcel, flags)
        }
        parcel.writeDouble(this.totalOrderPrice)
        parcel.writeString(this.totalOrderPriceStr)
        parcel.writeDouble(this.refundedAmount)
        parcel.writeString(this.refundedAmountStr)
        // A marker comes before the optional block: a single 0 for null, or 1 followed by the
        // block's own fields. The reader must check the marker before reading anything further.
        if (this.consolidatedOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.consolidatedOrder.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (this.showDortavanInfoPopup) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInfoDetailUiModel> =
            ModelParcelCreator<OrderInfoDetailUiModel>(6)
    }
}
