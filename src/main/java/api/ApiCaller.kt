package api

import app.network.ErrorModel
import result.Failure

/** Turns what an API call threw into the failed result that its callers return. */
class ApiCaller {
    companion object {
        @JvmStatic
        fun error(e: Throwable): Failure = Failure(ErrorModel(message = e.message))
    }
}
