/*
 * Models one card installment option parsed by Gson and observed through data binding; setting
 * selected notifies bound views so they redraw.
 */
package com.belrator.android.network.model.payment

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class CreditCardPaymentOption(
    @SerializedName("amount") val amount: Double,
    @SerializedName("amountInstallmentStr") val amountInstallmentStr: String?,
    @SerializedName("numberOfInstallments") val numberOfInstallments: Int,
    @SerializedName("name") val name: String,
    @SerializedName("installementDescription") val installementDescription: String?
) : BaseObservable() {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy always starts unselected.
     */
    var selected = false
        set(value) {
            field = value
            // 163 is the generated binding id of the "selected" property
            notifyPropertyChanged(163)
        }
}
