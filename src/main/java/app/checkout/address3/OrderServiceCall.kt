/*
 * Runs one order-service request for an optional nation id and converts the response into Success,
 * RetryResult, Failure or a mapped error, using the same status-code rules as the basket call. The
 * service comes from the repository's orderService on each invoke, and mode picks the endpoint.
 * Retry results leave invoke through direct return statements from inside the inner try. The other
 * outcomes flow out as the value of the try expressions.
 */
package app.checkout.address3

import app.checkout.orderreturn.GetPageRulesRequest
import app.network.ErrorModel
import result.Failure
import result.RetryResult
import result.Success
import com.lcw.feature.checkout.data.service.OrderService
import network.error.ErrorMapper
import network.response.ResponseErrorMapper
import orderreturn.NationDetailRequest

/**
 * nationId may be null and is passed unchanged into either request, while mode also selects the
 * class attached to a retry result.
 */
internal class OrderServiceCall(
    private val errorMapper: ErrorMapper,
    private val serviceProvider: OrderRepository,
    private val nationId: Long?,
    private val mode: Int
) {
    // mode 0 loads the nation detail, any other mode the page rules
    suspend fun invoke(): Any {
        return try {
            val response =
                (serviceProvider.orderService.get() as OrderService).let { api ->
                    when (mode) {
                        0 -> api.getNationDetail(NationDetailRequest(nationId))
                        else -> api.getPageRules(GetPageRulesRequest(nationId))
                    }
                }
            try {
                when {
                    !response.isSuccessful -> ResponseErrorMapper.mapResponseError(response)
                    else -> {
                        val body = response.body()
                        if (body == null) ResponseErrorMapper.toFailure(response) else {
                            val code = body.status?.code
                            when {
                                // Only an exact status code 200 reaches Success, so a null status
                                // or code falls into this branch.
                                code == null || code != 200 -> {
                                    // A null code satisfies every clause, so it skips both retry
                                    // cases and becomes a Failure with null fields. A listed code
                                    // such as 2051 fails the test and goes to the retry branch
                                    // below.
                                    if ((code == null || code != 2004) && (code == null || code != 2014) &&
                                        (code == null || code != 2016) && (code == null || code != 2018) &&
                                        (code == null || code != 2028) && (code == null || code != 2044) &&
                                        (code == null || code != 2046) && (code == null || code != 2051) &&
                                        (code == null || code != 2053) && (code == null || code != 2055) &&
                                        (code == null || code != 2070) && (code == null || code != 2081) &&
                                        (code == null || code != 2082) && (code == null || code != 2073) &&
                                        (code == null || code != 2077) && (code == null || code != 2078) &&
                                        (code == null || code != 2052)
                                    ) {
                                        if (code == 2010) {
                                            // The return leaves invoke at once with the whole
                                            // body, targeting CheckoutPayData in mode 0 and
                                            // CheckoutStoreHomeData otherwise.
                                            return if (mode == 0) RetryResult(body, com.lcw.feature.checkout.data.model.CheckoutPayData::class.java) else RetryResult(body, com.lcw.feature.checkout.data.model.CheckoutStoreHomeData::class.java)
                                        }
                                        // Any code other than 200, 2010 and the listed ones yields
                                        // a Failure carrying the body's status message and code.
                                        if (code == 2050) {
                                            val f = ErrorModel()
                                            f.message = body.status?.message
                                            f.code = body.status?.code
                                            Failure(f)
                                        } else {
                                            val f = ErrorModel()
                                            f.message = body.status?.message
                                            f.code = body.status?.code
                                            Failure(f)
                                        }
                                    } else {
                                        // For listed codes, such as 2073 with mode 1, the result
                                        // is RetryResult(body, CheckoutStoreInfoData); mode 0
                                        // targets CheckoutOrderDate.
                                        return if (mode == 0) RetryResult(body, com.lcw.feature.checkout.data.model.CheckoutOrderDate::class.java) else RetryResult(body, com.lcw.feature.checkout.data.model.CheckoutStoreInfoData::class.java)
                                    }
                                }
                                else -> Success(body)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception while evaluating the response becomes a Failure rebuilt from the
                // body's status, and a second exception here goes to the outer catch.
                val f = ErrorModel()
                f.message = response.body()?.status?.message
                f.code = response.body()?.status?.code
                Failure(f)
            }
        } catch (e: Exception) {
            // Errors before a response exists, such as in the service lookup, the cast or the
            // request call, go to reportUnexpected, and its return value becomes the result.
            ErrorMapper.reportUnexpected(e)
        }
    }
}
