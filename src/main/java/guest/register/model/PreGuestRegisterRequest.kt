/*
 * Optional phone number and flag, both null by default, encoded through
 * PreGuestRegisterRequestSerializer.
 */
package guest.register.model

import kotlinx.serialization.Serializable

@Serializable(with = PreGuestRegisterRequestSerializer::class)
data class PreGuestRegisterRequest(
    val phoneNumber: String? = null,
    val isIlluminatingTextShowed: Boolean? = null
)
