package com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola

/**
 * The answer of one of the Souhoola calls as its screens read it: its data, or why it failed (a
 * validation or server error, an expired session, no connection, any other failure).
 */
abstract class ApiResult<out T> {
    class Success<out T>(val data: T) : ApiResult<T>()

    class Validation(val error: Throwable) : ApiResult<Nothing>()

    class SessionExpired(val error: Throwable) : ApiResult<Nothing>()

    class ServerError(val error: Throwable) : ApiResult<Nothing>()

    object NoInternetConnection : ApiResult<Nothing>()

    class Error(val error: Throwable) : ApiResult<Nothing>()
}

/** The answer to the customer's Souhoola code: whether it was accepted, and the server's text. */
data class OTPConfirm(val isVerified: Boolean?, val message: String?)
