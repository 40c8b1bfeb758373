/*
 * Holds the inputs for two product-detail requests: NorbeVel data through CustomerPurchaseLoader,
 * and combine outfits through productDetailService. The body's status code sorts each response
 * into an ApiResult: Success, a RetryResult carrying a RetryAction, or Failure. loadNorbeVel
 * switches to Dispatchers.IO itself and maps the payload with the owner's norbeVelMapper.
 * fetchCombines stays on the caller's dispatcher and returns the raw BaseResponse, so
 * CombineWidgetFetcher wraps it in IO and does the mapping.
 */
package app.checkout.coroutines

import app.network.ErrorModel
import app.network.model.BaseResponse
import app.comments.CustomerPurchaseLoader
import app.precheckout.norbevel.NorbeVelResponse
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelUiModel
import errors.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mappers.CustomerPurchasedMapper
import responses.mapResponseError
import responses.toFailure
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response
import shop.tolook.VelneRioSource

/**
 * Each method needs the instance built by its matching constructor. loadNorbeVel needs a
 * VelneRioSource owner and an ArrayList target. fetchCombines needs a BasketSessionContext
 * target. Otherwise the casts throw ClassCastException.
 */
class ProductDetailFetcher {
    private val owner: ErrorMapper
    private val productId: Long
    private val type: Int
    /**
     * Typed Any so that one field can hold either the ArrayList passed to CustomerPurchaseLoader
     * or the BasketSessionContext used by fetchCombines.
     */
    private val target: Any

    constructor(
        name: VelneRioSource,
        productId: Long,
        type: Int,
        service: ArrayList<*>
    ) {
        owner = name
        this.productId = productId
        this.type = type
        target = service
    }

    constructor(
        owner: ErrorMapper,
        context: BasketSessionContext,
        productId: Long,
        type: Int
    ) {
        this.owner = owner
        target = context
        this.productId = productId
        this.type = type
    }

    suspend fun loadNorbeVel(): ApiResult<NorbeVelUiModel> {
        val name = owner as VelneRioSource
        val result = withContext(Dispatchers.IO) {
            CustomerPurchaseLoader(
                name,
                name,
                productId,
                type,
                target as ArrayList<*>
            ).load()
        }
        // The RetryResult branch maps its payload the same way as Success and keeps the original
        // retryAction.
        val mapper = name.norbeVelMapper as CustomerPurchasedMapper
        return when (result) {
            is Success -> Success(
                mapper.toNorbeVelUiModel(result.value as NorbeVelResponse)
            )

            is RetryResult -> RetryResult(
                mapper.toNorbeVelUiModel(result.value as NorbeVelResponse),
                result.retryAction
            )

            is Failure -> result
            is ApiFailure -> result
        }
    }

    suspend fun fetchCombines(): ApiResult<BaseResponse<*>> {
        return try {
            // Any exception here, including the ClassCastException when the target is not a
            // BasketSessionContext, is caught below and handed to ErrorMapper.reportUnexpected.
            val response = (target as BasketSessionContext).productDetailService.get().getCombines(
                productId,
                type
            )
            handleCombinesResponse(response)
        } catch (e: Exception) {
            ErrorMapper.reportUnexpected(e)
        }
    }

    private fun handleCombinesResponse(response: Response<out BaseResponse<*>>): ApiResult<BaseResponse<*>> {
        return try {
            val isHttpSuccessful = response.isSuccessful
            // A non-2xx HTTP status is turned into an error through mapResponseError before the
            // body is read.
            if (!isHttpSuccessful) {
                return response.mapResponseError()
            }

            val body = response.body()
            if (body == null) {
                // A 2xx response with no body still becomes a failure, through toFailure.
                response.toFailure()
            } else {
                val status = body.status
                // A null status gives a null code, which falls to the else branch as a Failure
                // whose message and code are both null.
                when (status?.code) {
                    200 -> Success(body)

                    // Each of these codes yields a RetryResult that still carries the body, with
                    // RetryAction built from the body and 4.
                    2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055,
                    2070, 2081, 2082, 2073, 2077, 2078, 2052 -> {
                        RetryResult(body, RetryAction(body, 4))
                    }

                    // 2010 also retries, but builds its RetryAction with 5 instead of 4.
                    2010 -> {
                        RetryResult(body, RetryAction(body, 5))
                    }

                    2050 -> {
                        // 2050 builds the same Failure as the else branch, with the status message
                        // and code copied into an ErrorModel.
                        Failure(
                            ErrorModel().apply {
                                message = status?.message
                                errorCode = status?.code
                            }
                        )
                    }

                    else -> {
                        Failure(
                            ErrorModel().apply {
                                message = status?.message
                                errorCode = status?.code
                            }
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Falls back to whatever status the body carries.
            Failure(
                ErrorModel().apply {
                    // The body is read again here; if it is null, both message and errorCode stay
                    // null.
                    message = response.body()?.status?.message
                    errorCode = response.body()?.status?.code
                }
            )
        }
    }
}
