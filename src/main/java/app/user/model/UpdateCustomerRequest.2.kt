package app.user.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a request may carry only the fields being changed;
 * isIlluminatingTextShowed alone defaults to false.
 */
@Serializable
data class UpdateCustomerRequest(
    val email: String? = null,
    val name: String? = null,
    val lastName: String? = null,
    val areaCode: String? = null,
    val phoneNumber: String? = null,
    val emailInfo: Boolean? = null,
    val smsInfo: Boolean? = null,
    val callInfo: Boolean? = null,
    val isIlluminatingTextShowed: Boolean? = false,
    val updateCustomerBeginRequestType: Int? = null,
    val isApproved: Boolean? = null,
    val activationCode: String? = null,
    val birthDate: String? = null,
    val languageId: Long? = null,
    val customerEmail: String? = null,
)
