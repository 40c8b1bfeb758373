package repository

import api.failureResult
import api.responseResult
import api.ApiResult
import api.Failure
import api.SuccessResult
import app.network.model.BaseResponse
import app.amount.mapping.UiModelMapper
import result.FormResult
import result.LoadingMode
import app.customer.dto.LoginEmailRequest
import app.customer.dto.LoginFacebookRequest
import app.customer.dto.LoginPhoneRequest
import app.customer.dto.LoginResponse
import app.login.model.Captcha
import app.register2.RegisterRequest
import app.session4.CustomerSessionStore
import app.user.preregister.PreRegisterRequest
import auth.AuthManager
import com.lcw.feature.user.data.service.AuthService
import country.CountryHelper
import guest.register.model.PreGuestRegisterRequest
import guestregister.GuestRegisterEmailRequest
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import com.lcw.feature.user.domain.auth.usecase.RegisterUseCase
import user.UserAccountUseCase

/**
 * The sign-in requests over [AuthService]. A login or register first sends the form (the server
 * answers by sending a code); the code then goes back with the same form as its activation code.
 * A login answer with a session token signs the customer in.
 */
class DefaultAuthRepository(
    private val service: AuthService,
    private val sessionStore: CustomerSessionStore,
    private val countryHelper: CountryHelper,
    private val authManager: AuthManager,
) : AuthRepository, UserAccountUseCase {

    /** The form waiting for its code: a login (e-mail or phone) or a register. */
    private var pendingEmailLogin: LoginEmailRequest? = null
    private var pendingPhoneLogin: LoginPhoneRequest? = null
    private var pendingRegister: RegisterRequest? = null

    override val authService: Provider<AuthService> = Provider { service }

    override fun getProfile(): Flow<ApiResult> = call({ service.getCustomerDetails() }) { it }

    override fun loginWithEmail(captcha: Captcha, email: String, password: String): Flow<ApiResult> {
        val request = LoginEmailRequest(
            email, password, null, captcha.genTime, captcha.passToken, captcha.captchaId, captcha.captchaOutput, captcha.lotNumber
        )
        pendingEmailLogin = request
        pendingPhoneLogin = null
        return call({ service.loginEmail(request) }) { signIn(it, isSocial = false) }
    }

    override fun loginWithPhone(captcha: Captcha, areaCode: String, phoneNumber: String, password: String): Flow<ApiResult> {
        val request = LoginPhoneRequest(
            areaCode, phoneNumber, password, null, captcha.genTime, captcha.passToken, captcha.captchaId, captcha.captchaOutput,
            captcha.lotNumber
        )
        pendingPhoneLogin = request
        pendingEmailLogin = null
        return call({ service.loginWithPhone(request) }) { signIn(it, isSocial = false) }
    }

    override fun register(
        email: String,
        areaCode: String?,
        phoneNumber: String,
        password: String,
        isEmailPermissionChecked: Boolean,
        isAgreementChecked: Boolean,
        isSmsPermissionChecked: Boolean,
        isCallPermissionChecked: Boolean,
        isPelsaBex: Boolean
    ): Flow<ApiResult> {
        pendingRegister = RegisterRequest(
            email = email, password = password, areaCode = areaCode, phoneNumber = phoneNumber,
            alertMeWithEmail = isEmailPermissionChecked, alertMeWithSms = isSmsPermissionChecked,
            alertMeWithCall = isCallPermissionChecked, contract = isAgreementChecked, languageId = countryHelper.languageId(),
        )
        val request = PreRegisterRequest(
            email = email, languageId = countryHelper.languageId(), areaCode = areaCode, phoneNumber = phoneNumber,
            password = password, contract = isAgreementChecked, alertMeWithEmail = isEmailPermissionChecked,
            alertMeWithSms = isSmsPermissionChecked, alertMeWithCall = isCallPermissionChecked,
        )
        return call({ service.preRegister(request) }) { it }
    }

    /** The code's dialog asks for a new code: the form goes out again. */
    override fun sendRegisterOtp(params: RegisterUseCase.Params?): Flow<ApiResult> =
        register(
            params?.email.orEmpty(), params?.areaCode, params?.phoneNumber.orEmpty(), params?.password.orEmpty(),
            params?.alertMeWithEmail == true, params?.contract == true, params?.alertMeWithSms == true,
            params?.alertMeWithCall == true, false,
        )

    /** The code's dialog sends the form with its code: the new customer is registered and signed in. */
    override fun register(params: RegisterUseCase.Params?, code: String): Flow<ApiResult> {
        val request = RegisterRequest(
            email = params?.email, password = params?.password, areaCode = params?.areaCode, phoneNumber = params?.phoneNumber,
            activationCode = code, alertMeWithEmail = params?.alertMeWithEmail, alertMeWithSms = params?.alertMeWithSms,
            alertMeWithCall = params?.alertMeWithCall, contract = params?.contract, languageId = countryHelper.languageId(),
            isIlluminatingTextShowed = params?.isIlluminatingTextShowed,
        )
        return call({ service.register(request) }) {
            signIn(LoginResponse(customer = it.customer, sessionToken = it.sessionToken), isSocial = false)
            it
        }
    }

    override fun loginWithSocial(accessToken: String, email: String, facebookId: String): Flow<ApiResult> =
        call({ service.loginWithFacebook(LoginFacebookRequest(accessToken, facebookId, email)) }) { signIn(it, isSocial = true) }

    override fun verifyRegisterOtp(token: String, isPelsaBex: Boolean): Flow<ApiResult> {
        val request = pendingRegister?.copy(activationCode = token) ?: return noPendingForm()
        return call({ service.register(request) }) { it }
    }

    override fun verifyLoginOtp(token: String, isPelsaBex: Boolean?): Flow<ApiResult> {
        pendingEmailLogin?.let { form ->
            return call({ service.loginEmail(form.copy(activationCode = token)) }) { signIn(it, isSocial = false) }
        }
        val form = pendingPhoneLogin ?: return noPendingForm()
        return call({ service.loginWithPhone(form.copy(activationCode = token)) }) { signIn(it, isSocial = false) }
    }

    /** The guest's code: by phone it asks for one, by e-mail the guest is registered at once. */
    override fun sendOtp(email: String?, phone: String?, areaCode: String, countryCode: String?): Flow<ApiResult> =
        if (phone != null) {
            call({ service.preGuestRegister(PreGuestRegisterRequest(phone, null)) }) { it }
        } else {
            call({ service.guestRegisterEmail(GuestRegisterEmailRequest(email, null)) }) { it }
        }

    /** A login answer with a session token signs the customer in: the token and the customer are kept. */
    private fun signIn(response: LoginResponse, isSocial: Boolean): LoginResponse {
        response.sessionToken?.takeIf { it.isNotEmpty() }?.let { token ->
            sessionStore.setSessionToken(token)
            response.customer?.let { sessionStore.saveCustomer(UiModelMapper.toBasketUiModel(it)) }
            sessionStore.setLoggedIn(true)
            authManager.isSocialLogin = isSocial
        }
        return response
    }

    /** An answer whose status is not 200 is the server's error, with its code and message for the form. */
    private fun <T> call(request: suspend () -> Response<T>, answer: (T) -> Any?): Flow<ApiResult> = flow {
        val result = responseResult<T>("sign-in request", { it }, request)
        val status = ((result as? SuccessResult)?.args as? BaseResponse)?.status
        @Suppress("UNCHECKED_CAST")
        emit(
            when {
                result !is SuccessResult -> result
                status != null && status.getCode() != 200 -> Failure(
                    LoadingMode.Content,
                    IllegalStateException(status.getMessage()),
                    listOf(FormResult(status.getCode().toString(), status.getMessage().orEmpty())),
                )
                else -> SuccessResult(answer(result.args as T))
            }
        )
    }

    private fun noPendingForm(): Flow<ApiResult> = flow { emit(failureResult(IllegalStateException("no form waits for a code"))) }

}
