package session

import app.session4.CustomerSessionStore
import basketresponse.BasketSummary

/**
 * The signed-in customer's basket: the customer's id, the keys a basket load sends
 * ([preferences]) and the summary, lines and id the last load answered
 * (app.checkout.remote.CheckoutCoroutine kinds 14 and 28).
 */
class BasketSession(private val sessionStore: CustomerSessionStore, val preferences: BasketPreferences) {
    private var lines: List<Any?> = emptyList()

    fun customerId() = sessionStore.getCustomerId()

    fun setSummary(summary: BasketSummary) {
        preferences.summary = summary
    }

    fun setItems(items: List<Any?>) {
        lines = items
    }

    fun setBasketId(basketId: String?) {
        preferences.storedBasketId = basketId
    }
}

/** The customer's key and the basket's id that a basket load sends, and the basket's last summary. */
class BasketPreferences {
    var storedCustomerKey: String? = null
    var storedBasketId: String? = null
    var summary: BasketSummary? = null

    fun basketSummary(): BasketSummary? = summary
}
