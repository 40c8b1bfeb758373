/*
 * Holds the card payment step's texts, debit and 3-D Secure flags, card type id, basket and
 * payment options, and moves them through an Android Parcel by hand. writeToParcel emits the
 * fields in declaration order, and the Parcel constructor reads them back in that same order, so
 * the two must change together or every later field is misread. The nested cart and each option
 * write their own records inline, and reading calls their own parcelable creators to rebuild them.
 */
package com.lcw.feature.checkout.domain.model.checkout.creditcard

import android.os.Parcel
import android.os.Parcelable

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel

import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class PickPaymentUiModel(
    val agreementInfo: String,
    val orderSummaryInfo: String,
    val threeDSecureInfoMessage: String,
    val isDebit: Boolean,
    val is3DSecure: Boolean,
    val creditCardTypeId: Long,
    val shoppingCart: ShoppingCartUiModel,
    val restrictedPartialPointUsageMessage: String,
    val installmentRestrictedMessage: String,
    val bankAlias: String,
    val creditCardPaymentOptions: ArrayList<CreditCardPaymentOptionUiModel>,
) : Parcelable {
    /** A blank payment choice, as the checkout state starts with. */
    constructor() : this("", "", "", false, false, 0L, ShoppingCartUiModel(), "", "", "", ArrayList())

    /**
     * Each null string reads back as empty, so a round trip never yields null text; a boolean
     * comes back true only when its int is exactly 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readLong(),
        parcelableCreator<ShoppingCartUiModel>().createFromParcel(parcel),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        ArrayList<CreditCardPaymentOptionUiModel>().apply {
            // The option count written earlier says how many option records follow; a count of 0
            // gives an empty list.
            repeat(parcel.readInt()) { add(parcelableCreator<CreditCardPaymentOptionUiModel>().createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agreementInfo)
        parcel.writeString(orderSummaryInfo)
        parcel.writeString(threeDSecureInfoMessage)
        // Booleans travel as the ints 1 or 0 to match the equals-1 check on the read side.
        parcel.writeInt(if (isDebit) 1 else 0)
        parcel.writeInt(if (is3DSecure) 1 else 0)
        parcel.writeLong(creditCardTypeId)
        shoppingCart.writeToParcel(parcel, flags)
        parcel.writeString(restrictedPartialPointUsageMessage)
        parcel.writeString(installmentRestrictedMessage)
        parcel.writeString(bankAlias)
        // The size goes first so the reader knows when to stop; for example two options write 2
        // and then two option records.
        parcel.writeInt(creditCardPaymentOptions.size)
        for (option in creditCardPaymentOptions) {
            option.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the CREATOR name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PickPaymentUiModel> {
        override fun createFromParcel(parcel: Parcel): PickPaymentUiModel {
            return PickPaymentUiModel(parcel)
        }

        override fun newArray(size: Int): Array<PickPaymentUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
