/*
 * Holds the session token and customer returned by a guest registration.
 */
package account.register

import app.login.model.Customer

data class GuestRegister(
    val sessionToken: String,
    val customer: Customer,
)
