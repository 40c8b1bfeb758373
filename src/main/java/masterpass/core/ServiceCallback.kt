package masterpass.core

import com.mirovia.turkiye.models.general.ExceptionResponse
import com.mirovia.turkiye.response.ServiceError

/** The outcome of a MasterPass HTTP call: its JSON body, a failed request, or an HTTP error answer. */
interface ServiceCallback {
    fun onResponse(json: String?)
    fun onRequestFailed(serviceError: ServiceError)
    fun onHttpError(response: ExceptionResponse?)
}
