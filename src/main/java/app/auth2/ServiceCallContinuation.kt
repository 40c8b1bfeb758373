/*
 * Calls one of four AuthService endpoints chosen by caseIndex and turns the response into a
 * Success, RetryResult or Failure. execute gets the service from the PasswordRepository and makes
 * the call, sending any exception from the call to ExceptionHandler. buildResult then sorts the
 * body by its status code, and if that throws, buildFailure builds a Failure from the body's
 * status instead.
 */
package app.auth2

import app.config3.MetadataSource
import app.network.ErrorModel
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import com.lcw.feature.user.data.service.AuthService
import errors.ExceptionHandler
import network.error.ErrorMapper
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response

class ServiceCallContinuation(
    private val caseIndex: Int,
    private val serviceProvider: PasswordRepository,
) {

    suspend fun execute(): Any {
        val response: Response<BaseResponse> = try {
            // A provider object that is not an AuthService makes this cast throw, which the catch
            // below hands to ExceptionHandler.
            val service = serviceProvider.authService.get() as AuthService
            when (caseIndex) {
                0 -> service.confirmationSearchProductByImage()
                1 -> service.getCustomerDetails()
                2 -> service.getFavoriteOptionList()
                else -> service.getShoppingCartSummary()
            }
        } catch (e: Exception) {
            return ExceptionHandler.handle(e)
        }

        // Any index outside 0..2 uses the last call's metadata keys
        val slot = if (caseIndex in 0..2) caseIndex else 3
        // Two metadata keys per call: the first for the codes in errors, the second for 2010
        val codes = intArrayOf(10, 11, 14, 15, 16, 17, 18, 19)
        val errors = intArrayOf(2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052)

        return try {
            try {
                // The slot picks a pair of keys: caseIndex 2 gives codes[4]=16 and codes[5]=17,
                // and caseIndex 7 gives slot 3, so 18 and 19.
                buildResult(response, codes[slot * 2], codes[slot * 2 + 1], errors)
            } catch (e: Exception) {
                // If sorting throws, the Failure carries the body's status, or null fields when
                // there is no body.
                buildFailure(response)
            }
        } catch (e: Exception) {
            ExceptionHandler.handle(e)
        }
    }

    private fun buildResult(
        response: Response<BaseResponse>,
        a: Int,
        b: Int,
        errors: IntArray,
    ): Any {
        // Non-2xx responses go to ErrorMapper before the body is read.
        if (!response.isSuccessful) {
            return ErrorMapper.mapResponseError(response)
        }
        val body = response.body() ?: return ErrorMapper.toFailure(response)

        // 200 is checked first, then the errors list, then 2010, and any other code, including a
        // missing status, becomes a Failure.
        return if (body.modelId?.code == 200) {
            Success(body)
        } else if (errors.any { it == body.modelId?.code }) {
            RetryResult(body, MetadataSource(body, a))
        } else if (body.modelId?.code == 2010) {
            RetryResult(body, MetadataSource(body, b))
        } else {
           failureFrom(body.modelId)
        }
    }

    private fun buildFailure(
        response: Response<BaseResponse>,
    ) = failureFrom(response.body()?.modelId)

    private fun failureFrom(status: ResponseStatus?): Failure {
        val model = ErrorModel().apply {
            message = status?.message
            code = status?.code
        }
        return Failure(model)
    }
}
