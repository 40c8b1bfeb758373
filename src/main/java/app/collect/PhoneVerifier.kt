package app.collect

import api.ApiResult
import api.Failure
import api.SuccessResult
import app.user.resetpassword.ResetPasswordWithPhoneRequest
import com.lcw.feature.user.data.service.AuthService
import javax.inject.Inject
import result.FormResult
import result.LoadingMode

/**
 * The phone verification step that the account screens' view models are given (password change,
 * user info, phone verification, password reset); the password reset screen resets a password by
 * the customer's phone number on the auth service.
 */
class PhoneVerifier @Inject constructor(private val service: AuthService) {
    /** Resets the password of the customer with this phone number. */
    suspend fun resetPassword(phoneNumber: String): ApiResult = try {
        val response = service.resetPasswordWithPhone(ResetPasswordWithPhoneRequest(phoneNumber))
        val body = response.body()
        if (response.isSuccessful && body != null) SuccessResult(body)
        else failure(IllegalStateException("password reset request failed: HTTP ${response.code()}"))
    } catch (e: Exception) {
        failure(e)
    }

    private fun failure(e: Exception) = Failure(LoadingMode.Content, e, listOf(FormResult("UNKNOWN", e.toString())))
}
