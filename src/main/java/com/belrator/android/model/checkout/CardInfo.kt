/*
 * Mutable card and installment choices for checkout, serializable so the whole object can be
 * passed on as one value.
 */
package com.belrator.android.model.checkout

import java.io.Serializable

/**
 * With no arguments it describes a new, unsaved card with zero installments.
 */
class CardInfo(
    var cardName: String? = null,
    var cardNumber: String? = null,
    var expirationMonth: Int? = null,
    var expirationYear: Int? = null,
    var cvv: String? = null,
    var cardAlias: String? = null,
    var saveMyCard: Boolean? = false,
    var isNewCard: Boolean? = true,
    var is3DSecure: Boolean? = false,
    var numberOfInstallment: Int? = 0,
    var numberOfInstallmentStr: String? = "",
    var amountInstallmentStr: String? = null,
    var binNumber: String? = null
) : Serializable {

    /**
     * Declared in the body, so it is set after construction.
     */
    var directPurchaseToken: String? = null

}
