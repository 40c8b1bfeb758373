/*
 * Request carrying a phone number and confirmation code; both default to null, so either may be
 * left out.
 */
package auth.reset

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.user.data.model.resetpasswordwithphone.PhoneNumberRequest")
data class PhoneNumberRequest (
    val phoneNumber: String? = null,
    val confirmationCode: String? = null) {
    companion object
}
