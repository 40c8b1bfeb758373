/*
 * Holds an order's price breakdown. Each amount is stored twice, as a Double and as a separate
 * display String, and nothing here keeps the two in step. Alongside the amounts are a fee title, a
 * warning message, the payment methods used and a consolidated-order flag. None of the sixteen
 * constructor parameters has a default, so callers supply every one in order. equals and hashCode
 * cover all properties, and writeToParcel emits them in declaration order with the method list as
 * a count followed by each method.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcel
import android.os.Parcelable
import app.parcel7.ModelParcelCreator

class OrderPaymentDetailUiModel(
    val price: Double,
    val priceStr: String,
    val discount: Double,
    val discountStr: String,
    val shippingPrice: Double,
    val shippingPriceStr: String,
    val additionalFeePrice: Double,
    val additionalFeePriceStr: String,
    val additionalFeePriceTitle: String,
    val refundedAmount: Double,
    val refundedAmountStr: String,
    val totalPrice: Double,
    val totalPriceStr: String,
    val paymentWarningMessage: String,
    val orderPaymentMethods: List<OrderPaymentMethodUiModel>,
    val isConsolidatedOrderNumber: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderPaymentDetailUiModel) return false

        // Each Double goes through compareTo, matching the bit-level view of Double.hashCode. A
        // discount of 0.0 against -0.0 makes two otherwise identical details unequal, and their
        // hashes also differ.
        if (price.compareTo(other.price) != 0) return false
        if (priceStr != other.priceStr) return false
        if (discount.compareTo(other.discount) != 0) return false
        if (discountStr != other.discountStr) return false
        if (shippingPrice.compareTo(other.shippingPrice) != 0) return false
        if (shippingPriceStr != other.shippingPriceStr) return false
        if (additionalFeePrice.compareTo(other.additionalFeePrice) != 0) return false
        if (additionalFeePriceStr != other.additionalFeePriceStr) return false
        if (additionalFeePriceTitle != other.additionalFeePriceTitle) return false
        if (refundedAmount.compareTo(other.refundedAmount) != 0) return false
        if (refundedAmountStr != other.refundedAmountStr) return false
        if (totalPrice.compareTo(other.totalPrice) != 0) return false
        if (totalPriceStr != other.totalPriceStr) return false
        if (paymentWarningMessage != other.paymentWarningMessage) return false
        // Payment methods must match element by element in the same order; the same methods listed
        // in a different order make the details unequal.
        if (orderPaymentMethods != other.orderPaymentMethods) return false
        if (isConsolidatedOrderNumber != other.isConsolidatedOrderNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked fold: with only price and priceStr, result is 31 * price.hashCode() +
        // priceStr.hashCode(). Each later property multiplies the running value by 31 again, and
        // Int overflow simply wraps.
        var result: Int = price.hashCode()
        result = 31 * result + priceStr.hashCode()
        result = 31 * result + discount.hashCode()
        result = 31 * result + discountStr.hashCode()
        result = 31 * result + shippingPrice.hashCode()
        result = 31 * result + shippingPriceStr.hashCode()
        result = 31 * result + additionalFeePrice.hashCode()
        result = 31 * result + additionalFeePriceStr.hashCode()
        result = 31 * result + additionalFeePriceTitle.hashCode()
        result = 31 * result + refundedAmount.hashCode()
        result = 31 * result + refundedAmountStr.hashCode()
        result = 31 * result + totalPrice.hashCode()
        result = 31 * result + totalPriceStr.hashCode()
        result = 31 * result + paymentWarningMessage.hashCode()
        result = 31 * result + orderPaymentMethods.hashCode()
        // The Boolean adds Java's Boolean hash, 1231 for true or 1237 for false.
        result = 31 * result + isConsolidatedOrderNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderPaymentDetailUiModel(price=$price, priceStr=$priceStr, discount=$discount, discountStr=$discountStr, shippingPrice=$shippingPrice, shippingPriceStr=$shippingPriceStr, additionalFeePrice=$additionalFeePrice, additionalFeePriceStr=$additionalFeePriceStr, additionalFeePriceTitle=$additionalFeePriceTitle, refundedAmount=$refundedAmount, refundedAmountStr=$refundedAmountStr, totalPrice=$totalPrice, totalPriceStr=$totalPriceStr, paymentWarningMessage=$paymentWarningMessage, orderPaymentMethods=$orderPaymentMethods, isConsolidatedOrderNumber=$isConsolidatedOrderNumber)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(this.price)
        parcel.writeString(this.priceStr)
        parcel.writeDouble(this.discount)
        parcel.writeString(this.discountStr)
        parcel.writeDouble(this.shippingPrice)
        parcel.writeString(this.shippingPriceStr)
        parcel.writeDouble(this.additionalFeePrice)
        parcel.writeString(this.additionalFeePriceStr)
        // additionalFeePriceStr and additionalFeePriceTitle are two Strings written back to back
        // with no markers. A reader that swaps them gets wrong text with no error, so read order
        // must follow this write order exactly.
        parcel.writeString(this.additionalFeePriceTitle)
        parcel.writeDouble(this.refundedAmount)
        parcel.writeString(this.refundedAmountStr)
        parcel.writeDouble(this.totalPrice)
        parcel.writeString(this.totalPriceStr)
        parcel.writeString(this.paymentWarningMessage)
        // The count goes first and then each method inline. Each method writes its own card list,
        // so counts nest two levels deep in the stream.
        parcel.writeInt(this.orderPaymentMethods.size)
        val listIterator = this.orderPaymentMethods.iterator()
        while (listIterator.hasNext()) {
            listIterator.next().writeToParcel(parcel, flags)
        }
        // The flag is written last, as 1 or 0, after every method has been fully written.
        parcel.writeInt(if (this.isConsolidatedOrderNumber) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPaymentDetailUiModel> =
            ModelParcelCreator<OrderPaymentDetailUiModel>(7)
    }
}
