/*
 * Request body with an optional email that decodes to null when the key is absent.
 */
package app.user.resetpassword

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordWithEmailRequest(
    val email: String? = null
)
