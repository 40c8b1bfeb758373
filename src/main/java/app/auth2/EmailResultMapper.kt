/*
 * Calls one of two user-service endpoints on the IO dispatcher, turns the HTTP response into an
 * ApiResult, then converts any carried body into a UserInfo. The mode set at construction picks
 * both the request sent in fetchResponse and the body cast in mapOf. Mode 0 means confirmEmail,
 * and every other value means emailChange, so the two must stay paired.
 */
package app.auth2

import app.amount.mapping.UiModelMapper
import app.error.ExceptionMapper
import app.network.ErrorModel
import app.network.mapper.ErrorMapper
import app.network.model.BaseResponse
import app.user.model.ConfirmEmailRequest
import app.user.model.EmailChangeConfirmationRequest
import app.user.model.EmailConfirmationResponse
import app.user.model.UserInfoResponse
import app.userinfo.UserInfo
import com.lcw.feature.user.data.service.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response
import shop.tolook.VelneRioSource

internal class EmailResultMapper(
    private val mode: Int,
    private val email: String,
    private val serviceHolder: VelneRioSource,
) {
    suspend fun map(): ApiResult = mapResult(fetchResult())

    private suspend fun fetchResult(): ApiResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = fetchResponse()
                // Exceptions thrown while classifying a response that did arrive are kept apart
                // from transport errors, so the server's status can still be reported.
                try {
                    mapResponse(response)
                } catch (value: Exception) {
                    // Falls back to the status the server sent with the body
                    Failure(
                        ErrorModel().also {
                            it.message = response.body()?.status?.message
                            it.code = response.body()?.status?.code
                        },
                    )
                }
            } catch (value: Exception) {
                // Reached when no response exists, for example on a network error or the service
                // cast failing.
                ExceptionMapper.mapException(value)
            }
        }
    }

    private suspend fun fetchResponse(): Response<out BaseResponse> {
        // The cast throws if the holder's service is not a UserService, and fetchResult's outer
        // catch maps that exception.
        val service = (serviceHolder.service.get()) as UserService
        return when (mode) {
            0 -> service.confirmEmail(ConfirmEmailRequest(email))
            else -> service.emailChange(EmailChangeConfirmationRequest(email))
        }
    }

    /**
     * The receiver must be a UserInfoResponse in mode 0 and an EmailConfirmationResponse
     * otherwise. mapResult runs outside fetchResult's try, so a failed cast here propagates out of
     * map.
     */
    private fun Any.mapOf(): UserInfo {
        return when (mode) {
            0 -> (serviceHolder.mapper as UiModelMapper).toProfileUpdate(this as UserInfoResponse)
            else -> UiModelMapper.toAccountState(this as EmailConfirmationResponse)
        }
    }

    /**
     * Only Success and RetryResult bodies are converted. Failures pass through untouched.
     */
    private fun mapResult(apiResult: ApiResult): ApiResult {
        return when (apiResult) {
            is Success -> Success(apiResult.body.mapOf())
            is RetryResult -> RetryResult(
                body = apiResult.body.mapOf(),
                detail = apiResult.detail,
            )

            is Failure, is ApiFailure -> apiResult
        }
    }

    private fun mapResponse(response: Response<out BaseResponse>): ApiResult {
        if (!response.isSuccessful) {
            return ErrorMapper.mapResponseError(response)
        }
        // A successful HTTP status with a null body is handed to mapEmptyBody instead of being
        // treated as success.
        val body = response.body() ?: return ErrorMapper.mapEmptyBody(response)
        val code = body.status?.code
        // A missing status gives a null code, which falls to the else branch as a Failure with a
        // null code.
        return when (code) {
            200 -> Success(body)

            // For example, code 2010 in mode 0 yields RetryResult with AccountStale, and in mode 1
            // yields ChangeStale.
            2010 -> RetryResult(
                body = body,
                detail = when (mode) {
                    0 -> Detail.AccountStale(body)
                    else -> Detail.ChangeStale(body)
                },
            )

            // All listed codes share one outcome, so order within the list does not matter.
            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052 -> RetryResult(
                body = body,
                detail = when (mode) {
                    0 -> Detail.MissingToken(body)
                    else -> Detail.LockedAccount(body)
                },
            )

            else -> Failure(
                ErrorModel().also {
                    it.message = body.status?.message
                    it.code = body.status?.code
                },
            )
        }
    }
}
