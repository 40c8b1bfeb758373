/*
 * Holds the pre-registration fields that its generated serializer reads and writes. Only
 * languageId has no default, so decoding without it fails; the other fields fall back to null, or
 * to false for isIlluminatingTextShowed.
 */
package app.user.preregister

import kotlinx.serialization.Serializable

@Serializable
data class PreRegisterRequest(
    val email: String? = null,
    val languageId: Long,
    val areaCode: String? = null,
    val phoneNumber: String? = null,
    val password: String? = null,
    val contract: Boolean? = null,
    val alertMeWithEmail: Boolean? = null,
    val alertMeWithSms: Boolean? = null,
    val alertMeWithCall: Boolean? = null,
    val name: String? = null,
    val lastName: String? = null,
    val birthDate: String? = null,
    val isIlluminatingTextShowed: Boolean? = false
)
