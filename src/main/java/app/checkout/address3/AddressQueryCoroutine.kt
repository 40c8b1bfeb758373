/*
 * Loads the country address rule or the customer addresses, chosen by variant, and turns the
 * Retrofit reply into a result object. invoke makes the call and passes the reply to process, and
 * any exception from the call is returned as ErrorMapper.mapException's result. process sends
 * non-success statuses and empty bodies to ResponseErrorMapper and otherwise classifies by the
 * code in the body's modelId. Unlike the action class, every retry here carries a LabelProvider.
 */
package app.checkout.address3

import app.auth2.LabelProvider
import app.error.ErrorMapper
import app.network.ErrorModel
import app.network.model.BaseResponse
import result.Failure
import result.RetryResult
import result.Success
import checkout.address.CustomerAddressesRequest
import network.error.ResponseErrorMapper
import retrofit2.Response

internal class AddressQueryCoroutine(
    private val variant: Int,
    private val repository: AddressRepository,
    private val errorMapper: ErrorMapper,
    private val scopeId: Long?
) {

    suspend operator fun invoke(): Any {
        return try {
            // variant 0 loads the country address rule, any other variant the customer addresses
            val response = repository.serviceProvider.get().let { service ->
                if (variant == 0) {
                    service.getCountryAddressRule(scopeId)
                } else {
                    service.getCustomerAddresses(CustomerAddressesRequest(scopeId))
                }
            }
            process(response)
        } catch (e: Exception) {
            ErrorMapper.mapException(e)
        }
    }

    private fun process(response: Response<BaseResponse>): Any {
        return try {
            if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    ResponseErrorMapper.toFailure(response)
                } else {
                    val model = body.modelId
                    val code = model?.code
                    // Only code 200 is a Success. The listed codes and 2010 give a RetryResult,
                    // and any other code, null included, gives a Failure carrying the model's
                    // message and code.
                    when {
                        code == 200 -> Success(body)
                        code in listOf(2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052) -> {
                            // Example: variant 0 with code 2014 gives LabelProvider(body, 26) and
                            // variant 1 gives 28. For 2010 the indexes are 27 and 29.
                            val idx = if (variant == 0) 26 else 28
                            RetryResult(body, LabelProvider(body, idx))
                        }
                        code == 2010 -> {
                            val idx = if (variant == 0) 27 else 29
                            RetryResult(body, LabelProvider(body, idx))
                        }
                        else -> Failure(
                            ErrorModel(
                                message = model?.message,
                                code = code
                            )
                        )
                    }
                }
            } else {
                ResponseErrorMapper.mapResponseError(response)
            }
        } catch (e: Exception) {
            // A throw while classifying still yields a Failure built from whatever the body holds.
            val body = response.body()
            val model = body?.modelId
            Failure(ErrorModel(message = model?.message, code = model?.code))
        }
    }
}
