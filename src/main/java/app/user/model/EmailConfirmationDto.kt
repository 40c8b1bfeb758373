/*
 * Response body with an optional success flag and an optional message.
 */
package app.user.model

import kotlinx.serialization.Serializable

@Serializable
public data class EmailConfirmationDto(
    val isSucceed: Boolean? = null,
    val responseMessage: String? = null,
)
