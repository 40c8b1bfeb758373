/*
 * Runs one of four auth service calls chosen by kind and turns the Retrofit response into a
 * Success, RetryResult or Failure. Exceptions while getting the service or making the call go to
 * DesignSystemIntegration.toFailure, and an unsuccessful response or an empty body goes to
 * ErrorMapper. A status code of 200 succeeds; codes in RETRY_CODES and 2010 pair the body with
 * retryExtra; any other code becomes an ErrorModel failure.
 */
package app.auth2

import app.common.DesignSystemIntegration
import app.config3.MetadataSource
import app.customer.dto.LoginFacebookRequest
import app.customer.dto.LoginPhoneRequest
import app.network.ErrorModel
import app.network.model.BaseResponse
import result.Failure
import result.RetryResult
import result.Success
import auth.reset.ChangeCustomerPasswordByPhoneRequest
import com.lcw.feature.user.data.service.AuthService
import customer.validation.CheckAlreadyRegisteredCustomerRequest
import network.error.ErrorMapper
import retrofit2.Response

// Status codes that are answered with a retry result instead of a failure.
private val RETRY_CODES = setOf(2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052)

/**
 * Kind 0, 1 and 2 pick their own calls, and any other value falls to phone login; every request
 * gets the same phoneNumber, password and token.
 */
class AuthCoroutine(private val kind: Int, private val resultWrapper: DesignSystemIntegration, private val serviceProvider: PasswordRepository, private val phoneNumber: String, private val password: String, private val token: String) {
    suspend fun execute(): Any? {
        val response: Response<BaseResponse<*>>
        try {
            val svc: AuthService = serviceProvider.authServiceProvider.get()
            response = when (kind) {
                0 -> svc.changeCustomerPasswordByPhoneNumber(ChangeCustomerPasswordByPhoneRequest(phoneNumber, password, token))
                1 -> svc.checkAlreadyRegisteredCustomer(CheckAlreadyRegisteredCustomerRequest(phoneNumber, password, token))
                2 -> svc.loginWithFacebook(LoginFacebookRequest(phoneNumber, password, token))
                else -> svc.loginWithPhone(LoginPhoneRequest(phoneNumber, password, token))
            }
        } catch (e: Exception) {
            // Returning here means response is always assigned below.
            return DesignSystemIntegration.toFailure(e)
        }

        try {
            try {
                // HTTP errors are mapped before the body is read, so status is only checked on a
                // successful response.
                if (!response.isSuccessful) return ErrorMapper.mapResponseError(response)
                val body = response.body() ?: return ErrorMapper.mapEmptyBody(response)
                val st = body.status
                // A null status gives a null code, which matches no branch and ends as a Failure
                // with null message and code.
                return when (st?.code) {
                    200 -> Success(body)
                    in RETRY_CODES -> RetryResult(body, retryExtra(body, true))
                    // Code 2010 is the only one that passes false, so kind 1 gets
                    // MetadataSource(body, 9) rather than 8.
                    2010 -> RetryResult(body, retryExtra(body, false))
                    else -> {
                        val err = ErrorModel()
                        err.message = st?.message
                        err.code = st?.code
                        Failure(err)
                    }
                }
            } catch (e: Exception) {
                // Anything thrown while mapping still yields a Failure built from the body's
                // status.
                val err = ErrorModel()
                err.message = response.body()?.status?.message
                err.code = response.body()?.status?.code
                return Failure(err)
            }
        } catch (e: Exception) {
            return DesignSystemIntegration.toFailure(e)
        }
    }

    // For example, kind 7 with verify true gives IndexedLabelProvider(body, 0).
    private fun retryExtra(body: BaseResponse<*>, verify: Boolean): Any = when (kind) {
        0 -> MetadataSource(body, if (verify) 2 else 3)
        1 -> MetadataSource(body, if (verify) 8 else 9)
        2 -> MetadataSource(body, if (verify) 28 else 29)
        else -> IndexedLabelProvider(body, if (verify) 0 else 1)
    }

}
