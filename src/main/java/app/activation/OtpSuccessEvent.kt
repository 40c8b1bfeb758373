/*
 * Event carrying the confirmed code's OtpType; toString prints it as Success.
 */
package app.activation

import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType

data class OtpSuccessEvent(
    val otpType: OtpType
) : OtpEvent {
    override fun toString(): String = "Success(otpType=$otpType)"
}
