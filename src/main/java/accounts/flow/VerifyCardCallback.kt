/*
 * Adapts MasterPass card-removal and verification listener callbacks to a coroutine continuation.
 * `branch` decides whether a success carries no data or a verification model built from the
 * response. Failures from either listener resume with the throwable from `ServiceErrorMapper`.
 * Each instance resumes its continuation once, so it should serve a single request.
 */
package accounts.flow

import app.result.SuccessResult
import hb.ServiceErrorMapper
import app.payment.VerifyOTPUIModel
import com.mirovia.turkiye.listener.RemoveCardListener
import com.mirovia.turkiye.listener.VerifyListener
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.models.validateflow.VerifyResponse
import com.mirovia.turkiye.response.ServiceError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Branch 0 serves card removal, any other branch serves verification.
class VerifyCardCallback(val continuation: CancellableContinuation<Any?>, val branch: Int) : RemoveCardListener, VerifyListener {

    /**
     * `RemoveCardListener` and `VerifyListener` share this signature, so the stored branch is the
     * only way to tell which operation finished.
     */
    override fun onSuccess(mpResponse: MPResponse) {
        when (branch) {
            // Removal success reads nothing from the response; `Unit` only signals completion.
            0 -> continuation.resume(SuccessResult(Unit))
            else -> continuation.resume(
                SuccessResult(
                    VerifyOTPUIModel(
                        isVerified = (mpResponse.result as VerifyResponse).isVerified,
                        cardUniqueNumber = (mpResponse.result as VerifyResponse).cardUniqueNumber ?: "",
                        token = (mpResponse.result as VerifyResponse).token ?: "",
                        responseCode = (mpResponse.result as VerifyResponse).responseCode ?: "",
                        url3d = (mpResponse.result as VerifyResponse).url3d ?: "",
                        url3dSuccess = (mpResponse.result as VerifyResponse).url3dSuccess ?: "",
                        url3dFail = (mpResponse.result as VerifyResponse).url3dFail ?: "",
                        urlIFrame = (mpResponse.result as VerifyResponse).urlIFrame ?: "",
                        urlIFrameFail = (mpResponse.result as VerifyResponse).urlIFrameFail ?: "",
                        urlIFrameSuccess = (mpResponse.result as VerifyResponse).urlIFrameSuccess ?: "",
                        terminalGroupId = (mpResponse.result as VerifyResponse).terminalGroupId ?: "",
                        maskedNumber = (mpResponse.result as VerifyResponse).maskedNumber ?: "",
                        description = (mpResponse.result as VerifyResponse).description ?: "",
                    ),
                ),
            )
        }
    }

    /**
     * A failure resumes the coroutine with an exception rather than a result, so callers must
     * handle it as a thrown error.
     */
    override fun onFailed(e: ServiceError) {
        continuation.resumeWithException(ServiceErrorMapper.toThrowable(e))
    }
}
