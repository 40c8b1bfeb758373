/*
 * Adapts registration-completion and 3D-transaction listener callbacks to a single coroutine
 * resume. Success callbacks resume with a `SuccessResult` holding either an account result or a
 * token. All three error callbacks resume with an exception instead.
 */
package accounts.flow

import apistate.ApiCallException
import apistate.ApiErrorType
import app.result.SuccessResult
import hb.ServiceErrorMapper
import app.fonts.TypefaceLoader
import com.mirovia.turkiye.listener.CompleteRegistrationListener
import com.mirovia.turkiye.listener.Transaction3DListener
import com.mirovia.turkiye.models.account.GeneralAccountResponse
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.response.ServiceResponse
import com.mirovia.turkiye.results.ValidateTransaction3DResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RegistrationCallback(val continuation: CancellableContinuation<Any?>) : CompleteRegistrationListener, Transaction3DListener {

    /**
     * The registration result must be a `GeneralAccountResponse`; it is converted with
     * `TypefaceLoader.toAccountResult`.
     */
    override fun onSuccess(mpResponse: MPResponse) {
        continuation.resume(
            SuccessResult(TypefaceLoader.toAccountResult(mpResponse.result as GeneralAccountResponse)),
        )
    }

    /**
     * A null response or a null token resumes with an empty-string token rather than failing.
     */
    override fun onServiceResponse(serviceResponse: ServiceResponse?) {
        continuation.resume(SuccessResult(serviceResponse?.token ?: ""))
    }

    /**
     * The same empty-string fallback applies when the 3D validation result or its token is null.
     */
    override fun onSuccess(validateTransaction3DResult: ValidateTransaction3DResult?) {
        continuation.resume(SuccessResult(validateTransaction3DResult?.token ?: ""))
    }

    override fun onFailed(e: ServiceError) {
        continuation.resumeWithException(ServiceErrorMapper.toThrowable(e))
    }

    /**
     * Internal errors carry only a message; a null message becomes an empty string, typed as a
     * generic API call error.
     */
    override fun onInternalError(e: String?) {
        continuation.resumeWithException(
            ApiCallException(e ?: "", ApiErrorType.GenericApiCallError),
        )
    }

    override fun onServiceError(e: ServiceError) {
        continuation.resumeWithException(ServiceErrorMapper.toThrowable(e))
    }
}
