/*
 * Adapts two callback styles onto one cancellable continuation: a Play services Task completion,
 * and the payment SDK's success and failure listener. Whichever callback fires resumes the
 * suspended caller with a value, an exception or a cancellation. A continuation can be resumed
 * only once.
 */
package app.executor

import app.fonts.TypefaceLoader
import app.result.SuccessResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.mirovia.turkiye.listener.PaymentResponseListener
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.models.payment.PaymentResponse
import com.mirovia.turkiye.response.ServiceError
import hb.ServiceErrorMapper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PaymentTaskListener(private val continuation: CancellableContinuation<Any?>) : OnCompleteListener<Any?>,
    PaymentResponseListener {
    /** The same continuation, under the name a byte request (app.net.ByteArrayRequest) resumes it by. */
    @JvmField
    val callback: CancellableContinuation<Any?> = continuation

    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        // The exception is checked before the result because Task.getResult throws for a failed or
        // cancelled task.
        if (exception != null) {
            continuation.resumeWithException(exception)
        } else if (task.isCanceled) {
            // Cancelling rather than resuming makes the suspended caller see a
            // CancellationException.
            continuation.cancel()
        } else {
            continuation.resume(task.result)
        }
    }

    /**
     * Payment request was failed.
     *
     * @param serviceError ServiceError
     */
    override fun onFailed(serviceError: ServiceError) {
        continuation.resumeWithException(ServiceErrorMapper.toThrowable(serviceError))
    }

    /**
     * Payment request was Successful.
     *
     * @param mpResponse response holding the PaymentResponse
     */
    override fun onSuccess(mpResponse: MPResponse) {
        // The SDK result is cast to PaymentResponse and converted before being wrapped in
        // SuccessResult.
        continuation.resume(SuccessResult(TypefaceLoader.toPaymentResult(mpResponse.result as PaymentResponse)))
    }
}
