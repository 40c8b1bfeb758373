/*
 * Wraps the password repository for sign-in, profile update and password recovery. The two Flow
 * methods emit Loading first, then the call's result, or an Error for any exception thrown
 * upstream. The two suspend methods build a request from their arguments, send it through the auth
 * service and return what responseResult produces.
 */
package app.collect

import api.ApiResult
import api.responseResult
import app.auth2.PasswordRepository
import app.login.model.Captcha
import app.user.resetpassword.ChangeCustomerPasswordByMailRequest
import app.user.resetpassword.ResetPasswordRecoveryRequest
import app.session4.CustomerSessionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// Reactive Flow wrappers around [api] calls.
class AuthFlowRepository(
    private val api: PasswordRepository, private val dispatcher: CoroutineDispatcher, private val
    authManager: CustomerSessionStore,
) {
    /**
     * Takes the same dependencies with the dispatcher last and delegates to the primary
     * constructor, so either argument order builds the same instance.
     */
    constructor(
        api: PasswordRepository,
        authManager: CustomerSessionStore,
        dispatcher: CoroutineDispatcher,
    ) : this(api, dispatcher, authManager)

    fun loginFlow(login: String, requestExistanceCheck: Boolean?): Flow<ResultOf<String>> =
        flow {
            val result = api.loginProfile(login, requestExistanceCheck)
            // The data is saved before emit, so a collector reacting to the result finds the
            // session store already updated. A result with null data saves nothing and is still
            // emitted.
            result.data?.let {
                authManager.saveAuthMetaData(it)
            }
            emit(result)
        }
            .onStart { emit(ResultOf.Loading) }
            .catch { emit(ResultOf.Error(it)) }
            .onCompletion { }
            .flowOn(dispatcher)

    /**
     * Update Profile API
     */

    fun updateProfileFlow(
        id: String, token: String, firstName: String, lastName: String,
        emailConfirmation: Boolean?, address1: Boolean?, address2: Boolean?,
        mobileNo: Boolean?, gender: Boolean?,
    ): Flow<ResultOf<Boolean>> = flow {
        emit(
            api.updateProfile(
                id,
                firstName,
                token,
                lastName,
                address1,
                emailConfirmation,
                address2,
                mobileNo,
                gender,
            )
        )
    }
        .onStart { emit(ResultOf.Loading) }
        .catch { emit(ResultOf.Error(it)) }
        .onCompletion { }
        .flowOn(dispatcher)

    /** Checks the mailed link's recovery code [rCode] with the solved [captcha] on the auth service. */
    suspend fun resetPassword(captcha: Captcha, rCode: String?): ApiResult = responseResult("password recovery code request") {
        // autService.get() is called on every request, and rCode is forwarded even when it is
        // null.
        api.autService.get().resetPasswordRecoveryCode(
            ResetPasswordRecoveryRequest(rCode, captcha.genTime, captcha.passToken, captcha.captchaId, captcha.captchaOutput, captcha.lotNumber)
        )
    }

    /** Sets [newPassword] for the customer of the mailed link's recovery code [rCode]. */
    suspend fun savePassword(newPassword: String, rCode: String?): ApiResult = responseResult("password change request") {
        api.autService.get().changeCustomerPasswordByEmail(ChangeCustomerPasswordByMailRequest(newPassword, rCode))
    }
}
