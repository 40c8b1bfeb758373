package app.checkout.address8

import app.locale.LocalizedStrings
import app.login.model.Customer
import app.session4.SessionPreferences
import javax.inject.Inject

/** What the add-store-address form starts with: its labels and the signed-in customer. */
class AddStoreAddressStrings @Inject constructor(
    val strings: LocalizedStrings,
    val userManager: CurrentCustomer,
)

/** The signed-in customer as the session keeps it; an empty customer when none is kept. */
class CurrentCustomer @Inject constructor(private val sessionPreferences: SessionPreferences) {
    fun currentUser(): Customer = sessionPreferences.getCustomer() ?: Customer()
}
