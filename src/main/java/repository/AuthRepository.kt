package repository

import api.ApiResult
import app.login.model.Captcha
import com.lcw.feature.user.data.service.AuthService
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow

/**
 * The sign-in requests of the login, register and guest tabs. Each flow reports its load as
 * [ApiResult]s: its start and end, then the answer or the failure.
 */
interface AuthRepository {
    /** The sign-in service itself, as the customer segment load (app.remote.SuspendCallTask case 4) asks it for. */
    val authService: Provider<AuthService>

    fun getProfile(): Flow<ApiResult>

    fun loginWithEmail(captcha: Captcha, email: String, password: String): Flow<ApiResult>

    fun loginWithPhone(captcha: Captcha, areaCode: String, phoneNumber: String, password: String): Flow<ApiResult>

    fun register(
        email: String,
        areaCode: String?,
        phoneNumber: String,
        password: String,
        isEmailPermissionChecked: Boolean,
        isAgreementChecked: Boolean,
        isSmsPermissionChecked: Boolean,
        isCallPermissionChecked: Boolean,
        isPelsaBex: Boolean
    ): Flow<ApiResult>

    fun loginWithSocial(accessToken: String, email: String, facebookId: String): Flow<ApiResult>

    fun verifyRegisterOtp(token: String, isPelsaBex: Boolean): Flow<ApiResult>

    fun verifyLoginOtp(token: String, isPelsaBex: Boolean?): Flow<ApiResult>

    fun sendOtp(email: String?, phone: String?, areaCode: String, countryCode: String?): Flow<ApiResult>
}
