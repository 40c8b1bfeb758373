package app.checkout

import api.ApiResult
import api.Failure
import api.SuccessResult
import auth.reset.PhoneNumberRequest
import app.user.resetpassword.ResetPasswordWithEmailRequest
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel
import com.lcw.feature.user.data.service.AuthService
import country.CountryHelper
import java.util.ArrayList
import javax.inject.Inject
import result.FormResult
import result.LoadingMode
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

    private suspend fun call(request: suspend () -> Response<*>): ApiResult = try {
        val response = request()
        val body = response.body()
        if (response.isSuccessful && body != null) SuccessResult(body)
        else failure(IllegalStateException("password reset request failed: HTTP ${response.code()}"))
    } catch (e: Exception) {
        failure(e)
    }

    private fun failure(e: Exception) = Failure(LoadingMode.Content, e, listOf(FormResult("UNKNOWN", e.toString())))
}
