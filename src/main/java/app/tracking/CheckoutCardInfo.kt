/*
 * An Adjust event whose token is the checkout-card-info token of the country handler chosen by
 * adjustHelper; equality and hashing depend on adjustHelper alone.
 */
package app.tracking

import analytics.event4.AdjustEvent2
import app.checkout.remote.BasketSessionContext

class CheckoutCardInfo(
    val adjustHelper: BasketSessionContext
) : AdjustEvent2 {

    override fun eventToken(): String = adjustHelper.selectCountryHandler().checkoutCardInfoToken()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutCardInfo) return false
        if (adjustHelper != other.adjustHelper) return false
        return true
    }

    override fun hashCode(): Int = adjustHelper.hashCode()
    override fun toString(): String = "CheckoutCardInfo(adjustHelper=$adjustHelper)"
}
