/*
 * Describes one way an order was paid: a title, an icon URL, the amount as both Double and display
 * String, any credit card entries, and a card-method flag. The flag and the card list are
 * independent, and nothing here ties one to the other. equals, hashCode, toString and
 * writeToParcel all cover the same six properties in declaration order.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcel
import android.os.Parcelable
import app.parcel7.ModelParcelCreator

class OrderPaymentMethodUiModel(
    val paymentMethodTitle: String,
    val paymentMethodIconUrl: String,
    val amount: Double,
    val amountStr: String,
    val creditCardInfos: List<CreditCardInfoUiModel>,
    val isCreditCardMethod: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderPaymentMethodUiModel) return false

        if (paymentMethodTitle != other.paymentMethodTitle) return false
        if (paymentMethodIconUrl != other.paymentMethodIconUrl) return false
        // compareTo keeps equality consistent with Double.hashCode, so amounts of 0.0 and -0.0 are
        // unequal.
        if (amount.compareTo(other.amount) != 0) return false
        if (amountStr != other.amountStr) return false
        if (creditCardInfos != other.creditCardInfos) return false
        if (isCreditCardMethod != other.isCreditCardMethod) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentMethodTitle.hashCode()
        result = 31 * result + paymentMethodIconUrl.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + amountStr.hashCode()
        result = 31 * result + creditCardInfos.hashCode()
        result = 31 * result + isCreditCardMethod.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderPaymentMethodUiModel(paymentMethodTitle=$paymentMethodTitle, paymentMethodIconUrl=$paymentMethodIconUrl, amount=$amount, amountStr=$amountStr, creditCardInfos=$creditCardInfos, isCreditCardMethod=$isCreditCardMethod)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.paymentMethodTitle)
        parcel.writeString(this.paymentMethodIconUrl)
        parcel.writeDouble(this.amount)
        parcel.writeString(this.amountStr)
        // Card entries are written as their count and then each entry's own fields. The flag
        // follows as 1 or 0, so a reader must consume exactly that many entries before reading it.
        parcel.writeInt(this.creditCardInfos.size)
        val collectionIterator = this.creditCardInfos.iterator()
        while (collectionIterator.hasNext()) {
            collectionIterator.next().writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (this.isCreditCardMethod) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPaymentMethodUiModel> =
            ModelParcelCreator<OrderPaymentMethodUiModel>(8)
    }
}
