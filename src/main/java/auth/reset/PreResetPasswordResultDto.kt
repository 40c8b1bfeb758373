/*
 * Result of the pre-reset step: confirmation flag, message, phone number and the shouldByPassOTP
 * flag, each nullable and optional when decoding.
 */
package auth.reset

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.user.data.model.resetpasswordwithphone.PreResetPasswordResultDto")
data class PreResetPasswordResultDto (
    val isConfirmed: Boolean? = null,
    val message: String? = null,
    val phoneNumber: String? = null,
    val shouldByPassOTP: Boolean? = null) {
    companion object
}
