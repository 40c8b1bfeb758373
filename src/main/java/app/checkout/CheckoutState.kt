package app.checkout

import api.responseResult
import api.ApiResult
import api.SuccessResult
import api.failureResult
import app.network.model.BaseResponse
import auth.reset.PhoneNumberRequest
import app.user.resetpassword.ResetPasswordWithEmailRequest
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel
import com.lcw.feature.user.data.service.AuthService
import country.CountryHelper
import java.util.ArrayList
import javax.inject.Inject
import retrofit2.Response

/**
 * The forgot-password screen's account calls (LoginViewModel keeps it as sessionStore): the geo
 * phones its phone field picks area codes from, and the reset by e-mail (the reset mail) or by
 * phone (a code by SMS) on the auth service.
 */
class CheckoutState @Inject constructor(
    private val service: AuthService,
    private val countryHelper: CountryHelper,
) {
    fun getGeoPhones(): ArrayList<FenriLixUiModel> = ArrayList(countryHelper.getGeoPhoneList())

    suspend fun sendPasswordResetEmail(email: String): ApiResult =
        call { service.resetPasswordWithEmail(ResetPasswordWithEmailRequest(email)) }

    suspend fun sendPasswordResetSms(phoneNumber: String): ApiResult =
        call { service.preChangeCustomerPasswordByPhoneNumber(PhoneNumberRequest(phoneNumber)) }

    /** An answer whose status is not 200 is the server's refusal, with its message. */
    private suspend fun call(request: suspend () -> Response<*>): ApiResult {
        val result = responseResult("password reset request", request)
        val status = ((result as? SuccessResult)?.args as? BaseResponse)?.status
        return if (status != null && status.getCode() != 200) failureResult(IllegalStateException(status.getMessage())) else result
    }
}
