package app.phoneverification

import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType

/**
 * otpType defaults to UPDATE_CUSTOMER. The phone flow sets only the contact and profile fields, so
 * the consent flags stay false.
 */
internal data class NavigateToOtp(
    val otpType: OtpType = OtpType.UPDATE_CUSTOMER,
    val email: String?,
    val password: String? = null,
    val areaCode: String?,
    val phoneNumberPattern: String,
    val phoneNumber: String,
    val params: UpdateCustomerBeginRequestParams? = null,
    val isIlluminatingTextShowed: Boolean? = null,
    val firstName: String?,
    val lastName: String?,
    val dateOfBirth: String?,
    val languageId: Long?,
    val name: String?,
    val alertMeWithEMail: Boolean = false,
    val alertMeWithSms: Boolean = false,
    val alertMeWithCall: Boolean = false,
    val updateCustomerBeginRequestType: Int?,
    val isApproved: Boolean = false,
    val customerEmail: String?
) : ProfileEvent
