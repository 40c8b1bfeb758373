/*
 * Navigation result for the OTP step: phoneNumber is required, otpType and areaCode must be passed
 * though nullable, and every other field defaults to null.
 */
package app.auth3

import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import com.lcw.feature.user.domain.auth.usecase.RegisterUseCase

data class NavigateToOtp(
    val otpType: OtpType?,
    val email: String? = null,
    val password: String? = null,
    val areaCode: String?,
    val phoneNumber: String,
    val phoneNumberPattern: String? = null,
    val params: RegisterUseCase.Params? = null,
    val isIlluminatingTextShowed: Boolean? = null
) : SetResult
