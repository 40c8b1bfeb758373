package app.collect

import api.responseResult
import api.ApiResult
import app.user.resetpassword.ResetPasswordWithPhoneRequest
import com.lcw.feature.user.data.service.AuthService
import javax.inject.Inject

/**
 * The phone verification step that the account screens' view models are given (password change,
 * user info, phone verification, password reset); the password reset screen resets a password by
 * the customer's phone number on the auth service.
 */
class PhoneVerifier @Inject constructor(private val service: AuthService) {
    /** Resets the password of the customer with this phone number. */
    suspend fun resetPassword(phoneNumber: String): ApiResult = responseResult("password reset request") {
        service.resetPasswordWithPhone(ResetPasswordWithPhoneRequest(phoneNumber))
    }
}
