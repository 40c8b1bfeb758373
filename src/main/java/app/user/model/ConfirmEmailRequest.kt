/*
 * Request body holding one optional auth code, null when absent.
 */
package app.user.model

import kotlinx.serialization.Serializable

@Serializable
public data class ConfirmEmailRequest(
    val authCode: String? = null,
)
