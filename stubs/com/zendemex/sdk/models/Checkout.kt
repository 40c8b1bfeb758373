// Stand-in for the Corvus payment SDK's checkout request (the SDK's other classes stand in the
// tree under com.zendemex.sdk): the order, its cart text and its signature, which the SDK checks
// before it opens the provider's payment page, and the fields the payment page's form is posted
// with (views/WebViewActivity.kt).
package com.zendemex.sdk.models

import com.zendemex.sdk.enums.Currency
import com.zendemex.sdk.enums.Language
import java.io.Serializable

data class Checkout(
    val orderId: String = "",
    val cart: String = "",
    val signature: String? = null,
    val version: String = "1.3",
    val storeId: Int = 0,
    val language: Language = Language.EN,
    val currency: Currency = Currency.EUR,
    val amount: Double = 0.0,
    val isSdk: Boolean = true,
    val requireComplete: Boolean = false,
    val bestBefore: Long? = null,
    val discountAmount: Double? = null,
    val installmentParams: InstallmentParams? = null,
    val cardholder: Cardholder? = null,
    val installmentsMap: InstallmentsMap? = null,
    val useCardProfiles: Boolean? = null,
    val userCardProfilesId: String? = null,
) : Serializable {

    /** Installments are given either as installmentParams or as installmentsMap, not both. */
    fun moreThanOneInstallmentParameterPresent(): Boolean = installmentParams != null && installmentsMap != null

    /** bestBefore, when given, is a Unix time in seconds that must lie in the future. */
    fun bestBeforeInvalid(): Boolean = bestBefore != null && bestBefore <= System.currentTimeMillis() / 1000
}
