/*
 * Sends one password-reset request chosen by caseIndex through the repository's AuthService and
 * classifies the answer. A non-2xx answer or an empty body goes to ResponseErrors. Otherwise the
 * body's status code decides the result: 200 gives Success, the listed codes and 2010 give
 * RetryResult with a case-specific action index, and any other code gives Failure. Cancellation is
 * rethrown, and any other exception from the call goes to resultHandler.reportUnexpected.
 */
package app.auth2

import app.network.ResponseErrors
import app.network.model.BaseResponse
import app.user.resetpassword.ResetPasswordWithEmailRequest
import app.user.resetpassword.ResetPasswordWithPhoneRequest
import auth.reset.PhoneNumberRequest
import network.error.ErrorMapper
import result.Failure
import result.RetryResult
import result.Success
import result.ErrorDetail
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

internal class PasswordRequest(
    private val caseIndex: Int, private val resultHandler: ErrorMapper,
    private val repository: PasswordRepository,
    private val identifier: String
) {

    /**
     * Returns Success, RetryResult or Failure, or whatever ResponseErrors or reportUnexpected
     * produce.
     */
    suspend operator fun invoke(): Any {
            return try {
                // The out projection lets the three endpoints' typed responses share one variable,
                // so status is read the same way for each.
                val response: Response<out BaseResponse> = when (caseIndex) {
                    0 -> {
                        val request = PhoneNumberRequest(phoneNumber = identifier)
                        repository.autService.get().preChangeCustomerPasswordByPhoneNumber(request)
                    }
                    1 -> {
                        val request = ResetPasswordWithEmailRequest(email = identifier)
                        repository.autService.get().resetPasswordWithEmail(request)
                    }
                    else -> {
                        val request = ResetPasswordWithPhoneRequest(identifier)
                        repository.autService.get().resetPasswordWithPhone(request)
                    }
                }
                // Exceptions thrown while reading the response become a Failure built from the
                // body's status rather than going to reportUnexpected.
                try {
                    if (!response.isSuccessful) {
                        // This return leaves invoke directly, skipping the status checks.
                        return ResponseErrors.fromErrorResponse(response)
                    }
                    val body = response.body() ?: return ResponseErrors.fromEmptyBody(response)
                    val status = body.status
                    // A body without a status gives a null code, which falls to the else branch: a
                    // Failure with null message and code.
                    val code = status?.code
                    // Index of the follow-up action attached to a retry result
                    val successCondition = when (caseIndex) {
                        0 -> 6
                        1 -> 16
                        else -> 18
                    }
                    // For example, caseIndex 1 with code 2010 yields ResponseAction(body, 17),
                    // while code 2004 yields ResponseAction(body, 16).
                    val successCaseAlt = when (caseIndex) {
                        0 -> 7
                        1 -> 17
                        else -> 19
                    }
                    when (code) {
                        // Only status 200 counts as success; an HTTP 2xx answer with another code
                        // does not.
                        200 -> Success(body)
                        2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055,
                        2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                            RetryResult(body, ResponseAction(body, successCondition))
                        2010 -> RetryResult(body, ResponseAction(body, successCaseAlt))
                        else -> {
                            val errorDetail = ErrorDetail()
                            errorDetail.message = status?.message
                            errorDetail.code = status?.code
                            Failure(errorDetail)
                        }
                    }
                } catch (e: Exception) {
                    val errorDetail = ErrorDetail()
                    // The body is read again here, so message and code stay null when there is no
                    // body or status.
                    errorDetail.message = response.body()?.status?.message
                    errorDetail.code = response.body()?.status?.code
                    Failure(errorDetail)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The value returned by reportUnexpected becomes invoke's result.
                resultHandler.reportUnexpected(e)
            }
        }

}
