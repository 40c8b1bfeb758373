/*
 * Requests questions (kind 0) or shopper profiles (any other kind) from PelriRoService and sorts
 * the reply into an ApiResults value. Status code 200 gives Success. Codes in the list, and 2010,
 * give RetryResult with an action built from the body and a number picked by kind. Any other
 * status gives Failure. Unsuccessful HTTP responses, a missing body and thrown exceptions are
 * mapped by ErrorMapper or BaseRepository.
 */
package app.stylist

import app.favorites.ItemValueProvider
import app.network.ErrorModel
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import com.lcw.feature.precheckout.data.service.PelriRoService
import network.error.ErrorMapper
import repository.BaseRepository
import result.ApiResults
import shop.tolook.VelneRioSource

class StylistServiceCall constructor(
    private val source: VelneRioSource,
    private val kind: Int) {

    // Status codes answered with a retry result
    private val codes = listOf(
        2004,
        2014,
        2016,
        2018,
        2028,
        2044,
        2046,
        2051,
        2053,
        2055,
        2070,
        2081,
        2082,
        2073,
        2077,
        2078,
        2052
    )

    suspend operator fun invoke(): ApiResults.ApiResult<BaseResponse> {
        return try {
            // If the service is not a PelriRoService, the cast throws and the outer catch handles
            // it.
            val response = (source.service as PelriRoService)
                .run {
                    if (kind == 0)
                        getQuestions()
                    else
                        getShopperProfilesByShopperHash()
                }

            try {
                if (response.isSuccessful) {
                    // A successful HTTP response with no body still becomes a failure through
                    // ErrorMapper.toFailure.
                    val resData = response.body()
                        ?: return ErrorMapper.toFailure(response)

                    val status = resData.status
                    // A null status or code matches none of the branches below, so it ends in a
                    // Failure with null message and code.
                    val code = status?.code
                    when {
                        code == 200 -> {
                            return ApiResults.Success(resData)
                        }

                        code in codes -> {
                            // For example, status 2052 with kind 1 yields FallbackAction(resData,
                            // 6), while kind 0 yields ItemValueProvider(resData, 28).
                            return ApiResults.RetryResult(
                                resData,
                                retry = if (kind == 0)
                                    ItemValueProvider(resData, 28)
                                else
                                    FallbackAction(resData, 6)
                            )
                        }

                        // 2010 is not in the list and gets its own numbers: 29 for kind 0 and 7
                        // otherwise.
                        code == 2010 -> {
                            return ApiResults.RetryResult(
                                resData,
                                retry = if (kind == 0)
                                    ItemValueProvider(resData, 29)
                                else
                                    FallbackAction(resData, 7)
                            )
                        }

                        else -> return StylistServiceCall.failure(status)
                    }
                } else { // ERROR
                    return ErrorMapper.mapResponseError(response)
                }
            } catch (e: Exception) {
                // An exception thrown while classifying is turned into a Failure built from the
                // body's status, if there is one.
                return StylistServiceCall.failure(response.body()?.status)
            }
        } catch (e: Exception) {
            // This catches failures of the request itself or of the service cast.
            return BaseRepository.handleException(e)
        }
    }

    private companion object {
        /**
         * Copies the status message and code into the error model, leaving both null when there is
         * no status.
         */
        fun failure(status: ResponseStatus?): ApiResults.Failure {
            return ApiResults.Failure(
                ErrorModel().apply {
                    message = status?.message
                    code = status?.code
                }
            )
        }
    }
}
