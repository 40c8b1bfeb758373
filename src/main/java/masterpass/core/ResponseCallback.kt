package masterpass.core

import com.mirovia.turkiye.models.general.ExceptionResponse
import com.mirovia.turkiye.response.ServiceError

/** Gets the body of a MasterPass call, the SDK's error, or the server's error answer. */
interface ResponseCallback {
    fun onResponse(jsonResponse: String?)

    fun onFailed(e: ServiceError?)

    fun onFailed(response: ExceptionResponse?)
}
