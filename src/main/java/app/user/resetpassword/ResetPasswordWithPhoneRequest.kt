/*
 * Request body holding a nullable phone number, encoded by
 * ResetPasswordWithPhoneRequestSerializer, which requires the key to be present.
 */
package app.user.resetpassword

import kotlinx.serialization.Serializable

@Serializable(with = ResetPasswordWithPhoneRequestSerializer::class)
data class ResetPasswordWithPhoneRequest(
    val phoneNumber: String?
)
