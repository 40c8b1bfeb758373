/*
 * Resolves the checkout label strings once, at construction, through LocalizedStrings.
 */
package app.checkout6

import com.belrator.android.R
import app.locale.LocalizedStrings

/**
 * As a data class, its generated equals and hashCode cover only stringResourceManager.
 */
data class DeliveryTypeViewState(
    val stringResourceManager: LocalizedStrings
) {
    val orderSummaryText: String = stringResourceManager.getString(R.string.orderSummary)
    val okeyText: String = stringResourceManager.getString(R.string.okey)
    val errorMessageText: String = stringResourceManager.getString(R.string.unexceptedErrorMessage)

    /**
     * Fetches two strings and discards them. Initializers run in source order, so myBasketText
     * resolves after this block.
     */
    init {
        stringResourceManager.getString(R.string.paymentAmount)
        stringResourceManager.getString(R.string.paymentKDV)
    }

    val myBasketText: String = stringResourceManager.getString(R.string.myBasket)
}
