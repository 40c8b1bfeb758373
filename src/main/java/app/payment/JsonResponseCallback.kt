package app.payment

import com.mirovia.turkiye.models.general.ExceptionResponse
import com.mirovia.turkiye.response.ServiceError

/** What a payment request reports: its JSON body, a failed request, or an error response. */
interface JsonResponseCallback {
    fun onJsonResponse(body: String?)

    fun onRequestFailed(error: ServiceError)

    fun onResponseError(error: ExceptionResponse?)
}
