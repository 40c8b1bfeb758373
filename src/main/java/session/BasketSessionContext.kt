package session

import app.locale.LocalizedStrings
import app.session4.CustomerSessionStore
import superapp.SuperAppPreferences

/**
 * What the home screen's header reads besides its view model's own inputs: the super app's kept
 * preferences (the customer's name for the welcome line), the localized strings, and the session
 * they are kept from.
 */
class BasketSessionContext(
    val superAppPreferences: SuperAppPreferences,
    val stringResourceManager: LocalizedStrings,
    private val sessionStore: CustomerSessionStore,
) {
    /** Keeps the welcome line's name in step with the signed-in customer; a guest has none. */
    suspend fun refresh() {
        superAppPreferences.customerName =
            if (sessionStore.isLoggedIn()) sessionStore.getCustomer().firstName else ""
    }
}
