package apierrors

import app.network.ErrorModel
import resource.ErrorResource
import resource.Resource

/** Turns a request that could not be made (no service, no connection) into an error resource. */
class ApiErrorHandler {
    fun handleException(e: Exception): Resource = ErrorResource(ErrorModel(message = e.message))
}
