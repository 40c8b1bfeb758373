/*
 * Uploads a multipart file through a RemoteOperation run on the IO dispatcher, then converts the
 * upload response into the checkout model's image-file form. Success and retry results keep their
 * shape, and failures pass through untouched.
 */
package app.checkout.address3

import app.basket.mapper.CheckoutModelMapper
import imagefile.UploadFilesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

internal class PaymentUploadLambda(
    private val repository: OrderRepository,
    private val part: MultipartBody.Part,
    private val body: RequestBody
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(p1: CoroutineScope): ApiResult {
        val result = withContext(
            Dispatchers.IO,
            RemoteOperation(repository, null, repository, part, body)
        )
        return when (result) {
            is Success -> {
                // The cast throws ClassCastException if the operation's result is not an
                // UploadFilesResponse.
                val data = CheckoutModelMapper.toUploadImageFiles(result.result as UploadFilesResponse)
                Success(data)
            }
            is RetryResult<*, *> -> {
                val data = CheckoutModelMapper.toUploadImageFiles(result.result as UploadFilesResponse)
                // The retry event from the operation is kept, and only the payload is converted.
                RetryResult(data, result.event)
            }
            is Failure,
            is ApiFailure -> result
        }
    }
}
