/*
 * Request body for a customer update with fifteen optional fields. Every field defaults to null
 * except isIlluminatingTextShowed, which defaults to false, so any subset of fields can be set.
 */
package app.user.model

import kotlinx.serialization.Serializable

@Serializable
public data class UpdateCustomerRequest(
    val email: String? = null,
    val name: String? = null,
    val lastName: String? = null,
    val phoneAreaCode: String? = null,
    val phoneNumber: String? = null,
    val alertMeWithEMail: Boolean? = null,
    val alertMeWithSms: Boolean? = null,
    val alertMeWithCall: Boolean? = null,
    val isIlluminatingTextShowed: Boolean? = false,
    val updateCustomerBeginRequestType: Int? = null,
    val isApproved: Boolean? = null,
    val activationCode: String? = null,
    val birthDate: String? = null,
    val languageId: Long? = null,
    val customerEmail: String? = null,
)
