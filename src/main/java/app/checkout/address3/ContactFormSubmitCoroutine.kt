/*
 * Submits a contact form made of request bodies and multipart parts through
 * PaymentSubmitContinuation on the IO dispatcher. A successful or retry body is then mapped with
 * UiModelMapper.toAddressType, and failures pass through unchanged.
 */
package app.checkout.address3

import result.ApiFailure
import result.Failure
import result.RetryResult
import result.Success
import app.checkout.PaymentSubmitContinuation
import app.amount.mapping.UiModelMapper
import app.file.IllegalBranchException
import app.network.model.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class ContactFormSubmitCoroutine(
    private val repository: ContactFormRepository,
    private val p1: RequestBody,
    private val p2: RequestBody,
    private val p3: RequestBody,
    private val p4: RequestBody,
    private val p5: RequestBody,
    private val p6: MultipartBody.Part,
    private val p7: MultipartBody.Part,
    private val p8: MultipartBody.Part,
    private val p9: RequestBody,
    private val p10: RequestBody,
    private val p11: RequestBody,
    private val p12: RequestBody,
    private val p13: RequestBody,
    private val p14: RequestBody,
    private val p15: RequestBody,
    private val p16: RequestBody
) {

    suspend operator fun invoke(): Any {
        val result = withContext(Dispatchers.IO) {
            // The repository fills both leading arguments. p1 to p16 are forwarded in declaration
            // order, so that order must match the continuation's parameters.
            PaymentSubmitContinuation(
                repository,
                repository,
                p1,
                p2,
                p3,
                p4,
                p5,
                p6,
                p7,
                p8,
                p9,
                p10,
                p11,
                p12,
                p13,
                p14,
                p15,
                p16,
            )()
        }

        // Success and RetryResult must carry a BaseResponse, or the cast throws. A RetryResult
        // keeps its detail and only its value is mapped. Any result other than the four handled
        // types throws IllegalBranchException(0).
        return when (result) {
            is Success<*> -> {
                Success(UiModelMapper.toAddressType((result as Success<*>).value as BaseResponse))
            }
            is RetryResult<*> -> {
                val rr = result as RetryResult<*>
                RetryResult(UiModelMapper.toAddressType(rr.value as BaseResponse), rr.detail)
            }
            is Failure, is ApiFailure -> result
            else -> throw IllegalBranchException(0)
        }
    }
}
