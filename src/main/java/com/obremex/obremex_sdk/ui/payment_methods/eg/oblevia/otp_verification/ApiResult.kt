package com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification

/** The answer of one of the SDK's calls as its screens read it: its data, or the failure's text. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(val error: String?) : ApiResult<Nothing>()
}
