/*
 * Serializable logout request carrying an optional customer id, null by default.
 */
package app.logout

import kotlinx.serialization.Serializable

@Serializable
data class LogoutRequest(val customerId: Long? = null)
