/*
 * Turns payment callbacks into the outcome of a suspended coroutine. Service errors are mapped to
 * a Throwable by ServiceErrorMapper, plain exceptions pass through unchanged, and success wraps
 * the converted PaymentResponse in SuccessResult. Each callback resumes the same continuation, and
 * resuming it a second time throws IllegalStateException.
 */
package accounts.flow

import com.google.android.gms.tasks.OnFailureListener
import com.mirovia.turkiye.listener.PaymentResponseListener
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.models.payment.PaymentResponse
import com.mirovia.turkiye.response.ServiceError
import app.fonts.TypefaceLoader
import hb.ServiceErrorMapper
import app.result.SuccessResult
import kotlinx.coroutines.CancellableContinuation

class PaymentResponseHandler(private val continuation: CancellableContinuation<Any?>) : PaymentResponseListener, OnFailureListener {
    override fun onFailed(serviceError: ServiceError) {
        val failure = ServiceErrorMapper.toThrowable(serviceError)
        continuation.resumeWith(Result.failure(failure))
    }

    override fun onFailure(exception: Exception) {
        val failure = exception
        continuation.resumeWith(Result.failure(failure))
    }

    override fun onSuccess(mpResponse: MPResponse) {
        // If the result is not a PaymentResponse, the cast throws and the continuation is not
        // resumed.
        val success = SuccessResult(TypefaceLoader.toPaymentResult(mpResponse.getResult() as PaymentResponse))
        continuation.resumeWith(Result.success(success))
    }
}
