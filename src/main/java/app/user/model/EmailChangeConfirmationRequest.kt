/*
 * Request body holding one optional activation code, null when absent.
 */
package app.user.model

import kotlinx.serialization.Serializable

@Serializable
public data class EmailChangeConfirmationRequest(
    val activationCode: String? = null,
)
