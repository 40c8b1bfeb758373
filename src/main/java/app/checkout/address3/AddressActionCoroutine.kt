/*
 * Runs one address service call chosen by variant and turns the Retrofit reply into a result
 * object. invoke makes the call and hands the reply to process, which reads the code inside the
 * body's modelId to pick Success, RetryResult or Failure. Error replies and exceptions go to the
 * shared error mappers instead. Because variant is read in both steps, one instance always pairs
 * its call with the same retry detail, and the Any result must be type-checked by callers.
 */
package app.checkout.address3

import app.auth2.LabelProvider
import app.error.ErrorMapper
import app.network.ErrorModel
import app.network.model.BaseResponse
import result.Failure
import result.RetryResult
import result.Success
import checkout.address.DeleteAddressRequest
import network.error.ResponseErrorMapper
import retrofit2.Response

internal class AddressActionCoroutine(
    private val variant: Int,
    private val repository: AddressRepository,
    private val errorMapper: ErrorMapper,
    private val scopeId: Long
) {

    /**
     * An exception from getting the service or making the call is not thrown on but returned as
     * whatever ErrorMapper.mapException gives.
     */
    suspend operator fun invoke(): Any {
        return try {
            // variant 0 deletes the customer address, any other variant loads the pick point
            val response = repository.serviceProvider.get()
                .let { service ->
                    if (variant == 0) {
                        service.deleteCustomerAddress(DeleteAddressRequest(scopeId))
                    } else {
                        service.getPickPoint(scopeId)
                    }
                }
            process(response)
        } catch (e: Exception) {
            ErrorMapper.mapException(e)
        }
    }

    private fun process(response: Response<BaseResponse>): Any {
        return try {
            // A non-success HTTP status goes to ResponseErrorMapper.mapResponseError, and a
            // success with no body to ResponseErrorMapper.toFailure.
            if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    ResponseErrorMapper.toFailure(response)
                } else {
                    val model = body.modelId
                    val code = model?.code
                    // The body's code decides, not the HTTP status. Example: code 2010 with
                    // variant 1 gives RetryResult(body, CardPointInfo(body, 9)). A null modelId
                    // leaves code null, which matches no branch and becomes a Failure with null
                    // message and code.
                    when {
                        code == 200 -> Success(body)
                        code in listOf(2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052) -> {
                            if (variant == 0) RetryResult(body, LabelProvider(body, 20))
                            else RetryResult(body, CardPointInfo(body, 8))
                        }
                        code == 2010 -> {
                            if (variant == 0) RetryResult(body, LabelProvider(body, 21))
                            else RetryResult(body, CardPointInfo(body, 9))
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
            // If classifying throws, the body is read again and its message and code, null when
            // absent, go into a Failure.
            val body = response.body()
            val model = body?.modelId
            Failure(ErrorModel(message = model?.message, code = model?.code))
        }
    }
}
