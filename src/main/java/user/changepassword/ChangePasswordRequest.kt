/*
 * Serializable change-password body in which newPassword is sent under the JSON key password;
 * every field is nullable with no default, so callers must pass each one.
 */
package user.changepassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequest(
    @SerialName("oldPassword") val oldPassword: String?,
    @SerialName("password") val newPassword: String?,
    @SerialName("phoneNumber") val phoneNumber: String?,
    @SerialName("activationCode") val activationCode: String?,
    @SerialName("phoneAreaCode") val phoneAreaCode: String?,
) {
    companion object
}
