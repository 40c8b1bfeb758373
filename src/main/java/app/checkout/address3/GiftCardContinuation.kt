/*
 * Calls one of four gift-card endpoints and turns the HTTP response into an ApiResult. Inside
 * invoke, the body's status code picks Success, RetryResult or Failure, while HTTP, mapping and
 * unexpected errors go to ErrorMapper or a Failure.
 */
package app.checkout.address3

import app.giftcard.buy.GetIlluminatingRequest
import app.network.ErrorModel
import app.network.model.BaseResponse
import com.lcw.feature.checkout.data.service.GiftCardService
import network.error.ErrorMapper
import app.auth2.LabelProvider
import dagger.Lazy
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException
import shop.tolook.VelneRioSource

class GiftCardContinuation(
    private val mapper: VelneRioSource,
    private val serviceProvider: VelneRioSource,
    private val kind: Int,
) {
    suspend operator fun invoke(): ApiResult<BaseResponse> {
        return try {
            // The service is fetched through serviceProvider's Lazy on every call; if the cast
            // fails, the outer catch hands the exception to reportUnexpected.
            val svc = (serviceProvider.service as Lazy<*>).get() as GiftCardService
            // Kinds 0, 1 and 2 pick fixed endpoints; any other value, such as 7 or -1, calls
            // getIlluminatingPolicy with false.
            val response = when (kind) {
                0 -> svc.getGiftCardList()
                1 -> svc.getGiftCardModel()
                2 -> svc.getGiftCardTransactionList()
                else -> svc.getIlluminatingPolicy(GetIlluminatingRequest(false))
            }
            try {
                if (response.isSuccessful) {
                    val body: BaseResponse? = response.body()
                    if (body != null) {
                        val code = body.status?.code
                        // A missing status leaves code null, which matches no branch and ends in
                        // the final Failure with a null message and code.
                        if (code == 200) {
                            Success(body)
                        } else if (code in listOf(2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052)) {
                            // These codes, and 2010 below, produce a RetryResult with this same
                            // body and its status, without making a new request.
                            RetryResult(body, LabelProvider(body, 0))
                        } else if (code == 2010) {
                            // Only 2010 passes 1 to LabelProvider; the listed codes pass 0.
                            RetryResult(body, LabelProvider(body, 1))
                        } else if (code == 2050) {
                            Failure(ErrorModel().apply {
                                message = body.status?.message
                                this.code = body.status?.code
                            })
                        } else {
                            // Any code other than 200, 2010 and the listed ones yields the same
                            // Failure as 2050.
                            Failure(ErrorModel().apply {
                                message = body.status?.message
                                this.code = body.status?.code
                            })
                        }
                    } else {
                        // A successful response with no body is left to ErrorMapper.
                        ErrorMapper.toFailure(response)
                    }
                } else {
                    ErrorMapper.mapResponseError(response)
                }
            } catch (ee: Exception) {
                // If building the result throws, the status is read again from the body.
                Failure(ErrorModel().apply {
                    message = response.body()?.status?.message
                    code = response.body()?.status?.code
                })
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is never turned into a result.
            throw e
        } catch (e: Exception) {
            ErrorMapper.reportUnexpected(e)
        }
    }
}
