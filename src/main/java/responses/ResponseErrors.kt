package responses

import app.network.ErrorModel
import result.Failure
import retrofit2.Response

/** The failed results of an HTTP answer that can't be read as a success. */
object ResponseErrors {
    /** A non-2xx answer: its HTTP message and code. */
    @JvmStatic
    fun httpError(response: Response<*>): Failure = Failure(ErrorModel(message = response.message(), code = response.code()))

    @JvmStatic
    fun unsuccessful(response: Response<*>): Failure = httpError(response)

    /** A 2xx answer without a body. */
    @JvmStatic
    fun emptyBody(response: Response<*>): Failure = Failure(ErrorModel(message = "Response body is empty", code = response.code()))
}
