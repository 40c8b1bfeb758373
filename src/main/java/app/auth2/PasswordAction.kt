/*
 * Runs one of three password-reset calls chosen by caseIndex and turns its outcome into a
 * screen-level payload. Each branch builds a PasswordRequest with the same identifier and index,
 * runs it on Dispatchers.IO and casts the answer to Outcome. Failure and ApiFailure pass through
 * unchanged, while RetryResult and Success are rebuilt around a new payload. Case 0 gives a
 * contact preference, case 1 a PasswordResetMessage and any other index a PasswordResetResult. A
 * retry keeps its original action.
 */
package app.auth2

import app.network.model.BaseResponse
import app.user.password.PasswordResetMessage
import app.user.password.PasswordResetResult
import app.user.password.PasswordResetStatus
import auth.mapper.toContactPreference
import auth.reset.PreChangeCustomerPasswordByPhoneResponse
import auth.reset.ResetPasswordWithPhoneResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiFailure
import result.Failure
import outcome.Outcome
import result.RetryResult
import result.Success
import util.orFalse

class PasswordAction(
    private val caseIndex: Int, private val repository: PasswordRepository,
    private val identifier: String
) {
    /**
     * Returns Any, so callers must type-check the result. The cast after each withContext needs
     * PasswordRequest's answer to be an Outcome, and any other type throws ClassCastException
     * here.
     */
    suspend operator fun invoke(): Any {
            return when (caseIndex) {
                0 -> {
                            val passwordRequestAction = PasswordRequest(
                                repository = repository,
                                resultHandler = repository,
                                identifier = identifier, caseIndex = 0
                            )
                            // The network call runs on the IO dispatcher, and the mapping below
                            // resumes on the caller's dispatcher.
                            val result = withContext(Dispatchers.IO) {
                                passwordRequestAction()
                            } as Outcome
                            // The when is the branch's value and covers the four Outcome subtypes.
                            when (result) {
                                is Failure -> result
                                is ApiFailure -> result
                                is RetryResult -> {
                                    // This cast is to a non-null type, so in this case a retry or
                                    // success must carry data or the cast throws.
                                    val data = result.data as PreChangeCustomerPasswordByPhoneResponse
                                    // The action is carried over unchanged, so the caller still
                                    // receives the follow-up picked by PasswordRequest.
                                    RetryResult(data.toContactPreference(), result.action)
                                }
                                is Success -> {
                                    val data = result.data as PreChangeCustomerPasswordByPhoneResponse
                                    Success(data.toContactPreference())
                                }
                            }
                        }
                1 -> {
                    val passwordRequestAction = PasswordRequest(
                        repository = repository,
                        resultHandler = repository,
                        identifier = identifier, caseIndex = 1
                    )
                    val result = withContext(Dispatchers.IO) {
                        passwordRequestAction()
                    } as Outcome
                    when (result) {
                        is Failure -> result
                        is ApiFailure -> result
                        is RetryResult -> {
                            // The nullable cast lets a missing body or status through, and the
                            // message then becomes an empty string.
                            val data = result.data as BaseResponse?
                            val message = data?.status?.message
                            // For example, a status message "Mail sent" gives
                            // PasswordResetMessage("Mail sent"), and no message gives
                            // PasswordResetMessage("").
                            RetryResult(PasswordResetMessage(message ?: ""), result.action)
                        }
                        is Success -> {
                            val data = result.data as BaseResponse?
                            val message = data?.status?.message
                            Success(PasswordResetMessage(message ?: ""))
                        }
                    }
                }
                else -> {
                    // Every caseIndex other than 0 or 1, such as 5, lands here, and the request is
                    // always built with index 2.
                    val passwordRequestAction = PasswordRequest(
                        repository = repository,
                        resultHandler = repository,
                        identifier = identifier, caseIndex = 2
                    )
                    val result = withContext(Dispatchers.IO) {
                        passwordRequestAction()
                    } as Outcome
                    when (result) {
                        is Failure -> result
                        is ApiFailure -> result
                        is RetryResult -> {
                            val data = result.data as ResetPasswordWithPhoneResponse?
                            val status = PasswordResetStatus(data?.resetPasswordResult?.result.orFalse())
                            RetryResult(PasswordResetResult(status), result.action)
                        }
                        is Success -> {
                            val data = result.data as ResetPasswordWithPhoneResponse?
                            val status = PasswordResetStatus(data?.resetPasswordResult?.result.orFalse())
                            Success(PasswordResetResult(status))
                        }
                    }
                }
            }
    }
}
