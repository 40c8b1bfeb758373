/*
 * Calls the auth service for two guest-registration steps, one by email and one by phone, and
 * turns each HTTP reply into an ApiResult. Both functions follow the same path. The service is
 * taken from the repository's provider and cast to AuthService, the request is sent, and the reply
 * is sorted by HTTP success, by whether a body is present and by the body's status code. Status
 * 200 yields Success, a fixed set of codes yields RetryResult with an action built from the body,
 * and any other code yields Failure. Exceptions thrown while sorting and exceptions thrown by the
 * call itself are caught by separate handlers.
 */
package app.auth2

import app.action.ResponseAction
import app.error.ExceptionMapper
import app.network.ErrorModel
import app.network.model.ResponseStatus
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import app.user.preregister.BasketModel
import com.lcw.feature.user.data.service.AuthService
import guest.register.model.PreGuestRegisterRequest
import guestregister.GuestRegisterEmailRequest
import guestregister.GuestRegisterResponse
import network.error.ErrorMapper
import retrofit2.Response

/**
 * Sends the email registration and classifies the reply. For example, an HTTP 200 reply whose body
 * has status code 2010 gives RetryResult(body, ResponseAction(body, 23)), while status code 500 in
 * the same reply gives a Failure carrying code 500 and the status message.
 */
internal suspend fun guestRegisterWithEmail(
    mapper: ExceptionMapper,
    settings: PasswordRepository,
    email: String,
    marketingConsent: Boolean?
): ApiResult<GuestRegisterResponse> = try {
    // If the provider returns something that is not an AuthService, the cast throws
    // ClassCastException. The outer catch hands that exception to mapper.mapException, along with
    // any exception thrown by the request itself.
    val response: Response<GuestRegisterResponse> = (settings.serviceProvider.get() as AuthService).guestRegisterEmail(GuestRegisterEmailRequest(email, marketingConsent))
    // This inner try covers only the sorting of a reply that did arrive, so an exception here is
    // reported from the body's own status rather than through the exception mapper.
    try {
        // Retrofit counts a reply as successful when its HTTP code is in 200..299; any other reply
        // goes to ErrorMapper.mapResponseError.
        if (response.isSuccessful()) {
            val body: GuestRegisterResponse? = response.body()
            // A successful reply can still have no body, for instance on HTTP 204, and that case
            // goes to ErrorMapper.toFailure with the raw response.
            if (body == null) {
                ErrorMapper.toFailure(response)
            } else {
                val status: ResponseStatus? = body.status
                // A missing status or a null code matches no branch below, so it ends in the final
                // else as a Failure whose code is null.
                val code: Int? = status?.code
                // These codes succeed but carry a follow-up action for the caller
                if (code != null && code == 200) {
                    Success(body)
                } else if (code != null && code == 2004) {
                    // Every retry code except 2010 builds its action with 22, and the body is
                    // passed both as the result value and into the action.
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2014) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2016) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2018) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2028) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2044) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2046) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2051) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2053) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2055) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2070) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2081) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2082) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2073) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2077) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2078) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2052) {
                    RetryResult(body, ResponseAction(body, 22))
                } else if (code != null && code == 2010) {
                    // 2010 is the only retry code whose action is built with 23 instead of 22.
                    RetryResult(body, ResponseAction(body, 23))
                } else if (code != null && code == 2050) {
                    // Code 2050 builds the same Failure as any unlisted code: a fresh ErrorModel
                    // with the status message and code copied in.
                    val error = ErrorModel()
                    error.message = status?.message
                    error.code = status?.code
                    Failure(error)
                } else {
                    val error = ErrorModel()
                    error.message = status?.message
                    error.code = status?.code
                    Failure(error)
                }
            }
        } else {
            ErrorMapper.mapResponseError(response)
        }
    } catch (ex: Exception) {
        val error = ErrorModel()
        // The body is read again here, and if it or its status is null, the Failure carries a null
        // message and a null code.
        error.message = response.body()?.status?.message
        error.code = response.body()?.status?.code
        Failure(error)
    }
} catch (ex: Exception) {
    mapper.mapException(ex)
}

/**
 * Same flow as the email registration but for a phone number, returning BasketModel and wrapping
 * retry codes in PreGuestRegisterAction instead of ResponseAction.
 */
internal suspend fun preGuestRegisterWithPhone(
    mapper: ExceptionMapper,
    settings: PasswordRepository,
    phone: String,
    marketingConsent: Boolean?
): ApiResult<BasketModel> = try {
    // A failure in the provider lookup, the cast or the request reaches the outer catch and
    // mapException, as in the email path.
    val response: Response<BasketModel> = (settings.serviceProvider.get() as AuthService).preGuestRegister(PreGuestRegisterRequest(phone, marketingConsent))
    try {
        if (response.isSuccessful()) {
            val body: BasketModel? = response.body()
            if (body == null) {
                ErrorMapper.toFailure(response)
            } else {
                val status: ResponseStatus? = body.status
                val code: Int? = status?.code
                // These codes succeed but carry a follow-up action for the caller
                if (code != null && code == 200) {
                    Success(body)
                } else if (code != null && code == 2004) {
                    // The same codes as in the email path lead to a retry here, and all of them
                    // except 2010 build their action with 8.
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2014) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2016) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2018) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2028) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2044) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2046) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2051) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2053) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2055) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2070) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2081) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2082) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2073) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2077) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2078) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2052) {
                    RetryResult(body, PreGuestRegisterAction(body, 8))
                } else if (code != null && code == 2010) {
                    // 2010 alone gets 9.
                    RetryResult(body, PreGuestRegisterAction(body, 9))
                } else if (code != null && code == 2050) {
                    val error = ErrorModel()
                    error.message = status?.message
                    error.code = status?.code
                    Failure(error)
                } else {
                    val error = ErrorModel()
                    error.message = status?.message
                    error.code = status?.code
                    Failure(error)
                }
            }
        } else {
            ErrorMapper.mapResponseError(response)
        }
    } catch (ex: Exception) {
        val error = ErrorModel()
        // As in the email path, a null body or status leaves the Failure's message and code null.
        error.message = response.body()?.status?.message
        error.code = response.body()?.status?.code
        Failure(error)
    }
} catch (ex: Exception) {
    mapper.mapException(ex)
}
