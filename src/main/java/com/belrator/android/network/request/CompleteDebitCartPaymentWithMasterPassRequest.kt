/*
 * Mutable request body for completing a debit-card payment. Every field starts as null and is
 * assigned one at a time before Gson turns the object into JSON.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class CompleteDebitCartPaymentWithMasterPassRequest {
    @SerializedName("isPaymentContextActive")
    var isPaymentContextActive: Boolean? = null
    var oid: String? = null
    @SerializedName("grandTotal")
    var grandTotal: String? = null
    var shoppingCartId: Int? = null
    var numberOfInstallments: Int? = null
    @SerializedName("isDebit")
    var isDebit: Boolean? = null
    /**
     * The Kotlin property is named newCard, but the JSON key is isNewCard.
     */
    @SerializedName("isNewCard")
    var newCard: Boolean? = null
    var creditCartNumber: String? = null
    var releatedPaymentRequestIds: List<Any>? = null
    var nickName: String? = null
    @SerializedName("binNumber")
    var binNumber: String? = null
    @SerializedName("saveMyCard")
    var saveMyCard: Boolean? = null

    /**
     * Builds a debug string from only some of the fields and labels newCard as isNewCard. Null
     * values print as the text null.
     */
    override fun toString(): String {
        return "CompleteDebitCartPaymentWithMasterPassRequest{" +
                "oid='" + oid + '\'' +
                ", shoppingCartId=" + shoppingCartId +
                ", numberOfInstallments=" + numberOfInstallments +
                ", creditCartNumber='" + creditCartNumber + '\'' +
                ", releatedPaymentRequestIds=" + releatedPaymentRequestIds +
                ", nickName=" + nickName +
                ", isNewCard=" + newCard +
                '}'
    }
}
