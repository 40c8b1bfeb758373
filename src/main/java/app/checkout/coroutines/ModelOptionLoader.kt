/*
 * Fetches model option data for a product from one of two service endpoints and turns the outcome
 * into an ApiResult of a UI model. load runs fetch on the IO dispatcher, then passes the response
 * body through the repository's mapper for Success and RetryResult outcomes. fetch builds a
 * ModelOptionRequestDto from the product and model ids plus region, culture and warehouse group
 * taken from the repository's helpers. It serializes that request to a whitespace-stripped string
 * and classifies the reply first by HTTP success, then by the body's status code. Exceptions
 * inside fetch become failure results rather than being thrown.
 */
package app.checkout.coroutines

import app.network.ErrorModel
import network.error.ErrorMapper
import app.util8.removeWhitespace
import com.lcw.feature.product.domain.model.productDetail.model.ModelOptionResponseUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import product.data.dto.DeeplinkProductRequestDto
import product.data.dto.EventDto
import product.data.dto.ModelOptionRequestDto
import product.data.dto.ModelOptionResponseDto
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

// mode 0 = getDeepLinkProduct, 1 = modelOption. RetryAction 코드는 mode 0 이면 6 (2010 은 7), mode 1 이면 12 (2010 은 13)
class ModelOptionLoader(
    private val mode: Int,
    private val repository: ProductDetailRepository,
    private val resultMapper: ProductDetailRepository,
    private val productId: Long?,
    private val modelId: Long?,
    private val source: String?,
) {
    /**
     * Failure and ApiFailure results are returned as fetch produced them; only results that carry
     * a body go through mapper.loadModelOptions.
     */
    suspend fun load(): ApiResult<ModelOptionResponseUiModel> {
        val mapper = repository.mapper
        // fetch runs on Dispatchers.IO, while the mapping below runs back on the caller's context.
        return when (val result = withContext(Dispatchers.IO) { fetch() }) {
            is Success -> Success(mapper.loadModelOptions(result.data))
            is RetryResult -> {
                // The RetryAction built in fetch travels on as error, so callers get both the
                // mapped data and the action code.
                RetryResult(
                    data = mapper.loadModelOptions(result.data),
                    error = result.error,
                )
            }
            is Failure, is ApiFailure -> result
        }
    }

    /**
     * Returns Success only when the HTTP call succeeds, the body is present and its status code is
     * 200. Every other path yields RetryResult, Failure, or whatever fromException or ErrorMapper
     * produce.
     */
    private suspend fun fetch(): ApiResult<ModelOptionResponseDto> {
        val localeHelper = repository.localeHelper
        val countryHelper = repository.countryHelper
        val response = try {
            val service = repository.productDetailServiceProvider.get()
            val jsonDecoder = repository.scope
            // Mode 0 puts eventData and deeplinkRequestType inside the encoded request and passes
            // source as abTestGroup in a second argument. Any other mode sends source as email and
            // leaves both of those fields null.
            if (mode == 0) {
                service.getDeepLinkProduct(
                    removeWhitespace(
                        jsonDecoder.encodeToString(
                            ModelOptionRequestDto.serializer(),
                            ModelOptionRequestDto(
                                modelId = productId,
                                optionId = modelId,
                                regionId = countryHelper.regionId.toString(),
                                culture = localeHelper.culture,
                                warehouseGroupId = countryHelper.warehouseGroupId.toString(),
                                eventData = EventDto(productId, modelId),
                                email = null,
                                deeplinkRequestType = "ProductDetail",
                            ),
                        ),
                    ),
                    DeeplinkProductRequestDto(
                        abTestGroup = source,
                        eventData = EventDto(productId, modelId),
                    ),
                )
            } else {
                service.modelOption(
                    removeWhitespace(
                        jsonDecoder.encodeToString(
                            ModelOptionRequestDto.serializer(),
                            ModelOptionRequestDto(
                                modelId = productId,
                                optionId = modelId,
                                regionId = countryHelper.regionId.toString(),
                                culture = localeHelper.culture,
                                warehouseGroupId = countryHelper.warehouseGroupId.toString(),
                                eventData = null,
                                email = source,
                                deeplinkRequestType = null,
                            ),
                        ),
                    ),
                )
            }
        } catch (e: Exception) {
            // Covers exceptions while getting the service, encoding the request or making the
            // call, before any response exists.
            return resultMapper.fromException(e)
        }
        try {
            // A response that is not successful goes to ErrorMapper.mapResponseError before body()
            // is read.
            return if (!response.isSuccessful) {
                ErrorMapper.mapResponseError(response)
            } else {
                // A successful response with no body is converted by ErrorMapper.toFailure instead
                // of being treated as a status error.
                val data = response.body() ?: return ErrorMapper.toFailure(response)
                when (val status = data.status) {
                    // A body without a status object gives a Failure whose ErrorModel has both
                    // message and code null.
                    null -> Failure(
                        ErrorModel().apply {
                            message = null
                            code = null
                        },
                    )
                    else -> when (status.code) {
                        200 -> Success(data)
                        in listOf(
                            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055,
                            2070, 2081, 2082, 2073, 2077, 2078, 2052,
                        ) -> RetryResult(data, RetryAction(data, if (mode == 0) 6 else 12))
                        // For example, status 2010 in mode 1 produces RetryResult(data,
                        // RetryAction(data, 13)) with the body still attached.
                        2010 -> RetryResult(data, RetryAction(data, if (mode == 0) 7 else 13))
                        // Status 2050 yields the same Failure shape as the else branch, carrying
                        // the server's message and code.
                        2050 -> Failure(
                            ErrorModel().apply {
                                message = status.message
                                code = status.code
                            },
                        )
                        else -> Failure(
                            ErrorModel().apply {
                                message = status.message
                                code = status.code
                            },
                        )
                    }
                }
            }
        } catch (e2: Exception) {
            // Anything thrown while classifying the body lands here. The body is read again so the
            // Failure can still carry the server's status message and code when they exist.
            return try {
                Failure(
                    ErrorModel().apply {
                        val data = response.body()
                        message = data?.status?.message
                        code = data?.status?.code
                    },
                )
            } catch (e3: Exception) {
                // If reading the body again also throws, the exception is mapped the same way as a
                // failed request.
                resultMapper.fromException(e3)
            }
        }
    }
}
