/*
 * Event carrying what the OTP screen needs to verify a phone number, sent on the view model's
 * event channel after a verification code goes out. Most fields pass straight through from the
 * screen state and the navigation arguments.
 */
package app.phoneverification

import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType

/**
 * Defaults make it an UPDATE_CUSTOMER OTP with no password, params or illuminating-text flag, and
 * with all three alert options and isApproved false. The secondary constructor relies on these
 * defaults and turns a null phoneNumber into an empty string.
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
) : ProfileEvent {
    /** The form with only the values that have no default, as the merged verification step builds it in order (CheckoutCoroutine's last kind). */
    constructor(
        email: String?,
        areaCode: String?,
        phoneNumberPattern: String,
        phoneNumber: String?,
        firstName: String?,
        lastName: String?,
        dateOfBirth: String?,
        languageId: Long?,
        name: String?,
        updateCustomerBeginRequestType: Int?,
        customerEmail: String?,
    ) : this(
        email = email,
        areaCode = areaCode,
        phoneNumberPattern = phoneNumberPattern,
        phoneNumber = phoneNumber.orEmpty(),
        firstName = firstName,
        lastName = lastName,
        dateOfBirth = dateOfBirth,
        languageId = languageId,
        name = name,
        updateCustomerBeginRequestType = updateCustomerBeginRequestType,
        customerEmail = customerEmail,
    )
}
