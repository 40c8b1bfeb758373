package com.lcw.feature.checkout.domain.model.checkout.creditcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditCardPaymentOptionUiModel(
    val amount: Double,
    val amountInstallmentStr: String,
    val amountStr: String,
    val numberOfInstallments: Int,
    val name: String,
    val installmentDescription: String
) : Parcelable {
    /**
     * No-arg placeholder: amount -1.0, zero installments and blank strings. The -1.0 cannot be
     * mistaken for a genuine zero amount.
     */
    constructor() : this(
        amount = -1.0,
        amountInstallmentStr = "",
        amountStr = "",
        numberOfInstallments = 0,
        name = "",
        installmentDescription = ""
    )

    /** The option's number of installments under the names the card row's installment list reads it by. */
    val installmentQuantity: Int get() = numberOfInstallments
    val id: Int get() = numberOfInstallments
}
